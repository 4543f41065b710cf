/*
 * The presenter takes the number as a String; the view's showResponse must handle a null
 * RemoveReportNumberResponse.
 */
package com.veldara.nomasxt.presentation.contracts

import com.veldara.nomasxt.domain.models.response.RemoveReportNumberResponse

interface RemoveReportNumberContract {
    interface View {
        fun showResponse(removeReportNumberResponse: RemoveReportNumberResponse?)
    }

    interface Presenter {
        fun removeReportNumber(number: String)
        fun onStop()
    }
}
