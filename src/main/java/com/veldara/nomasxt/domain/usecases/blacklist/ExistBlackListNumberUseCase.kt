/*
 * Checks whether a number is on the black list, running the repository's Single on a background
 * executor and delivering the Boolean on the UI scheduler.
 */
package com.veldara.nomasxt.domain.usecases.blacklist

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.repository.BlackListRepository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ExistBlackListNumberUseCase(
    private val blackListRepository: BlackListRepository,
    private val executionScheduler: BackgroundExecutor,
    private val uiSchedulerExecutor: UiThreadExecutor
) {

    data class Params(val msisdn: String)

    fun execute(params: Params): Single<Boolean> {
        /**
         * The repository method itself is called on the caller's thread; only the work done at
         * subscription moves to the background executor.
         */
        return blackListRepository.existBlackListNumber(params.msisdn)
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.scheduler)
    }
}
