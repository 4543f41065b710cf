/*
 * Builds a UserProfileInfo from four separate fields and saves it through the user profile
 * repository, with the Completable subscribed on the background executor and its outcome observed
 * on the UI thread scheduler.
 */
package com.veldara.nomasxt.domain.usecases.user

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.UserProfileInfo
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse
import com.veldara.nomasxt.domain.repository.UserProfileRepository

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SetUserProfileInfoUseCase(
    private val userProfileRepository: UserProfileRepository,
    private val executionScheduler: BackgroundExecutor,
    private val uiSchedulerExecutor: UiThreadExecutor
) {

    /**
     * Gender and age are var, so a caller can reassign them before calling execute.
     */
    data class Params(
        val state: PropertiesCatalogResponse,
        var gender: PropertiesCatalogResponse,
        var age: PropertiesCatalogResponse,
        val email: String
    )

    fun execute(params: Params): Completable {
        /**
         * UserProfileInfo is built at execute time from the current Params values.
         */
        return userProfileRepository.setUserProfileInfo(
            UserProfileInfo(
                state = params.state,
                gender = params.gender,
                age = params.age,
                email = params.email
            )
        )
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.scheduler)
    }

}
