/*
 * Stores an age catalog locally through the properties repository and reports only completion or
 * failure as a Completable, subscribed on the background executor and observed on the UI
 * scheduler.
 */
package com.veldara.nomasxt.domain.usecases.properties

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse
import com.veldara.nomasxt.domain.repository.PropertiesRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SetLocalAgeCatalogUseCase (private val propertiesRepository: PropertiesRepository,
                            private val executionScheduler: BackgroundExecutor,
                            private val uiSchedulerExecutor: UiThreadExecutor
                            ) {
                            /**
                             * As a data class, two Params holding equal lists compare equal;
                             * execute() passes the list reference to the repository unchanged.
                             */
                            data class Params(val ageCatalog: List<PropertiesCatalogResponse>)
    fun execute(params: Params): Completable  {
        return propertiesRepository.setLocalAgeCatalog(params.ageCatalog)
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.getScheduler())
    }
}
