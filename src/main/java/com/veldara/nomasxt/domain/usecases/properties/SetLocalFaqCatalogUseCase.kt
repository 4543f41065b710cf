/*
 * Saves a FAQ catalog locally through the properties repository, returning a Completable that runs
 * on the background executor and signals completion or error on the UI scheduler.
 */
package com.veldara.nomasxt.domain.usecases.properties

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.response.FaqCatalogResponse
import com.veldara.nomasxt.domain.repository.PropertiesRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SetLocalFaqCatalogUseCase (private val propertiesRepository: PropertiesRepository,
                            private val executionScheduler: BackgroundExecutor,
                            private val uiSchedulerExecutor: UiThreadExecutor
                            ) {
                            data class Params(val catalog: List<FaqCatalogResponse>)
    /**
     * An empty list is passed through as is; what an empty save does is decided by the repository,
     * not here.
     */
    fun execute(params: Params): Completable  {
        return propertiesRepository.setLocalFaqCatalog(params.catalog)
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.getScheduler())
    }
}
