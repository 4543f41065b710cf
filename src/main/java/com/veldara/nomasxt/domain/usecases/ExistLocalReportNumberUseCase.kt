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
class ExistLocalReportNumberUseCase(private val reportNumbersRepository: ReportNumbersRepository,
                                    private val executionScheduler: BackgroundExecutor,
                                    private val uiSchedulerExecutor: UiThreadExecutor) {

    //Execute the use case
    fun execute(params: Params): Single<Boolean> {

        // The repository method is called on the caller's thread when execute runs. Only the
        // subscription work moves to the background executor, and the Boolean arrives on the UI
        // thread. Only userId and reportedMsisdn from Params are supplied.
        return this.reportNumbersRepository.existLocalReportNumber(ReportNumberInfoRequest(params.userId, params.reportedMsisdn))
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.getScheduler())
    }

    /**
     * Data used when call to use case
     *
     * @property userId User msisdn
     * @property reportedMsisdn number reported
     */
    data class Params(val userId: String,
                      val reportedMsisdn: String)

}
