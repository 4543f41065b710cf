/*
 * Drives the registration screen. initView starts an asynchronous Firebase instance-token request,
 * loads the state and age catalogs from local use cases, builds a fixed gender catalog, clears the
 * local database and migrates legacy local reports. registryUser later sends the profile and the
 * token to the registry use case. On success it stores the user id, the profile and the returned
 * report list, then navigates to the main view. The token callback and registryUser share
 * firebaseToken, and every Rx subscription goes into one CompositeDisposable that onStop disposes.
 */
package com.veldara.nomasxt.presentation.presenters

import android.util.Log
import com.google.firebase.iid.FirebaseInstanceId
import com.veldara.nomasxt.data.errors.CommonErrors
import com.veldara.nomasxt.domain.models.UserProfileInfo
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse
import com.veldara.nomasxt.domain.resolver.StringsResolver
import com.veldara.nomasxt.domain.usecases.GetLegacyLocalReportsUseCase
import com.veldara.nomasxt.domain.usecases.LocalReportListNumberUseCase
import com.veldara.nomasxt.domain.usecases.LocalReportNumberUseCase
import com.veldara.nomasxt.domain.usecases.RegistryUserUseCase
import com.veldara.nomasxt.domain.usecases.properties.GetLocalAgeCatalogUseCase
import com.veldara.nomasxt.domain.usecases.properties.GetLocalStateCatalogUseCase
import com.veldara.nomasxt.domain.usecases.user.CleanDBUseCase
import com.veldara.nomasxt.domain.usecases.user.SetRegistryViewStatusUseCase
import com.veldara.nomasxt.domain.usecases.user.SetUserIdUseCase
import com.veldara.nomasxt.domain.usecases.user.SetUserProfileInfoUseCase
import com.veldara.nomasxt.presentation.contracts.RegistryContract
import com.veldara.nomasxt.presentation.general.Constants
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.general.Utils
import com.veldara.nomasxt.presentation.rxEvents.RxEvents
import com.veldara.nomasxt.presentation.rxEvents.RxReports
import io.reactivex.disposables.CompositeDisposable

class RegistryPresenter(
    private val view: RegistryContract.View,
    private val genericMethodsView: GenericMethodsView,
    private val resourceManager: StringsResolver,
    private val setRegistryViewStatusUseCase: SetRegistryViewStatusUseCase,
    private val registryUserUseCase: RegistryUserUseCase,
    private val setUserIdUseCase: SetUserIdUseCase,
    private val getLocalAgeCatalogUseCase: GetLocalAgeCatalogUseCase,
    private val getLocalStateCatalogUseCase: GetLocalStateCatalogUseCase,
    private val cleanDBUseCase: CleanDBUseCase,
    private val localReportListNumberUseCase: LocalReportListNumberUseCase,
    private val setUserProfileInfoUseCase: SetUserProfileInfoUseCase,
    private val legacyLocalReportsUseCase: GetLegacyLocalReportsUseCase,
    private val localReportNumberUseCase: LocalReportNumberUseCase
) : RegistryContract.Presenter {

    /**
     * Stays null until the Firebase task completes successfully. registryUser reads it at call
     * time, so a registration sent before then uses Constants.FIREBASE_DEFAULT and skips the
     * registry-view-status update.
     */
    private var firebaseToken: String? = null
    /**
     * Once onStop disposes this composite it stays disposed, and RxJava disposes anything added
     * afterwards at once, so calls made after onStop start no work.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun initView() {
        // The token request comes first, so it has the most time to finish before the user submits
        // the form.
        populateFirebaseToken()
        getStateList()
        getAgeList()
        getGenderList()
        cleanDB()
        restoreLegacyData()
    }

    private fun cleanDB() {
        // The empty error handler swallows a failed clean, so it shows nothing and does not reach
        // RxJava's global error handler.
        disposables.add(cleanDBUseCase.execute().subscribe({}, {}))
    }

    override fun getGenderList() {
        // The gender catalog is built locally from two fixed entries with ids 1 and 2; no use case
        // or storage is involved.
        val catalogResponse = mutableListOf<PropertiesCatalogResponse>()
        catalogResponse.add(PropertiesCatalogResponse(1, "Femenino"))
        catalogResponse.add(PropertiesCatalogResponse(2, "Masculino"))
        view.populateGenderCatalog(catalogResponse)
    }

    override fun getStateList() {
        disposables.add(getLocalStateCatalogUseCase.execute().subscribe({ catalogItems ->
            if (catalogItems.isNullOrEmpty()) {
                // A null or empty state list is shown to the user as the same generic error as a
                // failed load.
                genericMethodsView.showError(
                    errorTitle = resourceManager.getGenericErrorTitleString(),
                    errorMessage = resourceManager.getUnknownExceptionString()
                )
            } else {
                view.populateStateCatalog(catalogItems)
            }
        }, {
            genericMethodsView.showError(
                errorTitle = resourceManager.getGenericErrorTitleString(),
                errorMessage = resourceManager.getUnknownExceptionString()
            )
        }))
    }

    override fun getAgeList() {
        disposables.add(getLocalAgeCatalogUseCase.execute().subscribe({ catalogItems ->
            if (catalogItems.isNullOrEmpty()) {
                genericMethodsView.showError(
                    errorTitle = resourceManager.getGenericErrorTitleString(),
                    errorMessage = resourceManager.getUnknownExceptionString()
                )
            } else {
                view.populateAgeCatalog(catalogItems)
            }
            // GetAgeCatalogFinish is published after success, after an empty list and after an
            // error, so listeners always learn that loading ended, whatever the outcome.
            RxReports.publish(RxEvents.GetAgeCatalogFinish(null))
        }, {
            genericMethodsView.showError(
                errorTitle = resourceManager.getGenericErrorTitleString(),
                errorMessage = resourceManager.getUnknownExceptionString()
            )
            RxReports.publish(RxEvents.GetAgeCatalogFinish(null))
        }))
    }

    /**
     * A null userProfileInfo is not rejected: email, state, age and gender are all sent as null.
     * The progress bar appears when the request is subscribed, and each success and error path
     * hides it.
     */
    override fun registryUser(userProfileInfo: UserProfileInfo?, url: String) {
        disposables.add(
            registryUserUseCase.execute(
                RegistryUserUseCase.Params(
                    userProfileInfo?.email,
                    userProfileInfo?.state?.id,
                    userProfileInfo?.age?.id,
                    userProfileInfo?.gender?.id,
                    // "1" stands in for a token that has not arrived yet
                    firebaseToken ?: Constants.FIREBASE_DEFAULT,
                    null,
                    url
                )
            )
                .doOnSubscribe { genericMethodsView.showProgressBar() }
                .subscribe({ registryUserResponse ->
                    if (registryUserResponse.result != null) {
                        // A non-null result whose code differs from RESULT_CODE_SUCCESS shows the
                        // server's own resultMessage rather than a local string.
                        if (registryUserResponse.result.resultCode != Constants.RESULT_CODE_SUCCESS) {
                            genericMethodsView.showError(
                                errorTitle = resourceManager.getGenericErrorTitleString(),
                                errorMessage = registryUserResponse.result.resultMessage
                            )
                        } else {
                            // This write and the three that follow only start their work here.
                            // None of them is awaited before goToMainView runs.
                            disposables.add(
                                setUserIdUseCase.execute(
                                    SetUserIdUseCase.Params(registryUserResponse.userId)
                                ).subscribe()
                            )
                            // The registry view is marked done only when a real token exists. A
                            // registration that fell back to the default token leaves that status
                            // unchanged.
                            if (firebaseToken != null) {
                                disposables.add(
                                    setRegistryViewStatusUseCase.execute(
                                        SetRegistryViewStatusUseCase.Params(false)
                                    ).subscribe()
                                )
                            }

                            // The profile is saved only when an email exists. State, gender and
                            // age are stored as given, even if they are null.
                            userProfileInfo?.email?.let {
                                disposables.add(
                                    setUserProfileInfoUseCase.execute(
                                        SetUserProfileInfoUseCase.Params(
                                            state = userProfileInfo.state,
                                            gender = userProfileInfo.gender,
                                            age = userProfileInfo.age,
                                            email = it
                                        )
                                    ).subscribe()
                                )
                            }

                            // The report list from the response is saved locally. Any error is
                            // swallowed, so a failed save does not block navigation.
                            disposables.add(
                                localReportListNumberUseCase.execute(
                                    LocalReportListNumberUseCase.Params(
                                        reportListNumberInfoRequest = registryUserResponse.reportNumberListInfoRequest
                                    )
                                ).subscribe({}, {})
                            )
                            // Navigation follows right after the writes above are subscribed,
                            // without waiting for any of them to finish.
                            view.goToMainView()
                        }
                    } else {
                        // A response without a result object is treated as an unknown failure.
                        genericMethodsView.showError(
                            errorTitle = resourceManager.getGenericErrorTitleString(),
                            errorMessage = resourceManager.getUnknownExceptionString()
                        )
                    }
                    // The progress bar is hidden after either branch of a successful response,
                    // including the server-error branch.
                    genericMethodsView.hideProgressBar()
                }, {
                    genericMethodsView.hideProgressBar()
                    // Only CommonErrors.TimeoutException gets the timeout message. Every other
                    // error falls back to the unknown-exception text.
                    if (it is CommonErrors.TimeoutException) {
                        genericMethodsView.showError(
                            errorTitle = resourceManager.getGenericErrorTitleString(),
                            errorMessage = resourceManager.getTimeOutExceededString()
                        )
                    } else {
                        genericMethodsView.showError(
                            errorTitle = resourceManager.getGenericErrorTitleString(),
                            errorMessage = resourceManager.getUnknownExceptionString()
                        )
                    }
                })
        )
    }

    override fun onStop() {
        // The guard avoids a second dispose when onStop runs more than once.
        if (!disposables.isDisposed)
            disposables.dispose()
    }

    private fun populateFirebaseToken() {
        // The listener runs when the Task completes. On failure it only logs and returns, so
        // firebaseToken keeps its previous value, which is null on first use.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("FirebaseInstanceId", "getInstanceId failed", task.exception)
                    return@addOnCompleteListener
                }

                // A successful task with a null result also leaves the token null, so registration
                // falls back to the default token as well.
                firebaseToken = task.result?.token
                Log.d("FirebaseInstanceId", "getInstanceId succeeded")

            }
    }

    private fun restoreLegacyData() {
        // Each legacy number becomes an offline report, with "-" for user id and date and the
        // offline label used as both label and invoice. Errors from reading the legacy list are
        // swallowed.
        disposables.add(legacyLocalReportsUseCase.execute().subscribe({
            it.forEach {
                disposables.add(
                    localReportNumberUseCase.execute(
                        LocalReportNumberUseCase.Params(
                            userId = "-",
                            reportedMsisdn = formatLegacyPhoneNumber(it),
                            label = Constants.LABEL_REPORT_OFFLINE,
                            date = "-",
                            invoice = Constants.LABEL_REPORT_OFFLINE
                        )
                    ).subscribe {}
                )
            }
        },
            {}))
    }

    // Legacy numbers are cut to their first 10 digits before the prefix is added
    private fun formatLegacyPhoneNumber(number: String): String {
        // Example: a 12-character "521234567890" becomes "5212345678", while a string of 10
        // characters or fewer passes through unchanged before the prefix is added.
        val formattedNumber =
            if (number.length > 10) number.substring(0, 10) else number
        return Utils().formatPhoneWithPrefix(formattedNumber)
    }
}
