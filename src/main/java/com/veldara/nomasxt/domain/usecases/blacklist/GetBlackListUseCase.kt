/*
 * Fetches the black list for a user as a Single, wrapping the user id and the strings resolver
 * into a request, subscribing on a background executor and emitting the response on the UI
 * scheduler.
 */
package com.veldara.nomasxt.domain.usecases.blacklist

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.request.GenericRequest
import com.veldara.nomasxt.domain.models.response.BlackListResponse
import com.veldara.nomasxt.domain.repository.BlackListRepository
import com.veldara.nomasxt.domain.resolver.StringsResolver

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetBlackListUseCase(
    private val blackListRepository: BlackListRepository,
    private val resourceManager: StringsResolver,
    private val executionScheduler: BackgroundExecutor,
    private val uiSchedulerExecutor: UiThreadExecutor
) {

    data class Params(val userId: String)

    fun execute(params: Params): Single<BlackListResponse> {
        /**
         * Schedulers.from wraps the background executor as an RxJava scheduler, so the
         * subscription work runs on that executor's threads.
         */
        return blackListRepository.getBlackList(GenericRequest(params.userId, resourceManager))
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.scheduler)
    }
}
