/*
 * Stores a new database version as a Completable, doing the subscription work on a background
 * executor and reporting completion or error on the UI scheduler.
 */
package com.veldara.nomasxt.domain.usecases.blacklist

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.repository.BlackListRepository

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SetDBVersionUseCase(
    private val blackListRepository: BlackListRepository,
    private val executionScheduler: BackgroundExecutor,
    private val uiSchedulerExecutor: UiThreadExecutor
) {

    data class Params(val dbVersion: Int)

    fun execute(params: Params): Completable {
        /**
         * Unlike GetDBVersionUseCase's synchronous read, this write is wrapped in a scheduled
         * Completable.
         */
        return blackListRepository.saveDBVersion(params.dbVersion)
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.scheduler)
    }
}
