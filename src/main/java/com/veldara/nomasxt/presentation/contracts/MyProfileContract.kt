/*
 * Declares the profile screen's view and presenter; initView takes two lists of ints, and the
 * view's populateCatalog receives one view id and name id with its catalog list.
 */
package com.veldara.nomasxt.presentation.contracts

import com.veldara.nomasxt.domain.models.UserProfileInfo
import com.veldara.nomasxt.domain.models.response.GenericResponse
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse

interface MyProfileContract {
    interface View {
        fun populateEmailField(email: String)
        fun populateCatalog(idView: Int, idName: Int, list: List<PropertiesCatalogResponse>)
        fun showResponse(genericResponse: GenericResponse)
        fun returnToMenu()
    }

    interface Presenter {
        fun initView(idView: List<Int>, idNames: List<Int>)
        /**
         * The target url comes from the caller alongside the profile.
         */
        fun updateProfile(userProfileInfo: UserProfileInfo, url: String)
        fun onStop()
    }
}
