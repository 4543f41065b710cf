/*
 * Builds a RetryNumberRegistrationPresenter from a graph of lazily created collaborators. Each
 * lazy field is built the first time get() touches it, so nothing is constructed until a presenter
 * is requested. One ReportNumbersDataRepository, backed by the Realm local source and a network
 * service, serves all three report-number use cases. The same JobExecutor and UiExecutor pair is
 * also passed to each of them. The user-id use case reads through a separate repository that wraps
 * the injected preference source.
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
import com.veldara.nomasxt.domain.usecases.LocalReportNumberUseCase
import com.veldara.nomasxt.domain.usecases.PendingReportNumberUseCase
import com.veldara.nomasxt.domain.usecases.ReportNumbersUseCase
import com.veldara.nomasxt.domain.usecases.user.GetUserIdUseCase
import com.veldara.nomasxt.presentation.factory.ApiServiceFactory
import com.veldara.nomasxt.presentation.presenters.RetryNumberRegistrationPresenter
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver

class RetryNumberRegistrationProvider (private val commonStringsResolver: CommonStringsResolver, private val preferenceDataSource: PreferenceDataSource) {

    private val realmLocalDataSource : RealmLocalDataSource by lazy {
        RealmLocalDataSource(RealmProviderCache())
    }

    /**
     * Shared by reportNumbersUseCase, localReportNumberUseCase and pendingReportNumberUseCase, so
     * all three work against the same repository and the same realmLocalDataSource instance.
     */
    private val reportNumbersRepository: ReportNumbersDataRepository  by lazy {
        ReportNumbersDataRepository(ApiServiceFactory().makeConnectionApiService(ReportNumberApiServices::class.java), realmLocalDataSource)
    }

    private val userProfileDataRepository: UserProfileDataRepository by lazy {
        UserProfileDataRepository(preferenceDataSource, null)
    }

    private val jobExecutor : JobExecutor by lazy {
        JobExecutor()
    }

    private val uiExecutor : UiExecutor by lazy {
        UiExecutor()
    }

    private val reportNumbersUseCase: ReportNumbersUseCase by lazy {
        ReportNumbersUseCase(reportNumbersRepository, commonStringsResolver, jobExecutor, uiExecutor)
    }

    private val localReportNumberUseCase: LocalReportNumberUseCase by lazy {
        LocalReportNumberUseCase(reportNumbersRepository, jobExecutor, uiExecutor)
    }

    private val pendingReportNumberUseCase: PendingReportNumberUseCase by lazy {
        PendingReportNumberUseCase(reportNumbersRepository, jobExecutor, uiExecutor)
    }

    private val getUserIdUseCase: GetUserIdUseCase by lazy {
        GetUserIdUseCase(userProfileDataRepository)
    }

    /**
     * Each call returns a new presenter, but the lazy fields are built only once per provider, so
     * presenters from the same provider share their use cases, repositories and executors.
     */
    fun get() : RetryNumberRegistrationPresenter {
        return RetryNumberRegistrationPresenter(pendingReportNumberUseCase, reportNumbersUseCase, localReportNumberUseCase, getUserIdUseCase)
    }
}
