package com.veldara.nomasxt.domain.usecases

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest
import com.veldara.nomasxt.domain.repository.ReportNumbersRepository

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Use case for Report number.
 */
class LocalReportNumberUseCase(private val reportNumbersRepository: ReportNumbersRepository,
                               private val executionScheduler: BackgroundExecutor,
                               private val uiSchedulerExecutor: UiThreadExecutor) {

    //Execute the use case
    fun execute(params: Params): Completable {

        // The request takes its arguments by position: userId, reportedMsisdn, label, date,
        // invoice. All are Strings, so swapping two would still compile and store wrong values.
        // Saving runs on the background executor, and completion or error arrives on the UI
        // thread.
        return this.reportNumbersRepository.localReportNumber(
            ReportNumberInfoRequest(
                params.userId,
                params.reportedMsisdn,
                params.label,
                params.date,
                params.invoice
            )
        )
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.getScheduler())
    }

    /**
     * Data used when call to use case
     *
     * @property userId User msisdn
     * @property reportedMsisdn number reported
     * @property label Reason reported
     * @property date date number reported
     */
    data class Params(val userId: String,
                      val reportedMsisdn: String,
                      val label: String,
                      val date: String,
                      val invoice: String)
}
