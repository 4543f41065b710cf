/*
 * Removes a reported number first on the server and then, only when the server reports success,
 * from local storage, after which it broadcasts an UpdateReports event so list screens reload. The
 * view receives either the server response or a placeholder error response, while progress and
 * error dialogs go through GenericMethodsView. All subscriptions live in one CompositeDisposable
 * that onStop disposes.
 */
package com.veldara.nomasxt.presentation.presenters

import com.veldara.nomasxt.data.errors.CommonErrors
import com.veldara.nomasxt.domain.models.response.RemoveReportNumberResponse
import com.veldara.nomasxt.domain.resolver.StringsResolver
import com.veldara.nomasxt.domain.usecases.RemoveLocalReportNumberUseCase
import com.veldara.nomasxt.domain.usecases.RemoveRemoteReportNumbersUseCase
import com.veldara.nomasxt.domain.usecases.user.GetUserIdUseCase
import com.veldara.nomasxt.presentation.contracts.RemoveReportNumberContract
import com.veldara.nomasxt.presentation.general.Constants
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.general.Utils
import com.veldara.nomasxt.presentation.rxEvents.RxEvents
import com.veldara.nomasxt.presentation.rxEvents.RxReports
import io.reactivex.disposables.CompositeDisposable

class RemoveReportNumberPresenter (private val view: RemoveReportNumberContract.View,
                                   private val genericMethodsView: GenericMethodsView,
                                   private val resourceManager: StringsResolver,
                                   private val getUserIdUseCase: GetUserIdUseCase,
                                   private val removeRemoteReportNumbersUseCase: RemoveRemoteReportNumbersUseCase,
                                   private val removeLocalReportNumberUseCase: RemoveLocalReportNumberUseCase) : RemoveReportNumberContract.Presenter {

    /**
     * Disposed once in onStop; with RxJava 2, anything added to a disposed CompositeDisposable is
     * disposed immediately, so calls made after onStop do not run.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onStop() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun removeReportNumber(number: String) {
        val idUser = getUserIdUseCase.execute()
        // The server receives the cleaned number with PREFIX_NUMBER prepended, while the local
        // removal below is given the number exactly as it was passed in.
        val formatNumber = Utils().formatCleanNumber(number)
        disposables.add(removeRemoteReportNumbersUseCase.execute(RemoveRemoteReportNumbersUseCase.Params(idUser, "${Constants.PREFIX_NUMBER}$formatNumber"))
                .doOnSubscribe { genericMethodsView.showProgressBar() }
                .subscribe({ response ->
                    genericMethodsView.hideProgressBar()
                    if (response != null) {
                        view.showResponse(response)
                        // Any other result code, or a missing genericResponse, still shows the
                        // response but leaves the local record in place and sends no refresh
                        // event.
                        if (response.genericResponse?.resultCode == Constants.RESULT_CODE_SUCCESS)
                            disposables.add(removeLocalReportNumberUseCase.execute(RemoveLocalReportNumberUseCase.Params(number))
                                    .subscribe {
                                        // Fired only after the local removal emits, so listeners
                                        // such as ReportsPresenter reload after the delete rather
                                        // than before it.
                                        RxReports.publish(RxEvents.UpdateReports(null))
                                    })
                    } else
                        view.showResponse(RemoveReportNumberResponse("error"))
                }, {
                    genericMethodsView.hideProgressBar()
                    // Timeouts get their own message; every other failure shows the generic
                    // unknown-exception text.
                    when (it) {
                        is CommonErrors.TimeoutException -> genericMethodsView.showError(resourceManager.genericErrorTitleString, resourceManager.timeOutExceededString)
                        else -> genericMethodsView.showError(resourceManager.genericErrorTitleString, resourceManager.unknownExceptionString)
                    }
                }))
    }
}
