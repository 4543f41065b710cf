/*
 * Fetches the stored profile info as a Single from the user profile repository, moving
 * subscription onto the background executor and emitting the result on the UI thread scheduler.
 */
package com.veldara.nomasxt.domain.usecases.user

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.UserProfileInfo
import com.veldara.nomasxt.domain.repository.UserProfileRepository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetUserProfileInfoUseCase(
    private val userProfileRepository: UserProfileRepository,
    private val executionScheduler: BackgroundExecutor,
    private val uiSchedulerExecutor: UiThreadExecutor
) {

    /**
     * Each subscriber to the returned Single triggers its own subscription to the repository's
     * Single.
     */
    fun execute(): Single<UserProfileInfo> {
        return userProfileRepository.getUserProfileInfo()
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.scheduler)
    }
}
