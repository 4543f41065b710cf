/*
 * Saves a list of black-listed numbers as a Completable, subscribed on a background executor, with
 * completion or error delivered on the UI scheduler.
 */
package com.veldara.nomasxt.domain.usecases.blacklist

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.repository.BlackListRepository

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SetBlackListUseCase(
    private val blackListRepository: BlackListRepository,
    private val executionScheduler: BackgroundExecutor,
    private val uiSchedulerExecutor: UiThreadExecutor
) {

    data class Params(val blackList: List<String>)

    fun execute(params: Params): Completable {
        /**
         * The list is handed over as given, so empty or duplicate entries reach the repository
         * unchanged.
         */
        return blackListRepository.saveBlackListNumber(params.blackList)
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.scheduler)
    }
}
