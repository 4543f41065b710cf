/*
 * Checks the Realm-backed local side of four repositories. Each repository gets null for its
 * remote service because only local methods run here. Each write is a Completable that is awaited
 * before the next read. The tests pin the behaviours that callers rely on: each catalog write
 * replaces the old list, and reports are keyed by number, so a later write with an invoice
 * overwrites the pending one. Each blacklist write replaces the list, and an empty profile reads
 * back as a default instead of an error.
 */
package com.veldara.nomasxt.data

import com.example.data.local.RealmProviderCache
import com.veldara.nomasxt.data.local.RealmLocalDataSource
import com.veldara.nomasxt.data.repository.BlackListDataRepository
import com.veldara.nomasxt.data.repository.PropertiesDataRepository
import com.veldara.nomasxt.data.repository.ReportNumbersDataRepository
import com.veldara.nomasxt.data.repository.UserProfileDataRepository
import com.veldara.nomasxt.domain.models.UserProfileInfo
import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest
import com.veldara.nomasxt.domain.models.response.FaqCatalogResponse
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse
import com.veldara.nomasxt.presentation.resolver.PreferenceLocalDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalDataRepositoriesTest {
    private val localDataSource = RealmLocalDataSource(RealmProviderCache())

    @Test
    fun catalogsAreReplacedAndReadBack() {
        val repository = PropertiesDataRepository(null, localDataSource)
        repository.setLocalAgeCatalog(listOf(PropertiesCatalogResponse(9, "antes"))).blockingAwait()
        // The list from the previous write is wiped. Only ids 1 and 2 read back, in the order they
        // were written.
        repository.setLocalAgeCatalog(listOf(PropertiesCatalogResponse(1, "18 a 25"), PropertiesCatalogResponse(2, "26 a 35"))).blockingAwait()
        repository.setLocalStateCatalog(listOf(PropertiesCatalogResponse(15, "Estado de México"))).blockingAwait()
        repository.setLocalIncidenceCatalog(listOf(PropertiesCatalogResponse(3, "La app se cierra"))).blockingAwait()
        repository.setLocalFaqCatalog(listOf(FaqCatalogResponse(1, "¿Qué hago?", "Cuelga."))).blockingAwait()

        assertEquals(listOf(1 to "18 a 25", 2 to "26 a 35"), repository.getLocalAgeCatalog().blockingGet().map { it.id to it.name })
        assertEquals(listOf(15 to "Estado de México"), repository.getLocalStateCatalog().blockingGet().map { it.id to it.name })
        assertEquals(listOf(3 to "La app se cierra"), repository.getLocalIncidenceCatalog().blockingGet().map { it.id to it.name })
        // The faq entry is compared as a whole object, so this assert depends on
        // FaqCatalogResponse's equals comparing its fields.
        assertEquals(listOf(FaqCatalogResponse(1, "¿Qué hago?", "Cuelga.")), repository.getLocalFaqCatalog().blockingGet())
    }

    @Test
    fun reportIsStoredFoundListedAsPendingAndRemoved() {
        val repository = ReportNumbersDataRepository(null, localDataSource)
        val number = "+52 (55) 1234 5678"
        // An entry whose invoice is "PENDIENTE" is what pendingReportNumber lists.
        val pending = ReportNumberInfoRequest("7", number, "EXTORSION", "01/12/2026", "PENDIENTE")
        repository.localReportNumber(pending).blockingAwait()

        assertTrue(repository.existLocalReportNumber(pending).blockingGet())
        assertEquals(listOf(number), repository.getLocalReports().blockingGet().map { it.reportedMsisdn })
        assertEquals(listOf(number), repository.pendingReportNumber().blockingGet().map { it.reportedMsisdn })

        // The server's invoice replaces the pending one: the number is the key.
        repository.localReportNumber(ReportNumberInfoRequest("7", number, "EXTORSION", "01/12/2026", "F-1")).blockingAwait()
        assertEquals(listOf("F-1"), repository.getLocalReports().blockingGet().map { it.invoice })
        assertTrue(repository.pendingReportNumber().blockingGet().isEmpty())

        // Removal takes only the number, the same key under which the invoice overwrote the
        // pending entry.
        repository.removeLocalReportNumber(number).blockingAwait()
        assertFalse(repository.existLocalReportNumber(pending).blockingGet())
    }

    @Test
    fun blacklistIsReplacedAndMatchedByPartOfANumber() {
        val repository = BlackListDataRepository(null, localDataSource, PreferenceLocalDataSource(RuntimeEnvironment.getApplication()))
        repository.saveBlackListNumber(listOf("5511112222")).blockingAwait()
        // The second write replaces the first list, so 5511112222 no longer matches.
        repository.saveBlackListNumber(listOf("55-3333-4444", "5566667777")).blockingAwait()

        // The query has no dashes, yet it must match the stored 55-3333-4444.
        assertTrue(repository.existBlackListNumber("33334444").blockingGet())
        assertFalse(repository.existBlackListNumber("5511112222").blockingGet())
    }

    @Test
    fun profileIsStoredAndReadBackWithItsDefault() {
        val repository = UserProfileDataRepository(null, localDataSource)
        val fields = { profile: UserProfileInfo -> listOf(profile.state.id, profile.gender.id, profile.age.id, profile.email) }
        // With no profile stored, every id reads back as -1 and the email as an empty string.
        assertEquals(listOf(-1, -1, -1, ""), fields(repository.getUserProfileInfo().blockingGet()))

        repository.setUserProfileInfo(UserProfileInfo(PropertiesCatalogResponse(15, "Estado de México"),
            PropertiesCatalogResponse(1, "Femenino"), PropertiesCatalogResponse(2, "26 a 35"), "ana@correo.mx")).blockingAwait()
        // All four stored values must read back unchanged.
        assertEquals(listOf(15, 1, 2, "ana@correo.mx"), fields(repository.getUserProfileInfo().blockingGet()))
    }
}
