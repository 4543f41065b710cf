/*
 * Deletes a locally stored report number by handing the MSISDN from Params straight to
 * ReportNumbersRepository.removeLocalReportNumber, with no request object or string resolver
 * involved.
 */
package com.veldara.nomasxt.domain.usecases

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.repository.ReportNumbersRepository

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class RemoveLocalReportNumberUseCase(
    private val reportNumbersRepository: ReportNumbersRepository,
    private val executionScheduler: BackgroundExecutor,
    private val uiSchedulerExecutor: UiThreadExecutor
) {

    /**
     * Returns a Completable rather than a response: subscription goes to the background executor,
     * and completion or error arrives on the UI scheduler.
     */
    fun execute(params: Params): Completable =
        reportNumbersRepository
            .removeLocalReportNumber(
                reportedMsisdn = params.reportedMsisdn
            )
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.scheduler)

    data class Params(
        val reportedMsisdn: String
    )
}
