/*
 * Saves a boolean registry view status through the user profile repository, subscribing on the
 * background executor and observing the Completable's outcome on the UI thread scheduler.
 */
package com.veldara.nomasxt.domain.usecases.user

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.repository.UserProfileRepository

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SetRegistryViewStatusUseCase(
    private val userProfileRepository: UserProfileRepository,
    private val executionScheduler: BackgroundExecutor,
    private val uiSchedulerExecutor: UiThreadExecutor
) {

    /**
     * Wraps the single flag so that this call takes Params like the other use cases that take
     * input.
     */
    data class Params(
        val status: Boolean
    )

    fun execute(params: Params): Completable {
        return userProfileRepository.setRegistryViewStatus(params.status)
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.scheduler)
    }
}
