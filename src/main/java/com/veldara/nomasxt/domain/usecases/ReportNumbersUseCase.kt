/*
 * Submits a reported number remotely: execute copies the user id, MSISDN and label from Params
 * into a ReportNumberRequest alongside the injected StringsResolver, and passes it to
 * ReportNumbersRepository.addRemoteReportNumber. The caller gets the repository's Single back with
 * subscription moved to the background executor and delivery set on the UI scheduler.
 */
package com.veldara.nomasxt.domain.usecases

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.request.ReportNumberRequest
import com.veldara.nomasxt.domain.models.response.ReportNumberResponse
import com.veldara.nomasxt.domain.repository.ReportNumbersRepository
import com.veldara.nomasxt.domain.resolver.StringsResolver

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Uses the same repository type as the two removal use cases; this one differs in calling
 * addRemoteReportNumber and in carrying a label.
 */
class ReportNumbersUseCase(
    private val reportNumbersRepository: ReportNumbersRepository,
    private val resourceManager: StringsResolver,
    private val executionScheduler: BackgroundExecutor,
    private val uiSchedulerExecutor: UiThreadExecutor
) {

    /**
     * Subscription runs on the background executor, and the response or error comes back on the UI
     * scheduler.
     */
    fun execute(params: Params): Single<ReportNumberResponse> =
        reportNumbersRepository
            .addRemoteReportNumber(
                reportNumberRequest = ReportNumberRequest(
                    userId = params.userId,
                    reportedMsisdn = params.reportedMsisdn,
                    label = params.label,
                    resourceManager = resourceManager
                )
            )
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.scheduler)

    /**
     * label is the only field beyond the removal Params; all three are non-null and are passed
     * through without checks.
     */
    data class Params(
        val userId: String,
        val reportedMsisdn: String,
        val label: String
    )
}
