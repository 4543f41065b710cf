/*
 * Reads the locally stored incidence catalog through the properties repository as a Single,
 * subscribing on the background executor and delivering the list or error on the UI scheduler.
 */
package com.veldara.nomasxt.domain.usecases.properties

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse
import com.veldara.nomasxt.domain.repository.PropertiesRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetLocalIncidenceCatalogUseCase constructor(private val propertiesRepository: PropertiesRepository,
                                   private val executionScheduler: BackgroundExecutor,
                                   private val uiSchedulerExecutor: UiThreadExecutor
) {
    fun execute() : Single<List<PropertiesCatalogResponse>> {
        // Schedulers.from builds a new Scheduler on every execute() call, but each one is backed
        // by the same injected executor, so the work shares its threads.
        return propertiesRepository.getLocalIncidenceCatalog()
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.getScheduler())
    }
}
