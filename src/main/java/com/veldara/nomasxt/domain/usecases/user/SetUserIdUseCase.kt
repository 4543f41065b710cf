/*
 * Stores the user id through the user profile repository as a Completable that subscribes on the
 * background executor and signals completion or error on the UI thread scheduler.
 */
package com.veldara.nomasxt.domain.usecases.user

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.repository.UserProfileRepository

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SetUserIdUseCase(
    private val userProfileRepository: UserProfileRepository,
    private val executionScheduler: BackgroundExecutor,
    private val uiSchedulerExecutor: UiThreadExecutor
) {

    /**
     * The id string is passed to the repository as given, with no validation in this class.
     */
    data class Params(
        val userId: String
    )

    fun execute(params: Params): Completable {
        return userProfileRepository.setUserId(params.userId)
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.scheduler)
    }
}
