/*
 * The presenter's getBlackList pairs with the view's showResponse, which takes a non-null
 * BlackListResponse.
 */
package com.veldara.nomasxt.presentation.contracts

import com.veldara.nomasxt.domain.models.response.BlackListResponse

interface BlackListContract {
    interface View {
        fun showResponse(blackListResponse: BlackListResponse)
    }

    interface Presenter {
        fun getBlackList()
        fun onStop()
    }
}
