/*
 * Builds a HelpPresenter by wiring use cases for the user id, sending help comments, reading user
 * profile info and loading the local incidence catalog. The four use cases are created eagerly
 * when the provider is constructed, and the three that run asynchronously each get their own
 * JobExecutor and UiExecutor. The Realm source and the properties repository are lazy but are
 * forced during that same construction. get() then passes these shared instances to each new
 * presenter.
 */
package com.veldara.nomasxt.presentation.providers

import com.example.data.executor.JobExecutor
import com.example.data.executor.UiExecutor
import com.example.data.local.RealmProviderCache
import com.veldara.nomasxt.data.local.PreferenceDataSource
import com.veldara.nomasxt.data.local.RealmLocalDataSource
import com.veldara.nomasxt.data.repository.HelpDataRepository
import com.veldara.nomasxt.data.repository.PropertiesDataRepository
import com.veldara.nomasxt.data.repository.UserProfileDataRepository
import com.veldara.nomasxt.data.services.HelpApiServices
import com.veldara.nomasxt.domain.usecases.SendHelpCommentsUseCase
import com.veldara.nomasxt.domain.usecases.properties.GetLocalIncidenceCatalogUseCase
import com.veldara.nomasxt.domain.usecases.user.GetUserIdUseCase
import com.veldara.nomasxt.domain.usecases.user.GetUserProfileInfoUseCase
import com.veldara.nomasxt.presentation.contracts.HelpContract
import com.veldara.nomasxt.presentation.factory.ApiServiceFactory
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.presenters.HelpPresenter
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver

/**
 * The providers are some kind of injectors that build the presenter with the instances it needs
 * @property view is the view interface that we need to instance the presenter
 * @property commonStringsResolver is the string resolver that we need to instance the presenter
 * @property preferenceDataSource Class to manipulate data from a SharedPreference
 */
class HelpPresenterProvider(
    private val view: HelpContract.View,
    private val genericMethodsView: GenericMethodsView,
    private val commonStringsResolver: CommonStringsResolver,
    private val preferenceDataSource: PreferenceDataSource
) {

    /**
     * One Realm source is shared by the properties repository and the Realm-backed user profile
     * repository, so both read through the same RealmProviderCache.
     */
    private val realmLocalDataSource by lazy {
        RealmLocalDataSource(RealmProviderCache())
    }

    /**
     * Built with a null API service, so only its local data source is supplied.
     * getLocalIncidenceCatalogUseCase is its only user in this provider.
     */
    private val propertiesDataRepository by lazy {

        PropertiesDataRepository(
            propertiesApiServices = null,
            localDataSource = realmLocalDataSource
        )
    }
    /**
     * Eager initializers run in declaration order, so the lazy properties above must stay declared
     * before these lines; a lazy delegate declared below an initializer that reads it would be
     * read before it is assigned. This preference-backed repository is a separate instance from
     * the one inside getUserProfileInfoUseCase.
     */
    private val getUserIdUseCase = GetUserIdUseCase(userProfileRepository = UserProfileDataRepository(preferenceDataSource, null))
    /**
     * The help repository gets a remote service made from HelpApiServices, and the string resolver
     * here is the same instance the presenter receives.
     */
    private val sendHelpCommentsUseCase = SendHelpCommentsUseCase(
        HelpDataRepository(ApiServiceFactory().makeConnectionApiService(HelpApiServices::class.java)),
        commonStringsResolver,
        JobExecutor(),
        UiExecutor()
    )
    /**
     * Uses a second UserProfileDataRepository, built from the Realm source with null preferences,
     * the reverse of the one behind getUserIdUseCase. Reading realmLocalDataSource here forces
     * that lazy value while the provider is being constructed.
     */
    private val getUserProfileInfoUseCase = GetUserProfileInfoUseCase(
        UserProfileDataRepository(
            null,
            realmLocalDataSource
        ),
        executionScheduler = JobExecutor(),
        uiSchedulerExecutor = UiExecutor()
    )
    private val getLocalIncidenceCatalogUseCase = GetLocalIncidenceCatalogUseCase(
        propertiesRepository = propertiesDataRepository,
        executionScheduler = JobExecutor(),
        uiSchedulerExecutor = UiExecutor()
    )


    /**
     * Each call returns a new presenter, but all of them share the use case instances created with
     * this provider.
     */
    fun get(): HelpPresenter {
        return HelpPresenter(
            view,
            genericMethodsView,
            commonStringsResolver,
            getUserIdUseCase,
            sendHelpCommentsUseCase,
            getUserProfileInfoUseCase,
            getLocalIncidenceCatalogUseCase
        )
    }

}
