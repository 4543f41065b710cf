/*
 * Reads the locally stored state catalog from the properties repository, running the subscription
 * on the background executor and handing the result to the UI scheduler.
 */
package com.veldara.nomasxt.domain.usecases.properties

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse
import com.veldara.nomasxt.domain.repository.PropertiesRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetLocalStateCatalogUseCase constructor(private val propertiesRepository: PropertiesRepository,
                                   private val executionScheduler: BackgroundExecutor,
                                   private val uiSchedulerExecutor: UiThreadExecutor
) {
    fun execute() : Single<List<PropertiesCatalogResponse>> {
        // Errors are delivered on the UI scheduler as well, so a subscriber's error handler runs
        // there and may touch UI state directly.
        return propertiesRepository.getLocalStateCatalog()
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.getScheduler())
    }
}
