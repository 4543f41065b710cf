/*
 * Declares registration's view and presenter: three catalog getters on the presenter match the
 * view's age, gender and state populate methods, each taking a PropertiesCatalogResponse list.
 */
package com.veldara.nomasxt.presentation.contracts

import com.veldara.nomasxt.domain.models.UserProfileInfo
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse

interface RegistryContract {
    interface View {
        fun populateAgeCatalog(list: List<PropertiesCatalogResponse>)
        fun populateGenderCatalog(list: List<PropertiesCatalogResponse>)
        fun populateStateCatalog(list: List<PropertiesCatalogResponse>)
        fun goToMainView()
        fun showTyCAlert()
    }

    interface Presenter {
        fun initView()
        /**
         * userProfileInfo is nullable here, unlike updateProfile in MyProfileContract.
         */
        fun registryUser(userProfileInfo: UserProfileInfo?, url: String)
        fun getAgeList()
        fun getGenderList()
        fun getStateList()
        fun onStop()
    }
}
