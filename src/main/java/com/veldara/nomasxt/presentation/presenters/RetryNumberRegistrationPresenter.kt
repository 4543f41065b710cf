/*
 * Sends every locally pending number report to the remote service and, for each one the server
 * accepts, saves the result locally and announces that the report list changed. Control runs as a
 * chain: updatePendingReportNumber reads the pending list, remoteReport sends one request per
 * entry, and updateLocalReport runs only after a successful response. All subscriptions are
 * collected in the single disposables container. Error handlers are empty, so a failed step simply
 * ends that entry's chain.
 */
package com.veldara.nomasxt.presentation.presenters

import com.veldara.nomasxt.domain.models.response.ReportNumberResponse
import com.veldara.nomasxt.domain.usecases.LocalReportNumberUseCase
import com.veldara.nomasxt.domain.usecases.PendingReportNumberUseCase
import com.veldara.nomasxt.domain.usecases.ReportNumbersUseCase
import com.veldara.nomasxt.domain.usecases.user.GetUserIdUseCase
import com.veldara.nomasxt.presentation.contracts.RetryNumberRegistrationContract
import com.veldara.nomasxt.presentation.general.Constants
import com.veldara.nomasxt.presentation.general.Utils
import com.veldara.nomasxt.presentation.rxEvents.RxEvents
import com.veldara.nomasxt.presentation.rxEvents.RxReports

import io.reactivex.disposables.CompositeDisposable

class RetryNumberRegistrationPresenter(
    private val pendingReportNumberUseCase: PendingReportNumberUseCase,
    private val reportNumbersUseCase: ReportNumbersUseCase,
    private val localReportNumberUseCase: LocalReportNumberUseCase,
    private val getUserIdUseCase: GetUserIdUseCase
) : RetryNumberRegistrationContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun updatePendingReportNumber() {
        val idUser = getUserIdUseCase.execute()
        // Returns before any query when the stored id equals Constants.USER_ID_DEFAULT, so no
        // request is ever built with that id.
        if (idUser == Constants.USER_ID_DEFAULT) return

        disposables.add(pendingReportNumberUseCase.execute()
            .subscribe({ data ->
                if (!data.isNullOrEmpty()) {
                    // Each pending entry starts its own independent request, so three pending
                    // numbers produce three remote calls whose results arrive in any order; a null
                    // or empty list does nothing.
                    data.forEach {
                        remoteReport(
                            idUser,
                            Utils(
                            ).formatCleanNumber(it.reportedMsisdn)
                        )
                    }
                }
            }, {  }))
    }


    /**
     * The number sent is Constants.PREFIX_NUMBER followed by the cleaned number, always labelled
     * with Constants.LABEL_REPORT_DEFAULT.
     */
    private fun remoteReport(idUser: String, number: String) {
        disposables.add(
            reportNumbersUseCase.execute(
                ReportNumbersUseCase.Params(
                    idUser,
                    "${Constants.PREFIX_NUMBER}$number",
                    Constants.LABEL_REPORT_DEFAULT
                )
            )
                .subscribe({
                    // Safe calls make a null response or null genericResponse yield a null
                    // resultCode, which then fails the success comparison, so no local write
                    // happens.
                    val resultCode = it?.genericResponse?.resultCode
                    if (resultCode == Constants.RESULT_CODE_SUCCESS) updateLocalReport(idUser, it)
                }, {  })
        )
    }

    private fun updateLocalReport(idUser: String, data: ReportNumberResponse) {
        disposables.add(
            localReportNumberUseCase.execute(
                LocalReportNumberUseCase.Params(
                    idUser, Utils().formatPhoneWithPrefix(data.phoneNumber),
                    data.label, data.date, data.invoice
                )
            ).subscribe {
                // Published only after the local write emits, so listeners reloading reports see
                // the new entry; the event carries no payload.
                RxReports.publish(RxEvents.UpdateReports(null))
            }
        )
    }

}
