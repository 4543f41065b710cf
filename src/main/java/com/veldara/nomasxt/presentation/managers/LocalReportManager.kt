/*
 * Checks whether a number is in the user's local report list or in the blacklist, and answers the
 * view through one shared callback tagged with TypeList. Both checks run as use case streams whose
 * subscriptions are collected in one CompositeDisposable, which onStop disposes. A flag set by
 * updateStatusViewAlert decides whether isAlertAllowed lets another alert show, whatever number is
 * passed.
 */
package com.veldara.nomasxt.presentation.managers

import com.veldara.nomasxt.domain.usecases.ExistLocalReportNumberUseCase
import com.veldara.nomasxt.domain.usecases.blacklist.ExistBlackListNumberUseCase
import com.veldara.nomasxt.domain.usecases.user.GetUserIdUseCase
import com.veldara.nomasxt.presentation.contracts.LocalReportContract
import com.veldara.nomasxt.presentation.general.Utils
import io.reactivex.disposables.CompositeDisposable

class LocalReportManager(private val view: LocalReportContract.View,
        private val existLocalReportNumberUseCase: ExistLocalReportNumberUseCase,
        private val existBlackListNumberUseCase: ExistBlackListNumberUseCase,
        private val getUserIdUseCase: GetUserIdUseCase): LocalReportContract.Manager {

    /**
     * Tells the view which lookup produced a response, since both checks report through
     * existLocalReportNumberResponse.
     */
    enum class TypeList {
        LOCAL,
        BLACK
    }

    /**
     * Set only by updateStatusViewAlert; while it is true, isAlertAllowed returns false for every
     * number.
     */
    private var isAlertVisible = false

    private val disposables = CompositeDisposable()

    override fun existLocalReportNumber(number: String) {
        // The local check is scoped to the current user id and uses the number as given.
        disposables.add(existLocalReportNumberUseCase
                .execute(ExistLocalReportNumberUseCase.Params(getUserIdUseCase.execute(), number))
                .subscribe(
                        {
                            // A null result and an error both report false, so the view only ever
                            // receives a Boolean.
                            if (it != null) {
                               view.existLocalReportNumberResponse(it, number, TypeList.LOCAL)
                            } else {
                               view.existLocalReportNumberResponse(false, number, TypeList.LOCAL)
                            }
                        },
                        {
                           view.existLocalReportNumberResponse(false, number, TypeList.LOCAL)
                        }
                )
        )
    }

    override fun existBlackListNumber(number: String) {
        // The number is cleaned by Utils before the lookup, but the view receives the original
        // string so it can match the answer to its request.
        disposables.add(existBlackListNumberUseCase
                .execute(ExistBlackListNumberUseCase.Params(Utils().formatCleanNumber(number)))
                .subscribe(
                        {
                            if (it != null) {
                                view.existLocalReportNumberResponse(it, number, TypeList.BLACK)
                            } else {
                                view.existLocalReportNumberResponse(false, number, TypeList.BLACK)
                            }
                        },
                        {
                            view.existLocalReportNumberResponse(false, number, TypeList.BLACK)
                        }
                )
        )
    }

    override fun onStop() {
        // A disposed CompositeDisposable also disposes every Disposable added to it later, so
        // checks started after onStop are cancelled as they are added.
        if(!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun isAlertAllowed(number: String) = !isAlertVisible

    override fun updateStatusViewAlert(number: String, isVisible: Boolean) {
        isAlertVisible = isVisible
    }
}
