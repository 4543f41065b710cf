/*
 * Records a reported number locally first and then on the server, so the report appears at once
 * marked offline and is later saved again with server data. reportNumber validates the input and
 * checks for a local duplicate, localReport saves and broadcasts UpdateReports, and remoteReport
 * sends the number and, on success, calls localReport again with the server's label, date and
 * invoice. The isUpdate flag keeps that second save from showing a response or starting another
 * remote call.
 */
package com.veldara.nomasxt.presentation.presenters

import com.veldara.nomasxt.domain.models.response.ReportNumberResponse
import com.veldara.nomasxt.domain.resolver.StringsResolver
import com.veldara.nomasxt.domain.usecases.ExistLocalReportNumberUseCase
import com.veldara.nomasxt.domain.usecases.LocalReportNumberUseCase
import com.veldara.nomasxt.domain.usecases.ReportNumbersUseCase
import com.veldara.nomasxt.domain.usecases.user.GetUserIdUseCase
import com.veldara.nomasxt.presentation.contracts.ReportNumberContract
import com.veldara.nomasxt.presentation.general.Constants
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.general.Utils
import com.veldara.nomasxt.presentation.rxEvents.RxEvents
import com.veldara.nomasxt.presentation.rxEvents.RxReports
import io.reactivex.disposables.CompositeDisposable

class ReportNumberPresenter (private val view: ReportNumberContract.View?,
                             private val reportNumbersUseCase: ReportNumbersUseCase,
                             private val localReportNumberUseCase: LocalReportNumberUseCase,
                             private val existLocalReportNumberUseCase: ExistLocalReportNumberUseCase,
                             private val genericMethodsView: GenericMethodsView,
                             private val resourceManager: StringsResolver,
                             private val getUserIdUseCase: GetUserIdUseCase) : ReportNumberContract.Presenter {

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun reportNumber(number: String) {
        // Numbers shorter than ten characters are rejected: "5512345678" passes, while "551234567"
        // gets the invalid-number error and nothing is subscribed.
        if (number.isNotEmpty() && number.length >= 10) {
            val idUser = getUserIdUseCase.execute()
            // The duplicate check uses the formatPhoneWithPrefix form, the same form localReport
            // saves, so both compare like with like.
            disposables.add(existLocalReportNumberUseCase.execute(ExistLocalReportNumberUseCase.Params(idUser, Utils().formatPhoneWithPrefix(number)))
                    .subscribe({
                        if (!it) {
                            // First save marks label and invoice as offline with date "-";
                            // isUpdate is false, so the view is told and the server call follows.
                            localReport(idUser, number, Constants.LABEL_REPORT_OFFLINE, "-", Constants.LABEL_REPORT_OFFLINE, false)
                        } else
                            genericMethodsView.showError(resourceManager.duplicateNumberErrorTitleString,
                                    resourceManager.duplicateNumberErrorMessageString)
                    }, {
                        // A failed lookup shows the report error and neither saves nor sends the
                        // number.
                        genericMethodsView.showError(resourceManager.genericErrorTitleString,
                                resourceManager.reportNumberErrorMessageString)
                    }))
        } else
            genericMethodsView.showError(resourceManager.genericErrorTitleString,
                    resourceManager.invalidNumberErrorTitleString)
    }

    private fun localReport(idUser: String, number: String, label: String, date: String, invoice: String, isUpdate: Boolean){
        disposables.add(localReportNumberUseCase.execute(LocalReportNumberUseCase.Params(idUser, Utils().formatPhoneWithPrefix(number),
                label, date, invoice))
                .subscribe({
                    // Sent on both the first save and the server update, so list screens reload
                    // twice for each successful report.
                    RxReports.publish(RxEvents.UpdateReports(null))
                    if(!isUpdate) {
                        view?.showResponse(ReportNumberResponse(null, "", Constants.LABEL_REPORT_OFFLINE,
                                "", number, Constants.LABEL_REPORT_OFFLINE))
                        // Starts only after the local save succeeds, so a failed save never
                        // reaches the server.
                        remoteReport(idUser, number)
                    }
                }, {
                    genericMethodsView.showError(resourceManager.genericErrorTitleString,
                            resourceManager.reportNumberErrorMessageString)
                }))
    }

    private fun remoteReport(idUser: String, number: String){
        // Here the raw input gets PREFIX_NUMBER, not the formatPhoneWithPrefix form used for local
        // storage.
        disposables.add(reportNumbersUseCase.execute(ReportNumbersUseCase.Params(idUser, "${Constants.PREFIX_NUMBER}$number",
                Constants.LABEL_REPORT_DEFAULT))
                .subscribe({
                    if(it != null)
                        if (it.genericResponse?.resultCode == Constants.RESULT_CODE_SUCCESS)
                            // The server's phoneNumber goes through formatPhoneWithPrefix again
                            // inside localReport, and isUpdate true ends the chain. A null
                            // response or a non-success code leaves only the offline entry.
                            localReport(idUser, it.phoneNumber, it.label, it.date, it.invoice, true)
                }, {
                    // remote failures are ignored; the report stays pending locally
                }))
    }

    override fun onStop() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
