package com.veldara.nomasxt.domain.usecases

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest
import com.veldara.nomasxt.domain.repository.ReportNumbersRepository

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Use case for Report list of numbers.
 */
class LocalReportListNumberUseCase(private val reportNumbersRepository: ReportNumbersRepository,
                                   private val executionScheduler: BackgroundExecutor,
                                   private val uiSchedulerExecutor: UiThreadExecutor) {

    //Execute the use case
    fun execute(params: Params): Completable {

        // The list goes to the repository unchanged, even when it is empty. The repository work
        // runs on the background executor, and completion or error is delivered on the UI thread.
        return this.reportNumbersRepository.localReportListNumber(params.reportListNumberInfoRequest)
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.getScheduler())
    }

    /**
     * Data used when call to use case
     *
     * @property reportListNumberInfoRequest model with report information (userId, reportedMsisdn, label, date, invoice)
     */
    data class Params(val reportListNumberInfoRequest: List<ReportNumberInfoRequest>)
}
