/*
 * Builds a PropertiesPresenter by wiring its whole dependency graph by hand instead of through an
 * injection framework. Every dependency is a lazy property, so nothing is built until get() first
 * runs. Resolving a use case then builds the repository, which builds the API service and the
 * Realm data source. All five use cases share the same repository and the same pair of executors.
 */
package com.veldara.nomasxt.presentation.providers

import com.example.data.executor.JobExecutor
import com.example.data.executor.UiExecutor
import com.example.data.local.RealmProviderCache
import com.veldara.nomasxt.data.local.RealmLocalDataSource
import com.veldara.nomasxt.data.repository.PropertiesDataRepository
import com.veldara.nomasxt.data.services.PropertiesApiServices
import com.veldara.nomasxt.domain.usecases.properties.GetPropertiesUseCase
import com.veldara.nomasxt.domain.usecases.properties.SetLocalAgeCatalogUseCase
import com.veldara.nomasxt.domain.usecases.properties.SetLocalFaqCatalogUseCase
import com.veldara.nomasxt.domain.usecases.properties.SetLocalIncidenceCatalogUseCase
import com.veldara.nomasxt.domain.usecases.properties.SetLocalStateCatalogUseCase
import com.veldara.nomasxt.presentation.contracts.PropertiesContract
import com.veldara.nomasxt.presentation.factory.ApiServiceFactory
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.presenters.PropertiesPresenter
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver

/**
 * The three constructor arguments are not used here and are passed unchanged to every presenter
 * that get() creates.
 */
class PropertiesPresenterProvider(
    private val view: PropertiesContract.View,
    private val genericMethodsView: GenericMethodsView,
    private val commonStringsResolver: CommonStringsResolver
) {
    /**
     * One executor instance per provider, passed to all five use cases together with uiExecutor.
     */
    private val jobExecutor: JobExecutor by lazy {
        JobExecutor()
    }

    private val uiExecutor: UiExecutor by lazy {
        UiExecutor()
    }

    /**
     * Built once per provider with its own RealmProviderCache, and reached only through
     * propertiesRepository.
     */
    private val realmLocalDataSource: RealmLocalDataSource by lazy {
        RealmLocalDataSource(RealmProviderCache())
    }

    /**
     * Combines a remote service made by ApiServiceFactory for PropertiesApiServices with the local
     * source, so reads and catalog writes from every use case go through this one object.
     */
    private val propertiesRepository: PropertiesDataRepository by lazy {
        PropertiesDataRepository(
            ApiServiceFactory().makeConnectionApiService(
                PropertiesApiServices::class.java
        ), realmLocalDataSource)
    }

    private val getPropertiesUseCase: GetPropertiesUseCase  by lazy {
        GetPropertiesUseCase(propertiesRepository, jobExecutor, uiExecutor)
    }

    private val setLocalAgeCatalogUseCase: SetLocalAgeCatalogUseCase by lazy {
        SetLocalAgeCatalogUseCase(propertiesRepository, jobExecutor, uiExecutor)
    }

    private val setLocalStateCatalogUseCase: SetLocalStateCatalogUseCase by lazy {
        SetLocalStateCatalogUseCase(propertiesRepository, jobExecutor, uiExecutor)
    }

    private val setLocalIncidenceCatalogUseCase: SetLocalIncidenceCatalogUseCase by lazy {
        SetLocalIncidenceCatalogUseCase(propertiesRepository, jobExecutor, uiExecutor)
    }

    private val setLocalFaqCatalogUseCase: SetLocalFaqCatalogUseCase by lazy {
        SetLocalFaqCatalogUseCase(propertiesRepository, jobExecutor, uiExecutor)
    }

    /**
     * Each call returns a new presenter, but repeated calls reuse the same use cases, because a
     * lazy value is computed once per provider and its default mode is synchronized.
     */
    fun get(): PropertiesPresenter {
        return PropertiesPresenter(
                view,
                genericMethodsView,
                commonStringsResolver,
                getPropertiesUseCase,
                setLocalAgeCatalogUseCase,
                setLocalStateCatalogUseCase,
                setLocalIncidenceCatalogUseCase,
                setLocalFaqCatalogUseCase
        )
    }
}
