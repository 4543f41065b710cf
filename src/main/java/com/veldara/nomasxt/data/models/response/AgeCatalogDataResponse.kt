/*
 * Gson model pairing an age catalog id with its age range text.
 */
package com.veldara.nomasxt.data.models.response

import com.google.gson.annotations.SerializedName

class AgeCatalogDataResponse(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("ageRange")
    var ageRange: String = ""
)
