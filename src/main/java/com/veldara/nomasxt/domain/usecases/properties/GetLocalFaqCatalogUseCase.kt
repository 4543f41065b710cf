/*
 * Reads the locally stored FAQ catalog from the properties repository, shifting subscription work
 * onto the background executor and the emitted list onto the UI scheduler.
 */
package com.veldara.nomasxt.domain.usecases.properties

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.response.FaqCatalogResponse
import com.veldara.nomasxt.domain.repository.PropertiesRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetLocalFaqCatalogUseCase constructor(private val propertiesRepository: PropertiesRepository,
                                   private val executionScheduler: BackgroundExecutor,
                                   private val uiSchedulerExecutor: UiThreadExecutor
) {
    fun execute() : Single<List<FaqCatalogResponse>> {
        // Nothing is read in the background until a caller subscribes, because subscribeOn only
        // affects work triggered by subscription.
        return propertiesRepository.getLocalFaqCatalog()
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.getScheduler())

    }
}
