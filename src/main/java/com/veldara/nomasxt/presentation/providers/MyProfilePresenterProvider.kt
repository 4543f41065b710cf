/*
 * Assembles a MyProfilePresenter by wiring its use cases to repositories, data sources and
 * executors. Every dependency is a lazy property, so nothing is built until get() first reaches
 * it, and each is then built once per provider instance. One JobExecutor and one UiExecutor are
 * shared by every use case that takes executors, and one RealmLocalDataSource backs both the
 * profile and properties repositories. Calling get() more than once yields new presenters that
 * share the same use case instances.
 */
package com.veldara.nomasxt.presentation.providers

import com.example.data.executor.JobExecutor
import com.example.data.executor.UiExecutor
import com.example.data.local.RealmProviderCache
import com.veldara.nomasxt.data.local.PreferenceDataSource
import com.veldara.nomasxt.data.local.RealmLocalDataSource
import com.veldara.nomasxt.data.repository.PropertiesDataRepository
import com.veldara.nomasxt.data.repository.RegistryDataRepository
import com.veldara.nomasxt.data.repository.UserProfileDataRepository
import com.veldara.nomasxt.data.services.RegistryApiServices
import com.veldara.nomasxt.domain.usecases.RegistryUserUseCase
import com.veldara.nomasxt.domain.usecases.properties.GetLocalAgeCatalogUseCase
import com.veldara.nomasxt.domain.usecases.properties.GetLocalStateCatalogUseCase
import com.veldara.nomasxt.domain.usecases.user.GetUserIdUseCase
import com.veldara.nomasxt.domain.usecases.user.GetUserProfileInfoUseCase
import com.veldara.nomasxt.domain.usecases.user.SetUserProfileInfoUseCase
import com.veldara.nomasxt.presentation.contracts.MyProfileContract
import com.veldara.nomasxt.presentation.factory.ApiServiceFactory
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.presenters.MyProfilePresenter
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver

/**
 * View, genericMethodsView and commonStringsResolver pass straight into the presenter;
 * commonStringsResolver also feeds the registry use case, and preferenceDataSource reaches only
 * the profile repository.
 */
class MyProfilePresenterProvider(
        private val view: MyProfileContract.View,
        private val genericMethodsView: GenericMethodsView,
        private val commonStringsResolver: CommonStringsResolver,
        private val preferenceDataSource: PreferenceDataSource) {

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first reads still construct a
     * single executor for all use cases.
     */
    private val jobExecutor : JobExecutor by lazy {
        JobExecutor()
    }

    private val uiExecutor : UiExecutor by lazy {
        UiExecutor()
    }

    /**
     * Built only when registryUserUseCase is first read, which happens inside get(), so the API
     * service is created on the first get() call.
     */
    private val registryRepository: RegistryDataRepository by lazy {
        RegistryDataRepository(ApiServiceFactory()
                .makeConnectionApiService(RegistryApiServices::class.java))
    }

    private val realmLocalDataSource : RealmLocalDataSource by lazy {
        RealmLocalDataSource(RealmProviderCache())
    }

    private val userProfileDataRepository : UserProfileDataRepository by lazy {
        // The user id comes from the preferences, the profile from the local data source.
        UserProfileDataRepository(preferenceDataSource, realmLocalDataSource)
    }

    private val propertiesDataRepository : PropertiesDataRepository by lazy {
        PropertiesDataRepository(null, realmLocalDataSource)
    }

    private val getUserProfileInfoUseCase : GetUserProfileInfoUseCase by lazy {
        GetUserProfileInfoUseCase(userProfileDataRepository, jobExecutor, uiExecutor)
    }

    private val getLocalAgeCatalogUseCase : GetLocalAgeCatalogUseCase by lazy {
        GetLocalAgeCatalogUseCase(propertiesDataRepository, jobExecutor, uiExecutor)
    }

    private val getLocalStateCatalogUseCase : GetLocalStateCatalogUseCase by lazy {
        GetLocalStateCatalogUseCase(propertiesDataRepository, jobExecutor, uiExecutor)
    }

    private val setUserProfileInfoUseCase : SetUserProfileInfoUseCase by lazy {
        SetUserProfileInfoUseCase(userProfileDataRepository, jobExecutor, uiExecutor)
    }

    /**
     * Unlike the other use cases this one receives no executors, only the repository.
     */
    private val getUserIdUseCase : GetUserIdUseCase by lazy {
        GetUserIdUseCase(userProfileDataRepository)
    }

    private val registryUserUseCase : RegistryUserUseCase by lazy {
        RegistryUserUseCase(registryRepository, commonStringsResolver, jobExecutor, uiExecutor)
    }

    /**
     * Passing each lazy use case here forces its whole chain to be constructed; the arguments are
     * positional, so their order must follow the MyProfilePresenter constructor.
     */
    fun get() : MyProfilePresenter {
        return MyProfilePresenter(view, genericMethodsView,
                getUserProfileInfoUseCase, getLocalAgeCatalogUseCase, getLocalStateCatalogUseCase,
                setUserProfileInfoUseCase, registryUserUseCase, getUserIdUseCase, commonStringsResolver)
    }
}
