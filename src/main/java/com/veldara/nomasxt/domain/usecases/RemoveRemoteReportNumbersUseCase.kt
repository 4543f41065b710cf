/*
 * Removes a reported number remotely: execute wraps the user id and MSISDN from Params, together
 * with the injected StringsResolver, in a RemoveReportNumberRequest and hands it to
 * ReportNumbersRepository.removeRemoteReportNumber. Unlike RemoveLocalReportNumberUseCase, which
 * passes only the MSISDN and returns a Completable, this call yields a typed response inside a
 * Single.
 */
package com.veldara.nomasxt.domain.usecases

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.request.RemoveReportNumberRequest
import com.veldara.nomasxt.domain.models.response.RemoveReportNumberResponse
import com.veldara.nomasxt.domain.repository.ReportNumbersRepository
import com.veldara.nomasxt.domain.resolver.StringsResolver

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Dependencies are constructor-injected and immutable, so the instance keeps no state between
 * execute calls.
 */
class RemoveRemoteReportNumbersUseCase(
    private val reportNumbersRepository: ReportNumbersRepository,
    private val resourceManager: StringsResolver,
    private val executionScheduler: BackgroundExecutor,
    private val uiSchedulerExecutor: UiThreadExecutor
) {

    /**
     * Subscription moves to the background executor, and the response is observed on the UI
     * scheduler.
     */
    fun execute(params: Params): Single<RemoveReportNumberResponse> =
        reportNumbersRepository
            .removeRemoteReportNumber(
                removeReportNumberRequest = RemoveReportNumberRequest(
                    userId = params.userId,
                    reportedMsisdn = params.reportedMsisdn,
                    resourceManager = resourceManager
                )
            )
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.scheduler)

    /**
     * Both fields are non-null, unlike the registration Params, and go into the request unchanged.
     */
    data class Params(
        val userId: String,
        val reportedMsisdn: String
    )
}
