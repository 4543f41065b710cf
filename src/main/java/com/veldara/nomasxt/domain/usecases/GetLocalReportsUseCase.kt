/*
 * Loads the locally stored reports as request models from the reports repository, running the
 * query on the background executor and emitting on the UI scheduler.
 */
package com.veldara.nomasxt.domain.usecases

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest
import com.veldara.nomasxt.domain.repository.ReportsRepository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Use case get number reports
 *
 */
class GetLocalReportsUseCase (private val reportsRepository: ReportsRepository,
                              private val executionScheduler: BackgroundExecutor,
                              private val uiSchedulerExecutor: UiThreadExecutor) {

    //Execute the use case
    fun execute(): Single<List<ReportNumberInfoRequest>> {
        // Schedulers.from wraps the executor as an RxJava scheduler on each call; observeOn moves
        // both success and error signals onto the UI scheduler.
        return this.reportsRepository.getLocalReports()
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.getScheduler())
    }
}
