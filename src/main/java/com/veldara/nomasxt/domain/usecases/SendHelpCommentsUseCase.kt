/*
 * Sends help comments: execute maps Params one to one onto a HelpCommentsRequest, adds the
 * injected StringsResolver, and returns the Single from HelpRepository.sendHelpComments with
 * scheduling applied. Each call builds a new request, and the class keeps no state between calls.
 */
package com.veldara.nomasxt.domain.usecases

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.request.HelpCommentsRequest
import com.veldara.nomasxt.domain.models.response.HelpCommentsResponse
import com.veldara.nomasxt.domain.repository.HelpRepository
import com.veldara.nomasxt.domain.resolver.StringsResolver

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Takes the same executor pair as the other use cases, so every execute result is observed on the
 * UI scheduler.
 */
class SendHelpCommentsUseCase(
    private val helpRepository: HelpRepository,
    private val resourceManager: StringsResolver,
    private val executionScheduler: BackgroundExecutor,
    private val uiSchedulerExecutor: UiThreadExecutor
) {

    /**
     * Subscription happens off the UI thread on the background executor, and the result is
     * delivered on the UI scheduler.
     */
    fun execute(params: Params): Single<HelpCommentsResponse> =
        helpRepository
            .sendHelpComments(
                HelpCommentsRequest(
                    userId = params.userId,
                    type = params.type,
                    idIncidence = params.idIncidence,
                    email = params.email,
                    comments = params.comments,
                    resourceManager = resourceManager
                )
            )
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.scheduler)

    /**
     * Only idIncidence may be null; type is a plain Int whose meaning is not set here, and every
     * field is forwarded to the request without validation.
     */
    data class Params(
        val userId: String,
        val type: Int,
        val idIncidence: Int?,
        val email: String,
        val comments: String
    )
}
