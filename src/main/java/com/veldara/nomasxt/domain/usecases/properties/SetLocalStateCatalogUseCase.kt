/*
 * Hands a list of state catalog entries to the properties repository for local storage and returns
 * the resulting Completable, which subscribes on the background executor and reports completion or
 * error on the UI thread scheduler.
 */
package com.veldara.nomasxt.domain.usecases.properties

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse
import com.veldara.nomasxt.domain.repository.PropertiesRepository

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SetLocalStateCatalogUseCase(
    private val propertiesRepository: PropertiesRepository,
    private val executionScheduler: BackgroundExecutor,
    private val uiSchedulerExecutor: UiThreadExecutor
) {

    data class Params(
        val stateCatalog: List<PropertiesCatalogResponse>
    )

    fun execute(params: Params): Completable {
        /**
         * The repository method runs as soon as execute is called; only the subscription work
         * moves onto the executor.
         */
        return propertiesRepository.setLocalStateCatalog(params.stateCatalog)
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.scheduler)
    }
}
