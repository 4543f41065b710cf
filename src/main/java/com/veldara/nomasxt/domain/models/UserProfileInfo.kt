/*
 * Holds a user's profile: three catalog entries for state, gender and age, plus an email, all
 * mutable.
 */
package com.veldara.nomasxt.domain.models

import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse

data class UserProfileInfo(
        var state: PropertiesCatalogResponse,
        var gender: PropertiesCatalogResponse,
        var age: PropertiesCatalogResponse,
        var email: String
)
