/*
 * Builds a ReportNumberPresenter and its data and use-case objects, wiring them by hand from the
 * constructor arguments. Every dependency is a lazy property, so nothing is constructed until
 * get() first reads it. One local data source feeds one repository, and that repository backs the
 * three report-number use cases. Because get() reads every use case, the first call forces the
 * whole graph. Later calls give new presenters the same instances.
 */
package com.veldara.nomasxt.presentation.providers

import android.content.ContentResolver
import com.example.data.executor.JobExecutor
import com.example.data.executor.UiExecutor
import com.example.data.local.RealmProviderCache
import com.veldara.nomasxt.data.local.PreferenceDataSource
import com.veldara.nomasxt.data.local.RealmLocalDataSource
import com.veldara.nomasxt.data.repository.ReportNumbersDataRepository
import com.veldara.nomasxt.data.repository.UserProfileDataRepository
import com.veldara.nomasxt.data.services.ReportNumberApiServices
import com.veldara.nomasxt.domain.usecases.ExistLocalReportNumberUseCase
import com.veldara.nomasxt.domain.usecases.LocalReportNumberUseCase
import com.veldara.nomasxt.domain.usecases.ReportNumbersUseCase
import com.veldara.nomasxt.domain.usecases.user.GetUserIdUseCase
import com.veldara.nomasxt.presentation.contracts.ReportNumberContract
import com.veldara.nomasxt.presentation.factory.ApiServiceFactory
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.presenters.ReportNumberPresenter
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver

class ReportNumberPresenterProvider(private val view: ReportNumberContract.View,
                                    private val genericMethodsView: GenericMethodsView,
                                    private val commonStringsResolver: CommonStringsResolver,
                                    private val contentResolver: ContentResolver?,
                                    private val preferenceDataSource: PreferenceDataSource) {

    /**
     * Created once, on first access. The repository below wraps this one instance, so the three
     * report-number use cases reach local storage through it.
     */
    private val realmLocalDataSource: RealmLocalDataSource by lazy {
        RealmLocalDataSource(RealmProviderCache())
    }

    /**
     * One repository instance is shared by the remote list, local list and existence-check use
     * cases. It pairs an API service built for ReportNumberApiServices with the local data source
     * above.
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

    /**
     * Unlike the two local use cases below, this one also takes commonStringsResolver. Each use
     * case gets its own new JobExecutor and UiExecutor pair.
     */
    private val reportNumbersUseCase: ReportNumbersUseCase by lazy {
        ReportNumbersUseCase(reportNumbersRepository, commonStringsResolver, JobExecutor(), UiExecutor())
    }

    private val localReportNumberUseCase: LocalReportNumberUseCase by lazy {
        LocalReportNumberUseCase(reportNumbersRepository, JobExecutor(), UiExecutor())
    }

    private val existLocalReportNumberUseCase: ExistLocalReportNumberUseCase by lazy {
        ExistLocalReportNumberUseCase(reportNumbersRepository, JobExecutor(), UiExecutor())
    }

    private val getUserIdUseCase: GetUserIdUseCase by lazy {
        GetUserIdUseCase(userProfileDataRepository)
    }

    /**
     * Returns a new presenter on every call. The first call forces every lazy property above, and
     * later calls reuse those same use-case instances.
     */
    fun get() : ReportNumberPresenter {
        return ReportNumberPresenter(view, reportNumbersUseCase, localReportNumberUseCase
                , existLocalReportNumberUseCase, genericMethodsView, commonStringsResolver, getUserIdUseCase)
    }
}
