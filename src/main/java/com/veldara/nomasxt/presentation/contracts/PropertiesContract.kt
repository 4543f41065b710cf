/*
 * getProperties on the presenter pairs with the view's showResponse, which takes a non-null
 * PropertiesResponse.
 */
package com.veldara.nomasxt.presentation.contracts

import com.veldara.nomasxt.domain.models.response.PropertiesResponse

interface PropertiesContract {
    interface View {
        fun showResponse(propertiesResponse: PropertiesResponse)
    }

    interface Presenter {
        fun getProperties()
        fun onStop()
    }
}
