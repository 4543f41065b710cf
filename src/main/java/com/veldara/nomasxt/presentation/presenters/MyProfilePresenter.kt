/*
 * Loads the stored user profile, fills three catalog pickers (state, age, gender) plus the email
 * field on the view, and saves edits by registering them remotely before storing them locally.
 * initView subscribes to the profile and then fans out to one method per catalog. State and age
 * come from local catalog use cases, while gender is a fixed two-item list. Each catalog passes
 * through filterList and the result is also appended to the public list fields. Every subscription
 * shares one CompositeDisposable that onStop disposes, and after that RxJava disposes any newly
 * added subscription at once.
 */
package com.veldara.nomasxt.presentation.presenters

import com.veldara.nomasxt.data.errors.CommonErrors
import com.veldara.nomasxt.domain.models.UserProfileInfo
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse
import com.veldara.nomasxt.domain.models.response.RegistryResponse
import com.veldara.nomasxt.domain.resolver.StringsResolver
import com.veldara.nomasxt.domain.usecases.RegistryUserUseCase
import com.veldara.nomasxt.domain.usecases.properties.GetLocalAgeCatalogUseCase
import com.veldara.nomasxt.domain.usecases.properties.GetLocalStateCatalogUseCase
import com.veldara.nomasxt.domain.usecases.user.GetUserIdUseCase
import com.veldara.nomasxt.domain.usecases.user.GetUserProfileInfoUseCase
import com.veldara.nomasxt.domain.usecases.user.SetUserProfileInfoUseCase
import com.veldara.nomasxt.presentation.contracts.MyProfileContract
import com.veldara.nomasxt.presentation.general.Constants
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.rxEvents.RxEvents
import com.veldara.nomasxt.presentation.rxEvents.RxReports
import io.reactivex.disposables.CompositeDisposable

class MyProfilePresenter(
    private val view: MyProfileContract.View,
    private val genericMethodsView: GenericMethodsView,
    private val getUserProfileInfoUseCase: GetUserProfileInfoUseCase,
    private val getLocalAgeCatalogUseCase: GetLocalAgeCatalogUseCase,
    private val getLocalStateCatalogUseCase: GetLocalStateCatalogUseCase,
    private val setUserProfileInfoUseCase: SetUserProfileInfoUseCase,
    private val registryUserUseCase: RegistryUserUseCase,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val resourceManager: StringsResolver
): MyProfileContract.Presenter {

    /**
     * Holds top-level and nested subscriptions added from callbacks alike, so disposing it in
     * onStop cancels the whole chain and prevents new work from this presenter.
     */
    private val disposables = CompositeDisposable()

    /**
     * These lists accumulate what each catalog showed; addAll never clears them, so a second
     * initView appends the same entries again.
     */
    var listAge = ArrayList<PropertiesCatalogResponse>()
    var listState = ArrayList<PropertiesCatalogResponse>()
    var listGender = ArrayList<PropertiesCatalogResponse>()

    /**
     * idView and idNames are read by position (0 for state, 1 for age, 2 for gender), so each list
     * needs at least three items or indexing fails inside the success callback.
     */
    override fun initView(
        idView: List<Int>,
        idNames: List<Int>
    ) {
        disposables.add(
            getUserProfileInfoUseCase
                .execute()
                .subscribe ({ userProfileInfo ->
                    getStateList(
                        idView[0],
                        idNames[0],
                        userProfileInfo.state
                    )
                    // State and age each start their own subscription, so the order in which their
                    // pickers are populated is not fixed here, while gender is filled
                    // synchronously.
                    getAgeList(
                        idView[1],
                        idNames[1],
                        userProfileInfo.age
                    )
                    getGenderList(
                        idView[2],
                        idNames[2],
                        userProfileInfo.gender
                    )
                    view.populateEmailField(userProfileInfo.email)
                }, {
                    // A failure reading the profile shows the generic error and leaves all three
                    // pickers and the email field unpopulated.
                    genericMethodsView.showError(
                        resourceManager.genericErrorTitleString,
                        resourceManager.unknownExceptionString
                    )
                })
        )
    }

    /**
     * Sends the edited catalog ids, email and current user id to the registry use case; only a
     * success result code also saves the profile locally.
     */
    override fun updateProfile(userProfileInfo: UserProfileInfo, url : String) {
        disposables.add(
            registryUserUseCase
                .execute(
                    RegistryUserUseCase.Params(
                        userProfileInfo.email,
                        userProfileInfo.state.id,
                        userProfileInfo.age.id,
                        userProfileInfo.gender.id,
                        null,
                        getUserIdUseCase.execute(),
                        url
                    )
                )
                .doOnSubscribe {
                    // The bar shown here is hidden on both the success and error paths below.
                    genericMethodsView.showProgressBar()
                }
                .subscribe({
                    // A response whose result is null is treated as an unknown failure.
                    it.result?.let { result ->
                        if (result.resultCode == Constants.RESULT_CODE_SUCCESS) {
                            // The local save starts only after remote success, and showResponse
                            // runs without waiting for it to finish.
                            disposables.add(
                                setUserProfileInfoUseCase
                                    .execute(
                                        SetUserProfileInfoUseCase.Params(
                                            userProfileInfo.state,
                                            userProfileInfo.gender,
                                            userProfileInfo.age,
                                            userProfileInfo.email
                                        )
                                    )
                                    .subscribe()
                            )
                            view.showResponse(result)
                        } else {
                            // Non-success codes show the server's resultMessage as the error text.
                            genericMethodsView.showError(
                                resourceManager.genericErrorTitleString,
                                result.resultMessage
                            )
                        }
                    } ?: run {
                        genericMethodsView.showError(
                            resourceManager.genericErrorTitleString,
                            resourceManager.unknownExceptionString
                        )
                    }
                    // Runs after every branch above, so the bar is hidden whether a result or an
                    // error was shown.
                    genericMethodsView.hideProgressBar()
                },{
                    genericMethodsView.hideProgressBar()
                    // Only CommonErrors.TimeoutException gets the timeout text; any other error
                    // gets the unknown-exception text.
                    if (it is CommonErrors.TimeoutException) {
                        genericMethodsView.showError(
                            resourceManager.genericErrorTitleString,
                            resourceManager.timeOutExceededString
                        )
                    } else {
                        genericMethodsView.showError(
                            resourceManager.genericErrorTitleString,
                            resourceManager.unknownExceptionString
                        )
                    }
                }
            ))
    }

    /**
     * Once disposed, late callbacks from pending loads or the update no longer reach the view.
     */
    override fun onStop() {
        if (!disposables.isDisposed)
            disposables.dispose()
    }

    /**
     * Gender has no catalog source: the two options carry ids 1 and 2, so a saved gender with id 2
     * yields a one-entry list.
     */
    private fun getGenderList(
        idView: Int,
        idName: Int,
        catalogSelected: PropertiesCatalogResponse
    ){
        val listGender = arrayListOf(
            PropertiesCatalogResponse(1, "Femenino"),
            PropertiesCatalogResponse(2, "Masculino")
        )

        val genderFilter = filterList(catalogSelected, listGender)

        view.populateCatalog(
            idView,
            idName,
            genderFilter
        )
        // Appends to the property, not to the local list of the same name that shadows it.
        this.listGender.addAll(genderFilter)
    }

    /**
     * A null or empty state catalog shows the generic error and populates nothing; unlike the age
     * load, no completion event is published.
     */
    private fun getStateList(
        idView: Int,
        idName: Int,
        catalogSelected: PropertiesCatalogResponse
    ) {
        disposables.add(
            getLocalStateCatalogUseCase
                .execute()
                .subscribe ({ response ->
                    if (response.isNullOrEmpty()) {
                        genericMethodsView.showError(
                            resourceManager.genericErrorTitleString,
                            resourceManager.unknownExceptionString
                        )
                    } else {
                        filterList(catalogSelected, response).run {
                            view.populateCatalog(
                                idView,
                                idName,
                                this
                            )
                            listState.addAll(this)
                        }
                    }
                }, {
                    genericMethodsView.showError(
                        resourceManager.genericErrorTitleString,
                        resourceManager.unknownExceptionString
                    )
                })
        )
    }

    private fun getAgeList(
        idView: Int,
        idName: Int,
        catalogSelected: PropertiesCatalogResponse
    ) {
        disposables.add(
            getLocalAgeCatalogUseCase
                .execute()
                .subscribe ({ response ->
                    if (response.isNullOrEmpty()) {
                        genericMethodsView.showError(
                            resourceManager.genericErrorTitleString,
                            resourceManager.unknownExceptionString
                        )
                    } else {
                        filterList(catalogSelected, response).run {
                            view.populateCatalog(
                                idView,
                                idName,
                                this
                            )
                            listAge.addAll(this)
                        }
                    }
                    // GetAgeCatalogFinish is published after the success, empty and error paths
                    // alike, so listeners learn the age load ended whatever its outcome.
                    RxReports.publish(RxEvents.GetAgeCatalogFinish(null))
                }, {
                    genericMethodsView.showError(
                        resourceManager.genericErrorTitleString,
                        resourceManager.unknownExceptionString
                    )
                    RxReports.publish(RxEvents.GetAgeCatalogFinish(null))
                })
        )
    }

    /**
     * Returns a one-item list with the first entry whose id matches the selected id, or else a new
     * copy of the whole list with an id -1 placeholder at index 0. Example: ids [3,5,7] with
     * selected 5 give [5]; selected 9 gives [-1,3,5,7]. The input list is never modified.
     */
    private fun filterList(
        catalogSelected: PropertiesCatalogResponse,
        list: List<PropertiesCatalogResponse>
    ): ArrayList<PropertiesCatalogResponse> {
        list.forEach {
            if (it.id == catalogSelected.id)
                return arrayListOf(it)
        }
        return ArrayList<PropertiesCatalogResponse>(list).apply {
            add(0, PropertiesCatalogResponse(
                id = -1,
                value = ""
            ))
        }
    }
}
