/*
 * Stores an incidence catalog locally through the properties repository and returns a Completable
 * whose subscription runs on the background executor and whose outcome is delivered on the UI
 * scheduler.
 */
package com.veldara.nomasxt.domain.usecases.properties

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse
import com.veldara.nomasxt.domain.repository.PropertiesRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SetLocalIncidenceCatalogUseCase (private val propertiesRepository: PropertiesRepository,
                            private val executionScheduler: BackgroundExecutor,
                            private val uiSchedulerExecutor: UiThreadExecutor
                            ) {
                            data class Params(val catalog: List<PropertiesCatalogResponse>)
    /**
     * Completable carries no value, so callers learn only that the save finished or failed, and
     * must subscribe for the save to be triggered on the background executor.
     */
    fun execute(params: Params): Completable  {
        return propertiesRepository.setLocalIncidenceCatalog(params.catalog)
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.getScheduler())
    }
}
