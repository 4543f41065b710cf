/*
 * Asks the database manager repository to clean the database, subscribing on the background
 * executor and delivering completion or error through the UI thread scheduler.
 */
package com.veldara.nomasxt.domain.usecases.user

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.repository.DatabaseManagerRepository

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class CleanDBUseCase(
    private val databaseManagerRepository: DatabaseManagerRepository,
    private val executionScheduler: BackgroundExecutor,
    private val uiSchedulerExecutor: UiThreadExecutor
) {
    /**
     * Nothing is wrapped or retried, so an error from cleanDB reaches the subscriber unchanged.
     */
    fun execute(): Completable {
        return databaseManagerRepository.cleanDB()
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.scheduler)
    }
}
