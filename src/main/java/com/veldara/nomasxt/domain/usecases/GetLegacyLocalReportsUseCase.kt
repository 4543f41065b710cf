/*
 * Reads the locally held legacy reports as plain strings off the UI thread and returns them on the
 * UI scheduler.
 */
package com.veldara.nomasxt.domain.usecases

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.repository.LegacyRepository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Use case get list reports legacy
 *
 */
class GetLegacyLocalReportsUseCase (private val legacyRepository: LegacyRepository,
                                    private val executionScheduler: BackgroundExecutor,
                                    private val uiSchedulerExecutor: UiThreadExecutor) {

    //Execute the use case
    fun execute(): Single<List<String>> {
        // Work starts only on subscribe; subscribeOn runs the repository query on the background
        // executor, and observeOn delivers the list or error to the UI thread.
        return this.legacyRepository.getLocalReports()
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.getScheduler())
    }
}
