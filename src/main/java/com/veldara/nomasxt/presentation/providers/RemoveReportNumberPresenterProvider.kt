/*
 * Builds a RemoveReportNumberPresenter and the data and use-case objects it depends on, wiring
 * them by hand from the four constructor arguments. Every dependency is a lazy property, so
 * nothing is created until get() first reads it. From then on, each presenter this provider
 * returns shares the same repository and use-case instances.
 */
package com.veldara.nomasxt.presentation.providers

import com.example.data.executor.JobExecutor
import com.example.data.executor.UiExecutor
import com.example.data.local.RealmProviderCache
import com.veldara.nomasxt.data.local.PreferenceDataSource
import com.veldara.nomasxt.data.local.RealmLocalDataSource
import com.veldara.nomasxt.data.repository.ReportNumbersDataRepository
import com.veldara.nomasxt.data.repository.UserProfileDataRepository
import com.veldara.nomasxt.data.services.ReportNumberApiServices
import com.veldara.nomasxt.domain.usecases.RemoveLocalReportNumberUseCase
import com.veldara.nomasxt.domain.usecases.RemoveRemoteReportNumbersUseCase
import com.veldara.nomasxt.domain.usecases.user.GetUserIdUseCase
import com.veldara.nomasxt.presentation.contracts.RemoveReportNumberContract
import com.veldara.nomasxt.presentation.factory.ApiServiceFactory
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.presenters.RemoveReportNumberPresenter
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver

class RemoveReportNumberPresenterProvider(private val view: RemoveReportNumberContract.View,
                                          private val genericMethodsView: GenericMethodsView,
                                          private val commonStringsResolver: CommonStringsResolver,
                                          private val preferenceDataSource: PreferenceDataSource) {

    /**
     * Created once, on first access. The repository below wraps this one instance, so both removal
     * use cases reach local storage through it.
     */
    private val realmLocalDataSource: RealmLocalDataSource by lazy {
        RealmLocalDataSource(RealmProviderCache())
    }

    /**
     * One repository instance is passed to both the remote and the local removal use case. It
     * pairs an API service that ApiServiceFactory builds for ReportNumberApiServices with the
     * local data source above.
     */
    private val reportNumbersRepository: ReportNumbersDataRepository by lazy {
        ReportNumbersDataRepository(ApiServiceFactory().makeConnectionApiService(ReportNumberApiServices::class.java)
                , realmLocalDataSource)
    }

    /**
     * Reached only through getUserIdUseCase, so it is first created when get() builds a presenter.
     */
    private val userProfileDataRepository: UserProfileDataRepository by lazy {
        UserProfileDataRepository(preferenceDataSource, null)
    }

    private val getUserIdUseCase: GetUserIdUseCase by lazy {
        GetUserIdUseCase(userProfileDataRepository)
    }

    /**
     * Each use case gets its own new JobExecutor and UiExecutor pair rather than sharing one with
     * the other use case.
     */
    private val removeRemoteReportNumbersUseCase: RemoveRemoteReportNumbersUseCase by lazy {
        RemoveRemoteReportNumbersUseCase(reportNumbersRepository, commonStringsResolver, JobExecutor(), UiExecutor())
    }

    private val removeLocalReportNumberUseCase: RemoveLocalReportNumberUseCase by lazy {
        RemoveLocalReportNumberUseCase(reportNumbersRepository, JobExecutor(), UiExecutor())
    }

    /**
     * Returns a new presenter on every call. The first call forces every lazy property above, and
     * later calls hand the same use-case instances to each new presenter.
     */
    fun get() : RemoveReportNumberPresenter {
        return RemoveReportNumberPresenter(view, genericMethodsView, commonStringsResolver, getUserIdUseCase
                , removeRemoteReportNumbersUseCase, removeLocalReportNumberUseCase)
    }
}
