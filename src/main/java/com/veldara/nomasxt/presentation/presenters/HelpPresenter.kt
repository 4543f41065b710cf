/*
 * Drives a help screen that sends complaints or suggestions. populateFields fills the email from
 * the user profile and, on the complaint view, the incidence list. The two send methods build
 * request params from the current user id and a type code, then share one submit path. Every
 * subscription goes into one composite that onStop disposes, and any subscription added after that
 * is disposed at once.
 */
package com.veldara.nomasxt.presentation.presenters

import com.veldara.nomasxt.data.errors.CommonErrors
import com.veldara.nomasxt.domain.models.response.GenericResponse
import com.veldara.nomasxt.domain.models.response.HelpCommentsResponse
import com.veldara.nomasxt.domain.resolver.StringsResolver
import com.veldara.nomasxt.domain.usecases.SendHelpCommentsUseCase
import com.veldara.nomasxt.domain.usecases.properties.GetLocalIncidenceCatalogUseCase
import com.veldara.nomasxt.domain.usecases.user.GetUserIdUseCase
import com.veldara.nomasxt.domain.usecases.user.GetUserProfileInfoUseCase
import com.veldara.nomasxt.presentation.contracts.HelpContract
import com.veldara.nomasxt.presentation.general.Constants
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import io.reactivex.disposables.CompositeDisposable

class HelpPresenter(
        private val view: HelpContract.View,
        private val genericMethodsView: GenericMethodsView,
        private val resourceManager: StringsResolver,
        private val getUserIdUseCase: GetUserIdUseCase,
        private val sendHelpCommentsUseCase: SendHelpCommentsUseCase,
        private val getUserProfileInfoUseCase: GetUserProfileInfoUseCase,
        private val getLocalIncidenceCatalogUseCase: GetLocalIncidenceCatalogUseCase
) : HelpContract.Presenter {

    /**
     * Holds every subscription made here so onStop can cancel all of them in one call.
     */
    private val disposables = CompositeDisposable()

    override fun onStop() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun populateFields(isSuggestionView: Boolean) {
        disposables.add(
                getUserProfileInfoUseCase.execute().subscribe({
                    view.fillEmailField(it.email)
                }, {
                    // A failed profile lookup leaves the email field empty instead of skipping the
                    // fill.
                    view.fillEmailField("")
                })
        )
        // The incidence catalog is only requested when not on the suggestion view, matching
        // sendSuggestions, which sends no incidence id.
        if (!isSuggestionView) {
            disposables.add(
                    getLocalIncidenceCatalogUseCase.execute().subscribe({
                        view.fillIncidenceList(it)
                    }, {
                        view.fillIncidenceList(arrayListOf())
                    })
            )
        }
    }

    override fun sendComplaints(idIncidence: Int, email: String, comments: String, section: String) {
        // The user id is read synchronously at send time; type code 1 marks a complaint and
        // carries the chosen incidence id.
        val params = SendHelpCommentsUseCase.Params(getUserIdUseCase.execute(), ID_TYPE_COMPLAINTS, idIncidence, email, comments)
        sendHelpComments(params, section)
    }

    override fun sendSuggestions(email: String, comments: String, section: String) {
        val params = SendHelpCommentsUseCase.Params(getUserIdUseCase.execute(), ID_TYPE_SUGGESTION, null, email, comments)
        sendHelpComments(params, section)
    }

    private fun sendHelpComments(params: SendHelpCommentsUseCase.Params, section: String) {
        // This is the shared submit path: the progress bar is shown when the request is subscribed
        // and hidden again in both callbacks.
        disposables.add(
                sendHelpCommentsUseCase.execute(params)
                        .doOnSubscribe { genericMethodsView.showProgressBar() }
                        .subscribe({ response: HelpCommentsResponse ->
                            val genericResponse: GenericResponse? = response.genericResponse
                            // There are three outcomes: a missing genericResponse gives a generic
                            // error result, a success code gives a section-specific success
                            // message, and any other code shows the server's resultMessage as an
                            // error.
                            if (genericResponse != null) {
                                if (genericResponse.resultCode == Constants.RESULT_CODE_SUCCESS) {
                                    view.showResponse(GenericResponse(Constants.RESULT_CODE_SUCCESS, resourceManager.getHelpSuccessResponse(section)))
                                } else {
                                    genericMethodsView.showError(resourceManager.genericErrorTitleString, genericResponse.resultMessage)
                                }
                            } else {
                                view.showResponse(GenericResponse(Constants.RESULT_CODE_GENERIC_ERROR, Constants.RESULT_MESSAGE_GENERIC_ERROR))
                            }
                            genericMethodsView.hideProgressBar()
                        }, { e: Throwable ->
                            genericMethodsView.hideProgressBar()
                            // Only timeouts get their own message; every other throwable falls
                            // back to the unknown-exception text.
                            if (e is CommonErrors.TimeoutException) {
                                genericMethodsView.showError(resourceManager.genericErrorTitleString, resourceManager.timeOutExceededString)
                            } else {
                                genericMethodsView.showError(resourceManager.genericErrorTitleString, resourceManager.unknownExceptionString)
                            }
                        })
        )
    }

    companion object {
        /**
         * Type codes passed as the second Params argument tell complaints (1) apart from
         * suggestions (2).
         */
        const val ID_TYPE_COMPLAINTS = 1
        const val ID_TYPE_SUGGESTION = 2
    }

}
