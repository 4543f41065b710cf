/*
 * Only the presenter declares a method; the Manager interface is empty.
 */
package com.veldara.nomasxt.presentation.contracts

interface RetryNumberRegistrationContract {
    interface Presenter {
        fun updatePendingReportNumber()
    }

    interface Manager
}
