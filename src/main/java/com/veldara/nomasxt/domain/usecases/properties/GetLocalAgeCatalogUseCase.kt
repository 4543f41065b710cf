/*
 * Reads the locally stored age catalog through the properties repository and returns it as a
 * Single, subscribed on the background executor and observed on the UI scheduler.
 */
package com.veldara.nomasxt.domain.usecases.properties

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse
import com.veldara.nomasxt.domain.repository.PropertiesRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetLocalAgeCatalogUseCase constructor(private val propertiesRepository: PropertiesRepository,
                                   private val executionScheduler: BackgroundExecutor,
                                   private val uiSchedulerExecutor: UiThreadExecutor
) {
    fun execute() : Single<List<PropertiesCatalogResponse>> {
        // Because observeOn comes last, any operator a caller chains after execute() also runs on
        // the UI scheduler unless it switches threads again.
        return propertiesRepository.getLocalAgeCatalog()
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.getScheduler())

    }
}
