/*
 * Assembles a BlackListPresenter for a given view by wiring blacklist use cases to a repository,
 * executors and local storage. Every dependency is a lazy property, so nothing is built until
 * get() first runs. Later calls to get() return new presenters that share the same cached use
 * cases, repository and executors.
 */
package com.veldara.nomasxt.presentation.providers

import com.example.data.executor.JobExecutor
import com.example.data.executor.UiExecutor
import com.example.data.local.RealmProviderCache
import com.veldara.nomasxt.data.local.PreferenceDataSource
import com.veldara.nomasxt.data.local.RealmLocalDataSource
import com.veldara.nomasxt.data.repository.BlackListDataRepository
import com.veldara.nomasxt.data.repository.UserProfileDataRepository
import com.veldara.nomasxt.data.services.BlackListApiServices
import com.veldara.nomasxt.domain.usecases.blacklist.GetBlackListUseCase
import com.veldara.nomasxt.domain.usecases.blacklist.SetBlackListUseCase
import com.veldara.nomasxt.domain.usecases.blacklist.SetDBVersionUseCase
import com.veldara.nomasxt.domain.usecases.user.GetUserIdUseCase
import com.veldara.nomasxt.presentation.contracts.BlackListContract
import com.veldara.nomasxt.presentation.factory.ApiServiceFactory
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.presenters.BlackListPresenter
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver

class BlackListPresenterProvider(
        private val view: BlackListContract.View,
        private val genericMethodsView: GenericMethodsView,
        private val commonStringsResolver: CommonStringsResolver,
        private val preferenceDataSource: PreferenceDataSource

) {

    /**
     * One JobExecutor instance, created on first use, is passed to all three blacklist use cases
     * together with the shared UiExecutor.
     */
    private val jobExecutor by lazy {
        JobExecutor()
    }

    private val uiExecutor by lazy {
        UiExecutor()
    }

    /**
     * Created only when blackListRepository is first resolved, together with its own
     * RealmProviderCache.
     */
    private val realmLocalDataSource by lazy {
        RealmLocalDataSource(RealmProviderCache())
    }


    /**
     * A single repository is shared by the get, set and DB-version use cases. It combines a remote
     * service that ApiServiceFactory makes from BlackListApiServices, the Realm source and the
     * preferences passed to the constructor.
     */
    private val blackListRepository by lazy {
        BlackListDataRepository(
                ApiServiceFactory().makeConnectionApiService(BlackListApiServices::class.java),
                realmLocalDataSource,
                preferenceDataSource)
    }


    /**
     * Instance of the user profile repository
     */
    private val userProfileDataRepository by lazy {
        // Built from the preferences with null as its second argument, and used only by
        // getUserIdUseCase.
        UserProfileDataRepository(preferenceDataSource, null)
    }


    private val getBlackListUseCase by lazy {
        GetBlackListUseCase(blackListRepository, commonStringsResolver, jobExecutor, uiExecutor)
    }

    private val setBlackListUseCase by lazy {
        SetBlackListUseCase(blackListRepository, jobExecutor, uiExecutor)
    }

    private val setDBVersionUseCase by lazy {
        SetDBVersionUseCase(blackListRepository, jobExecutor, uiExecutor)
    }

    /**
     * Unlike the three blacklist use cases, this one receives no executors and no string resolver.
     */
    private val getUserIdUseCase by lazy {
        GetUserIdUseCase(userProfileDataRepository)
    }



    /**
     * Each call creates a new presenter, but the use cases it receives are the lazily cached ones,
     * so presenters from the same provider share them. The first call triggers construction of the
     * whole chain of lazy dependencies.
     */
    fun get(): BlackListPresenter {
        return BlackListPresenter(
                view,
                getBlackListUseCase,
                setBlackListUseCase,
                setDBVersionUseCase,
                genericMethodsView,
                commonStringsResolver,
                getUserIdUseCase)
    }

}
