/*
 * Registers a user by copying the caller's Params into a RegistryRequest and passing it, along
 * with the target URL, to RegistryRepository.registryUser, then returning that Single with its
 * scheduling set. The injected StringsResolver is never used by the use case itself; it travels
 * inside each request.
 */
package com.veldara.nomasxt.domain.usecases

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.request.RegistryRequest
import com.veldara.nomasxt.domain.models.response.RegistryResponse
import com.veldara.nomasxt.domain.repository.RegistryRepository
import com.veldara.nomasxt.domain.resolver.StringsResolver

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * All dependencies are immutable constructor values, so one instance can serve any number of
 * execute calls without sharing per-call state.
 */
class RegistryUserUseCase(
    private val registryRepository: RegistryRepository,
    private val resourceManager: StringsResolver,
    private val executionScheduler: BackgroundExecutor,
    private val uiSchedulerExecutor: UiThreadExecutor
) {

    /**
     * The request object is built when execute is called. Subscription runs on the background
     * executor, and the result or error is delivered on the UI scheduler.
     */
    fun execute(params: Params): Single<RegistryResponse> =
        registryRepository
            .registryUser(
                registryRequest = RegistryRequest(
                    email = params.email,
                    stateId = params.stateId,
                    ageId = params.ageId,
                    genderId = params.gender,
                    token = params.token,
                    userId = params.userId,
                    stringsResolver = resourceManager
                ),
                url = params.url
            )
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.scheduler)

    /**
     * Every field except url is nullable and is copied into the request as it is, with gender
     * landing in genderId; url does not go into RegistryRequest but is passed to the repository as
     * a separate argument.
     */
    data class Params(
        val email: String?,
        val stateId: Int?,
        val ageId: Int?,
        val gender: Int?,
        val token: String?,
        val userId: String?,
        val url: String
    )
}
