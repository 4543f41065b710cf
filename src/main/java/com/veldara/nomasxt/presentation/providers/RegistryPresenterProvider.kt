/*
 * Builds a RegistryPresenter by wiring its use cases, repositories, data sources and executors by
 * hand, starting from five collaborators the caller passes in. Each dependency is a `lazy`
 * property, so nothing is built until `get()` first reads it. After that, each property returns
 * the same cached instance. Most use cases share one JobExecutor, one UiExecutor and one
 * RealmLocalDataSource, but the legacy-report and report-number use cases each build their own
 * executor pair. Calling `get()` more than once gives distinct presenters that share these cached
 * dependencies.
 */
package com.veldara.nomasxt.presentation.providers

import com.example.data.executor.JobExecutor
import com.example.data.executor.UiExecutor
import com.example.data.local.RealmProviderCache
import com.veldara.nomasxt.data.local.PreferenceDataSource
import com.veldara.nomasxt.data.local.RealmLocalDataSource
import com.veldara.nomasxt.data.local.SqlLegacyLocalDataSource
import com.veldara.nomasxt.data.repository.DatabaseManagerDataRepository
import com.veldara.nomasxt.data.repository.LegacyDataRepository
import com.veldara.nomasxt.data.repository.PropertiesDataRepository
import com.veldara.nomasxt.data.repository.RegistryDataRepository
import com.veldara.nomasxt.data.repository.ReportNumbersDataRepository
import com.veldara.nomasxt.data.repository.UserProfileDataRepository
import com.veldara.nomasxt.data.services.RegistryApiServices
import com.veldara.nomasxt.data.services.ReportNumberApiServices
import com.veldara.nomasxt.domain.usecases.GetLegacyLocalReportsUseCase
import com.veldara.nomasxt.domain.usecases.LocalReportListNumberUseCase
import com.veldara.nomasxt.domain.usecases.LocalReportNumberUseCase
import com.veldara.nomasxt.domain.usecases.RegistryUserUseCase
import com.veldara.nomasxt.domain.usecases.properties.GetLocalAgeCatalogUseCase
import com.veldara.nomasxt.domain.usecases.properties.GetLocalStateCatalogUseCase
import com.veldara.nomasxt.domain.usecases.user.CleanDBUseCase
import com.veldara.nomasxt.domain.usecases.user.SetRegistryViewStatusUseCase
import com.veldara.nomasxt.domain.usecases.user.SetUserIdUseCase
import com.veldara.nomasxt.domain.usecases.user.SetUserProfileInfoUseCase
import com.veldara.nomasxt.presentation.contracts.RegistryContract
import com.veldara.nomasxt.presentation.factory.ApiServiceFactory
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.presenters.RegistryPresenter
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver
import com.veldara.nomasxt.presentation.resolver.SqlLocalDataSource

class RegistryPresenterProvider(
    private val view: RegistryContract.View,
    private val genericMethodsView: GenericMethodsView,
    private val commonStringsResolver: CommonStringsResolver,
    private val preferenceDataSource: PreferenceDataSource,
    private val sqlLocalDataSource: SqlLocalDataSource
) {
    /**
     * Built once on first access and shared by every use case here that names `jobExecutor`, so
     * those use cases run their background work through a single executor instance.
     */
    private val jobExecutor: JobExecutor by lazy  {
        JobExecutor()
    }

    private val uiExecutor: UiExecutor by lazy  {
        UiExecutor()
    }

    /**
     * This single Realm source sits behind the user profile, properties, database manager and both
     * report-number repositories, so all of them go through one instance backed by one
     * RealmProviderCache.
     */
    private val realmLocalDataSource: RealmLocalDataSource by lazy  {
        RealmLocalDataSource(RealmProviderCache())
    }

    private val userProfileDataRepository: UserProfileDataRepository by lazy  {
        UserProfileDataRepository(preferenceDataSource, realmLocalDataSource)
    }

    /**
     * A new ApiServiceFactory is created here to build the service for the RegistryApiServices
     * interface. The result is kept only inside this repository.
     */
    private val registryRepository: RegistryDataRepository by lazy  {
        RegistryDataRepository(ApiServiceFactory().makeConnectionApiService(RegistryApiServices::class.java))
    }

    private val propertiesDataRepository: PropertiesDataRepository by lazy  {
        // Null fills the first constructor argument and only the local source is named. The age
        // and state catalog use cases both read through this one repository.
        PropertiesDataRepository(null, localDataSource = realmLocalDataSource)
    }

    private val setRegistryViewStatusUseCase: SetRegistryViewStatusUseCase by lazy  {
        SetRegistryViewStatusUseCase(userProfileDataRepository, jobExecutor, uiExecutor)
    }

    private val setUserIdUseCase: SetUserIdUseCase by lazy  {
        SetUserIdUseCase(userProfileDataRepository, jobExecutor, uiExecutor)
    }

    private val setUserProfileInfoUseCase:SetUserProfileInfoUseCase by lazy {
        SetUserProfileInfoUseCase(userProfileDataRepository, jobExecutor, uiExecutor)
    }

    private val registryUserUseCase: RegistryUserUseCase by lazy  {
        RegistryUserUseCase(registryRepository, commonStringsResolver, jobExecutor, uiExecutor)
    }

    private val getLocalAgeCatalogUseCase: GetLocalAgeCatalogUseCase by lazy  {
        GetLocalAgeCatalogUseCase(propertiesDataRepository, jobExecutor, uiExecutor)
    }

    private val getLocalStateCatalogUseCase: GetLocalStateCatalogUseCase by lazy  {
        GetLocalStateCatalogUseCase(propertiesDataRepository, jobExecutor, uiExecutor)
    }

    private val cleanDBUseCase: CleanDBUseCase by lazy  {
        // The DatabaseManagerDataRepository is constructed inline rather than held in its own
        // property. It is therefore built once, when `cleanDBUseCase` is first accessed.
        CleanDBUseCase(DatabaseManagerDataRepository(realmLocalDataSource),
            jobExecutor, uiExecutor)
    }

    /**
     * This ReportNumbersDataRepository gets null for its first argument and only the shared Realm
     * source. It is a separate instance from the one built for `localReportNumberUseCase`.
     */
    private val localReportListNumberUseCase: LocalReportListNumberUseCase by lazy {
        LocalReportListNumberUseCase(
            ReportNumbersDataRepository(
                null,
                localDataSource = realmLocalDataSource
            ),
            jobExecutor,
            uiExecutor)
    }

    /**
     * Unlike most use cases here, this one gets freshly constructed JobExecutor and UiExecutor
     * instances instead of the shared lazy ones. Its repository reads through the SQL-backed
     * source given to the constructor.
     */
    private val legacyLocalReportsUseCase: GetLegacyLocalReportsUseCase by lazy {
        GetLegacyLocalReportsUseCase(
            LegacyDataRepository(SqlLegacyLocalDataSource(sqlLocalDataSource)),
            JobExecutor(),
            UiExecutor()
        )
    }

    /**
     * This builds its own ReportNumbersDataRepository with an API service from a new factory plus
     * the shared Realm source. It also uses its own new executor pair rather than the shared ones.
     */
    private val localReportNumberUseCase: LocalReportNumberUseCase by lazy {
        LocalReportNumberUseCase(
            ReportNumbersDataRepository(
                reportNumberApiServices = ApiServiceFactory().makeConnectionApiService(
                    ReportNumberApiServices::class.java),
                localDataSource = realmLocalDataSource
            ),
            JobExecutor(),
            UiExecutor()
        )
    }


    /**
     * Reading each lazy property here forces the whole graph to be built on the first call. The
     * arguments are positional, so their order must match RegistryPresenter's constructor exactly.
     * For example, swapping two use cases of different types would fail to compile, while swapping
     * two of the same type would compile but misroute calls.
     */
    fun get() = RegistryPresenter(
        view,
        genericMethodsView,
        commonStringsResolver,
        setRegistryViewStatusUseCase,
        registryUserUseCase,
        setUserIdUseCase,
        getLocalAgeCatalogUseCase,
        getLocalStateCatalogUseCase,
        cleanDBUseCase,
        localReportListNumberUseCase,
        setUserProfileInfoUseCase,
        legacyLocalReportsUseCase,
        localReportNumberUseCase,
    )
}
