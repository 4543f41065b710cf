/*
 * Only isAlertAllowed returns a value directly; the two exist checks return Unit, and the view's
 * callback carries the Boolean, the number and a LocalReportManager.TypeList.
 */
package com.veldara.nomasxt.presentation.contracts

import com.veldara.nomasxt.presentation.managers.LocalReportManager

interface LocalReportContract {
    interface Manager {
        fun existLocalReportNumber(number: String)
        fun existBlackListNumber(number: String)
        fun updateStatusViewAlert(number: String, isVisible: Boolean)
        fun isAlertAllowed(number: String): Boolean
        fun onStop()
    }

    interface View {
        fun existLocalReportNumberResponse(response: Boolean, number: String, typeList: LocalReportManager.TypeList)
    }
}
