/*
 * Fetches properties from the repository as one PropertiesResponse rather than a list, with
 * subscription on the background executor and delivery on the UI scheduler.
 */
package com.veldara.nomasxt.domain.usecases.properties

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.response.PropertiesResponse
import com.veldara.nomasxt.domain.repository.PropertiesRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetPropertiesUseCase constructor(private val propertiesRepository: PropertiesRepository,
                                   private val executionScheduler: BackgroundExecutor,
                                   private val uiSchedulerExecutor: UiThreadExecutor
) {
    fun execute() : Single<PropertiesResponse> {
        // The repository call runs synchronously on the caller's thread and only returns the
        // Single; the scheduler operators take effect when it is subscribed.
        return propertiesRepository.getProperties()
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.getScheduler())

    }
}
