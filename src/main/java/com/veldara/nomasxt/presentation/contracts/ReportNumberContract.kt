/*
 * The presenter takes the number as a String; the view's showResponse must handle a null
 * ReportNumberResponse.
 */
package com.veldara.nomasxt.presentation.contracts

import com.veldara.nomasxt.domain.models.response.ReportNumberResponse

interface ReportNumberContract {
    interface View {
        fun showResponse(reportNumberResponse: ReportNumberResponse?)
    }

    interface Presenter {
        fun reportNumber(number: String)
        fun onStop()
    }
}
