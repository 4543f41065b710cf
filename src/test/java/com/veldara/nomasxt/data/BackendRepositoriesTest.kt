/*
 * Runs each repository against the local backend server that BackendRule starts, using real
 * Retrofit services from ApiServiceFactory, and blocks on each Rx result. The repositories are
 * lazy: JUnit builds the test instance before the rule's before() sets AppDelegate.baseUrl, so
 * building the services eagerly would give them the old base URL. Reports and help need a user id,
 * so each of those tests registers first. The last test stops the server to check the error path.
 */
package com.veldara.nomasxt.data

import com.example.data.local.RealmProviderCache
import com.veldara.nomasxt.BackendRule
import com.veldara.nomasxt.data.errors.CommonErrors
import com.veldara.nomasxt.data.local.RealmLocalDataSource
import com.veldara.nomasxt.data.repository.BlackListDataRepository
import com.veldara.nomasxt.data.repository.HelpDataRepository
import com.veldara.nomasxt.data.repository.PropertiesDataRepository
import com.veldara.nomasxt.data.repository.RegistryDataRepository
import com.veldara.nomasxt.data.repository.ReportNumbersDataRepository
import com.veldara.nomasxt.data.services.BlackListApiServices
import com.veldara.nomasxt.data.services.HelpApiServices
import com.veldara.nomasxt.data.services.PropertiesApiServices
import com.veldara.nomasxt.data.services.RegistryApiServices
import com.veldara.nomasxt.data.services.ReportNumberApiServices
import com.veldara.nomasxt.domain.models.request.GenericRequest
import com.veldara.nomasxt.domain.models.request.HelpCommentsRequest
import com.veldara.nomasxt.domain.models.request.RegistryRequest
import com.veldara.nomasxt.domain.models.request.RemoveReportNumberRequest
import com.veldara.nomasxt.domain.models.request.ReportNumberRequest
import com.veldara.nomasxt.presentation.factory.ApiServiceFactory
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver
import com.veldara.nomasxt.presentation.resolver.PreferenceLocalDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BackendRepositoriesTest {
    @get:Rule
    val backend = BackendRule()

    private val context = RuntimeEnvironment.getApplication()
    private val strings = CommonStringsResolver(context)
    private val localDataSource = RealmLocalDataSource(RealmProviderCache())
    private val properties by lazy {
        PropertiesDataRepository(ApiServiceFactory().makeConnectionApiService(PropertiesApiServices::class.java), localDataSource)
    }
    private val blackList by lazy {
        BlackListDataRepository(ApiServiceFactory().makeConnectionApiService(BlackListApiServices::class.java),
            localDataSource, PreferenceLocalDataSource(context))
    }
    private val registry by lazy { RegistryDataRepository(ApiServiceFactory().makeConnectionApiService(RegistryApiServices::class.java)) }
    private val reports by lazy {
        ReportNumbersDataRepository(ApiServiceFactory().makeConnectionApiService(ReportNumberApiServices::class.java), localDataSource)
    }
    private val help by lazy { HelpDataRepository(ApiServiceFactory().makeConnectionApiService(HelpApiServices::class.java)) }

    /**
     * Registers with only a token set. The asserts below rely on one token mapping to one user, so
     * registering twice with the same token returns the same id.
     */
    private fun register(token: String) =
        registry.registryUser(RegistryRequest(null, null, null, null, token, null, strings), REGISTRY_URL).blockingGet()

    @Test
    fun propertiesAndBlacklistAreDownloaded() {
        val downloaded = properties.getProperties().blockingGet()
        assertEquals(200, downloaded.result?.resultCode)
        // The server's data must contain an age range named "18 a 25", and every state, incidence
        // and faq entry must have a non-empty name or answer.
        assertTrue(downloaded.ageCatalog.any { it.name == "18 a 25" })
        assertTrue(downloaded.stateCatalog.isNotEmpty() && downloaded.stateCatalog.all { it.name.isNotEmpty() })
        assertTrue(downloaded.incidenceCatalog.isNotEmpty() && downloaded.incidenceCatalog.all { it.name.isNotEmpty() })
        assertTrue(downloaded.faqCatalog.isNotEmpty() && downloaded.faqCatalog.all { it.answer.isNotEmpty() })

        val latest = blackList.getBlackList(GenericRequest("1", strings)).blockingGet()
        assertEquals(200, latest.result?.resultCode)
        // The blacklist must carry a positive database version and at least one blocked number.
        assertTrue(latest.dbVersion > 0 && latest.blockedNumberList.isNotEmpty())
    }

    @Test
    fun aUsersReportsAreStoredWithInvoicesAndComeBackOnRegistry() {
        val user = register("token-a")
        assertEquals(200, user.result?.resultCode)
        // A new token gets a non-empty id and no reports, and a second token must get a different
        // id.
        assertTrue(user.userId.isNotEmpty() && user.reportNumberListInfoRequest.isEmpty())
        assertNotEquals(user.userId, register("token-b").userId)

        // The number is sent in international form. The list below shows it back formatted as +52
        // (55) 1234 5678.
        val report = reports.addRemoteReportNumber(ReportNumberRequest(user.userId, "+525512345678", "EXTORSION", strings)).blockingGet()
        assertEquals(200, report.genericResponse?.resultCode)
        assertTrue(report.invoice.isNotEmpty() && report.date.isNotEmpty())

        // A number written with dots between its digit groups is formatted as any other.
        val dotted = reports.addRemoteReportNumber(ReportNumberRequest(user.userId, "55.8765.4321", "EXTORSION", strings)).blockingGet()
        val again = register("token-a")
        assertEquals(user.userId, again.userId)
        // The registry returns both reports in the order they were sent, each paired with the
        // invoice the server gave it when it was reported.
        assertEquals(listOf("+52 (55) 1234 5678" to report.invoice, "+52 (55) 8765 4321" to dotted.invoice),
            again.reportNumberListInfoRequest.map { it.reportedMsisdn to it.invoice })

        // Removal is by user and number. Removing the same number a second time must return a code
        // other than 200.
        val removed = reports.removeRemoteReportNumber(RemoveReportNumberRequest(user.userId, "+525512345678", strings)).blockingGet()
        assertEquals(200, removed.genericResponse?.resultCode)
        val missing = reports.removeRemoteReportNumber(RemoveReportNumberRequest(user.userId, "+525512345678", strings)).blockingGet()
        assertNotEquals(200, missing.genericResponse?.resultCode)
    }

    @Test
    fun helpServiceTakesAComplaintAndASuggestion() {
        val userId = register("token-c").userId
        // The complaint uses the first incidence id from the live catalog, while the suggestion
        // sends no incidence.
        val incidence = properties.getProperties().blockingGet().incidenceCatalog.first().id
        val complaint = HelpCommentsRequest(userId, 1, incidence, "ana@correo.mx", "La app se cierra", strings)
        assertEquals(200, help.sendHelpComments(complaint).blockingGet().genericResponse?.resultCode)
        val suggestion = HelpCommentsRequest(userId, 2, null, "ana@correo.mx", "Más estados", strings)
        assertEquals(200, help.sendHelpComments(suggestion).blockingGet().genericResponse?.resultCode)
    }

    @Test
    fun withTheServerStoppedEachRepositoryFailsWithGenericError() {
        // With the server stopped every call fails to connect, and each repository must turn that
        // failure into CommonErrors.GenericError.
        backend.server.stop()

        // ignoreElement turns each Single into a Completable. Its blockingGet returns the error
        // instead of throwing it, so each failure can be checked by its type.
        listOf(
            properties.getProperties().ignoreElement(),
            blackList.getBlackList(GenericRequest("1", strings)).ignoreElement(),
            registry.registryUser(RegistryRequest(null, null, null, null, "1", null, strings), REGISTRY_URL).ignoreElement(),
            reports.addRemoteReportNumber(ReportNumberRequest("1", "5512345678", "EXTORSION", strings)).ignoreElement(),
            reports.removeRemoteReportNumber(RemoveReportNumberRequest("1", "5512345678", strings)).ignoreElement(),
            help.sendHelpComments(HelpCommentsRequest("1", 2, null, "", "Hola", strings)).ignoreElement()
        ).forEach { assertTrue(it.blockingGet() is CommonErrors.GenericError) }
    }

    companion object {
        private const val REGISTRY_URL = "/services/1.0/extortion/userRegistry"
    }
}
