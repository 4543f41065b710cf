/*
 * Loads the current user's blacklist and stores it locally. getBlackList shows a progress bar,
 * requests the list for the user id, and on success saves the database version and blocked numbers
 * through two separate subscriptions before handing the response to the view. On failure it hides
 * progress and shows a timeout or generic error message. Every subscription goes into one
 * CompositeDisposable that onStop disposes, and any subscription added after that is disposed at
 * once, so later calls deliver nothing.
 */
package com.veldara.nomasxt.presentation.presenters

import com.veldara.nomasxt.data.errors.CommonErrors
import com.veldara.nomasxt.domain.resolver.StringsResolver
import com.veldara.nomasxt.domain.usecases.blacklist.GetBlackListUseCase
import com.veldara.nomasxt.domain.usecases.blacklist.SetBlackListUseCase
import com.veldara.nomasxt.domain.usecases.blacklist.SetDBVersionUseCase
import com.veldara.nomasxt.domain.usecases.user.GetUserIdUseCase
import com.veldara.nomasxt.presentation.contracts.BlackListContract
import com.veldara.nomasxt.presentation.general.GenericMethodsView

import io.reactivex.disposables.CompositeDisposable

class BlackListPresenter(
        private val view: BlackListContract.View,
        private val getBlackListUseCase: GetBlackListUseCase,
        private val setBlackListUseCase: SetBlackListUseCase,
        private val setDBVersionUseCase: SetDBVersionUseCase,
        private val genericMethodsView: GenericMethodsView,
        private val resourceManager: StringsResolver,
        private val getUserIdUseCase: GetUserIdUseCase)
    : BlackListContract.Presenter {

    /**
     * Holds the fetch and both save subscriptions so onStop can cancel them together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun getBlackList() {
        // The user id is read synchronously when the request is built, and the progress bar
        // appears as soon as the fetch is subscribed.
        disposables.add(
                getBlackListUseCase.execute(GetBlackListUseCase.Params(getUserIdUseCase.execute()))
                        .doOnSubscribe { genericMethodsView.showProgressBar() }
                        .subscribe(
                                { response ->
                                    disposables.add(
                                            setDBVersionUseCase.execute(SetDBVersionUseCase.Params(response.dbVersion))
                                                    .subscribe()
                                    )
                                    // A failed save is only printed. The view still gets the
                                    // response, so the screen can show data that was not stored.
                                    disposables.add(
                                            setBlackListUseCase.execute(SetBlackListUseCase.Params(response.blockedNumberList))
                                                    .subscribe(
                                                            {},
                                                            { error -> error.printStackTrace() }
                                                    )
                                    )
                                    // Hiding progress and showing the response do not wait for the
                                    // two saves started above.
                                    genericMethodsView.hideProgressBar()
                                    view.showResponse(response)
                                },
                                { error ->
                                    genericMethodsView.hideProgressBar()
                                    // Only CommonErrors.TimeoutException gets its own message, and
                                    // every other error falls back to the unknown-error text.
                                    when (error) {
                                        is CommonErrors.TimeoutException ->
                                            genericMethodsView.showError(
                                                    resourceManager.genericErrorTitleString,
                                                    resourceManager.timeOutExceededString
                                            )
                                        else -> genericMethodsView.showError(
                                                resourceManager.genericErrorTitleString,
                                                resourceManager.unknownExceptionString
                                        )
                                    }
                                }
                        )
        )
    }

    /**
     * Called when the screen stops, so pending results no longer reach the view.
     */
    override fun onStop() {
        // A disposed CompositeDisposable stays disposed, so this presenter cannot fetch again
        // afterwards.
        if (!disposables.isDisposed) disposables.dispose()
    }
}
