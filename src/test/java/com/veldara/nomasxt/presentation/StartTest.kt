/*
 * Checks the first start and the registry. launchApp on a fresh app stores the property catalogs
 * and the blacklist and lands on RegistryActivity, whose terms dialog needs both checkboxes.
 * acceptTerms accepts that dialog and waits for the state and age spinners when catalogs are
 * stored. The form test first registers at the backend, then checks the spinners and the email,
 * and shows that registering again with the same email brings back the earlier user id and its
 * reports. The last test seeds a legacy database before the first start, skips registration, and
 * shows that a later start sends the legacy number as a report.
 */
package com.veldara.nomasxt.presentation

import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.veldara.nomasxt.BackendRule
import com.veldara.nomasxt.R
import com.veldara.nomasxt.data.repository.UserProfileDataRepository
import com.veldara.nomasxt.presentation.resolver.PreferenceLocalDataSource
import com.veldara.nomasxt.presentation.views.inicio.MainActivity
import com.veldara.nomasxt.presentation.views.registry.RegistryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * A new PreferenceLocalDataSource on each access, so every read goes to the stored
     * preferences.
     */
    private val preferences get() = PreferenceLocalDataSource(app)

    /** Accepts the registry's terms dialog and waits for the form's catalogs, if any are stored. */
    private fun acceptTerms(registry: RegistryActivity, catalogsStored: Boolean = true) {
        val terms = dialog!!
        listOf(R.id.cb_tyc, R.id.cb_pdp).forEach { terms.findViewById<CheckBox>(it)!!.isChecked = true }
        terms.tap(AlertDialog.BUTTON_POSITIVE)
        if (catalogsStored) waitUntil { registry.findViewById<Spinner>(R.id.s_state).adapter != null && registry.findViewById<Spinner>(R.id.s_age).adapter != null }
    }

    /**
     * The text of every adapter row, in order, starting with the hint row.
     */
    private fun Spinner.options() = (0 until adapter.count).map { (adapter.getView(it, null, this) as TextView).text.toString() }

    @Test
    fun aFirstStartStoresThePropertiesAndBlacklistAndTheRegistryAsksForBothTerms() {
        // On a first start, launchApp ends on the registry.
        val registry = launchApp() as RegistryActivity

        assertTrue(localData.getLocalFaqCatalog().blockingGet().isNotEmpty())
        assertTrue(localData.existBlackListNumber("5550000101").blockingGet())
        val terms = dialog!!
        // Only the terms box is ticked, so the dialog stays open and marks the data-protection
        // link with an error.
        terms.findViewById<CheckBox>(R.id.cb_tyc)!!.isChecked = true
        terms.tap(AlertDialog.BUTTON_POSITIVE)
        assertTrue(terms.isShowing)
        assertEquals("Debes aceptar para continuar", terms.findViewById<TextView>(R.id.tv_link_pdp)!!.error)

        acceptTerms(registry)
        assertFalse(terms.isShowing)
        val states = localData.getLocalStateCatalog().blockingGet().map { it.name }
        // The state spinner lists the hint followed by the stored states, in stored order.
        assertEquals(listOf(text(R.string.registry_hint_state)) + states, registry.findViewById<Spinner>(R.id.s_state).options())
        // Gender has a hint and two choices.
        assertEquals(listOf(text(R.string.registry_hint_gender), "Femenino", "Masculino"), registry.findViewById<Spinner>(R.id.s_gender).options())
    }

    @Test
    fun theFormRefusesAMissingOrBadEmailThenRegistersAndRestoresTheUsersReports() {
        // This earlier registration ties the email to a user id at the backend, and the report is
        // filed under that id.
        val before = register("token-previo", "ana@correo.mx")
        val report = reportAtBackend(before.userId, "+525512345678")

        // Without stored catalogs (a start that could not download them), no state or age is chosen.
        startProviders()
        // Built directly, not through launchApp, after startProviders.
        val empty = Robolectric.buildActivity(RegistryActivity::class.java).setup().get()
        acceptTerms(empty, catalogsStored = false)
        // Gender is chosen and the email is valid, but state and age stay on their hints, so the
        // form is not accepted.
        empty.findViewById<Spinner>(R.id.s_gender).setSelection(1)
        empty.findViewById<EditText>(R.id.et_email).setText("ana@correo.mx")
        empty.findViewById<TextView>(R.id.tv_start_button).performClick()
        assertFalse(empty.isFinishing)

        val registry = launchApp() as RegistryActivity
        acceptTerms(registry)
        // Row 1 is the first choice after the hint; for the stored catalogs this gives ids 1, 1,
        // 1.
        listOf(R.id.s_state, R.id.s_age, R.id.s_gender).forEach { registry.findViewById<Spinner>(it).setSelection(1) }
        val email = registry.findViewById<EditText>(R.id.et_email)
        val start = registry.findViewById<TextView>(R.id.tv_start_button)
        // Sending with an empty email gives the email-hint error.
        start.performClick()
        assertEquals(app.getString(R.string.registry_error_spinner, text(R.string.registry_hint_email)), email.error)
        // "ana@correo" has no dot after the @ and gives the correct-email error.
        email.setText("ana@correo")
        start.performClick()
        assertEquals(app.getString(R.string.registry_error_spinner, text(R.string.registry_hint_correct_email)), email.error)
        assertFalse(registry.isFinishing)

        email.setText("ana@correo.mx")
        start.performClick()
        // Registration finishes the screen, and the user's reports are restored afterwards, so the
        // test waits for both.
        waitUntil { registry.isFinishing && localData.getLocalReports().blockingGet().isNotEmpty() }
        assertTrue(nextActivity(registry) is MainActivity)
        // Registering with the same email returns the earlier user id.
        assertEquals(before.userId, preferences.getUserId())
        val profile = UserProfileDataRepository(null, localData).getUserProfileInfo().blockingGet()
        assertEquals(listOf(1, 1, 1, "ana@correo.mx"), listOf(profile.state.id, profile.age.id, profile.gender.id, profile.email))
        // The backend's "+525512345678" is stored locally as "+52 (55) 1234 5678" with the
        // backend's invoice.
        assertEquals(listOf("+52 (55) 1234 5678" to report.invoice), localData.getLocalReports().blockingGet().map { it.reportedMsisdn to it.invoice })
    }

    @Test
    fun skippingRegistersWithoutAProfileAndTheNextStartResendsTheLegacyNumbers() {
        // A legacy numeros.db table misbloqueos with one number, created before the first start
        // reads it.
        app.openOrCreateDatabase("numeros.db", 0, null).use {
            it.execSQL("CREATE TABLE misbloqueos (telefono TEXT)")
            it.execSQL("INSERT INTO misbloqueos (telefono) VALUES (?)", arrayOf("5587654321"))
        }
        val registry = launchApp() as RegistryActivity
        acceptTerms(registry)
        waitUntil { localData.getPendingReportNumber().blockingGet().isNotEmpty() }
        // The legacy "5587654321" is held as pending in stored form, "+52 (55) 8765 4321".
        assertEquals(listOf("+52 (55) 8765 4321"), localData.getPendingReportNumber().blockingGet().map { it.reportedMsisdn })

        // Skipping from the menu still registers, and opens MainActivity.
        shadowOf(registry).clickMenuItem(R.id.action_skip_registry)
        waitUntil { registry.isFinishing }
        assertTrue(nextActivity(registry) is MainActivity)
        assertNotEquals("1", preferences.getUserId())
        // No profile is stored, so the profile email reads empty.
        assertEquals("", UserProfileDataRepository(null, localData).getUserProfileInfo().blockingGet().email)

        // As a registration that got a messaging token leaves it, later starts skip the registry.
        preferences.setRegistryViewStatus(false).blockingAwait()
        // With the registry view status set to false, the start goes straight to MainActivity.
        assertTrue(launchApp() is MainActivity)
        // This start sends the pending number, which empties the pending list.
        waitUntil { localData.getPendingReportNumber().blockingGet().isEmpty() }
        // The sent number is now a local report whose invoice is all digits.
        assertTrue(localData.getLocalReports().blockingGet().single().invoice.matches(Regex("\\d+")))
    }
}
