/*
 * Returns the report numbers the repository marks as pending, fetched on the background executor
 * and delivered on the UI scheduler; unlike its sibling use cases it takes no Params.
 */
package com.veldara.nomasxt.domain.usecases

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest
import com.veldara.nomasxt.domain.repository.ReportNumbersRepository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Use case for Report number.
 */
class PendingReportNumberUseCase(private val reportNumbersRepository: ReportNumbersRepository,
                                 private val executionScheduler: BackgroundExecutor,
                                 private val uiSchedulerExecutor: UiThreadExecutor) {

    //Execute the use case
    fun execute(): Single<List<ReportNumberInfoRequest>> {

        // subscribeOn moves the repository call off the caller's thread; observeOn delivers the
        // list, or any repository error, to the UI thread.
        return this.reportNumbersRepository.pendingReportNumber()
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.getScheduler())
    }

}
