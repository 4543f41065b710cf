/*
 * Exercises each screen that the menu tab's list opens. Option indices come from
 * Constants.MENU_OPTION_*, and each screen's title is the R.array.menu_options entry at the same
 * index. open taps a row and returns the screen it started. storeProfile and the catalog setters
 * write to localData before a screen opens, so the screen finds the data when it loads. The
 * profile test checks spinner errors, email checks, refusal of the same email and a successful
 * change. The FAQ and terms tests check the stored list and the about link. Incidents and
 * suggestions share the send helper, which waits for the stored email before typing.
 */
package com.veldara.nomasxt.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veldara.nomasxt.BackendRule
import com.veldara.nomasxt.R
import com.veldara.nomasxt.data.repository.PropertiesDataRepository
import com.veldara.nomasxt.data.repository.UserProfileDataRepository
import com.veldara.nomasxt.domain.models.UserProfileInfo
import com.veldara.nomasxt.domain.models.response.FaqCatalogResponse
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse
import com.veldara.nomasxt.presentation.general.Constants
import com.veldara.nomasxt.presentation.views.contact_us.ContactUsActivity
import com.veldara.nomasxt.presentation.views.faq.FaqActivity
import com.veldara.nomasxt.presentation.views.help.HelpActivity
import com.veldara.nomasxt.presentation.views.inicio.MainActivity
import com.veldara.nomasxt.presentation.views.my_profile.MyProfileActivity
import com.veldara.nomasxt.presentation.views.registry.RegistrySpinnerAdapter
import com.veldara.nomasxt.presentation.views.terms_and_conditions.TermsAndConditionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Menu titles indexed by option number; option i's screen must show options[i] as its title.
     */
    private val options = app.resources.getStringArray(R.array.menu_options)

    /** Taps the menu tab's option and opens the screen that it starts. */
    private fun open(option: Int, main: MainActivity = openTab(R.id.navigation_menu)): Activity {
        main.findViewById<RecyclerView>(R.id.rv_menu_list).row(option).performClick()
        return nextActivity(main)
    }

    /**
     * Stores state 3 "Jalisco", gender 1 "Femenino", age 2 "18 a 25" and the email through
     * UserProfileDataRepository, given only localData.
     */
    private fun storeProfile() = UserProfileDataRepository(null, localData).setUserProfileInfo(UserProfileInfo(
        PropertiesCatalogResponse(3, "Jalisco"), PropertiesCatalogResponse(1, "Femenino"), PropertiesCatalogResponse(2, "18 a 25"),
        "ana@correo.com")).blockingAwait()

    @Test
    fun eachOptionOpensItsScreenWithItsTitle() {
        val main = openTab(R.id.navigation_menu)
        // The screens follow the menu's order. The last two options both open HelpActivity, and
        // only the incidents option's screen has the category group.
        val screens = listOf(MyProfileActivity::class.java, ContactUsActivity::class.java, FaqActivity::class.java,
            TermsAndConditionsActivity::class.java, HelpActivity::class.java, HelpActivity::class.java)
        for ((option, screen) in screens.withIndex()) {
            val opened = open(option, main)
            assertEquals(screen, opened.javaClass)
            assertEquals(options[option], opened.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
            assertEquals(option == Constants.MENU_OPTION_REPORT_INCIDENTS, opened.findViewById<View>(R.id.rg_category) != null)
        }
    }

    @Test
    fun myProfileShowsTheStoredProfileRefusesAnEmptyBadOrSameEmailAndSendsAChange() {
        // The user and the catalogs are stored before the profile screen opens, so the spinners
        // have something to load.
        registerUser()
        storeCatalogs()
        // With no profile stored, the hint rows that the spinners start on are no choice.
        val unchosen = open(Constants.MENU_OPTION_MY_PROFILE)
        val spinners = listOf(R.id.s_state, R.id.s_age, R.id.s_gender).map { unchosen.findViewById<Spinner>(it) }
        // The spinners get their adapters only after loading, so the test waits before sending.
        waitUntil { spinners.all { it.adapter != null } }
        unchosen.findViewById<EditText>(R.id.et_email).setText("nuevo@correo.com")
        // A valid email with every spinner still on its hint row is refused.
        unchosen.findViewById<TextView>(R.id.tv_start_button).performClick()
        // Each spinner's selected view carries registry_error_spinner filled with that spinner's
        // own hint, in state, age, gender order.
        assertEquals(listOf(R.string.registry_hint_state, R.string.registry_hint_age, R.string.registry_hint_gender)
            .map { app.getString(R.string.registry_error_spinner, text(it)) }, spinners.map { (it.selectedView as TextView).error })

        // With a profile stored, a newly opened profile screen fills the email field and the
        // spinners from it.
        storeProfile()
        val profile = open(Constants.MENU_OPTION_MY_PROFILE)
        val email = profile.findViewById<EditText>(R.id.et_email)
        waitUntil { email.text.toString() == "ana@correo.com" }
        for ((id, name) in listOf(R.id.s_state to "Jalisco", R.id.s_age to "18 a 25", R.id.s_gender to "Femenino")) {
            val spinner = profile.findViewById<Spinner>(id)
            waitUntil { spinner.adapter != null }
            // Each spinner's adapter holds only the stored choice, so its names list is exactly
            // that one name.
            assertEquals(listOf(name), (spinner.adapter as RegistrySpinnerAdapter).list.map { it.name })
        }

        val send = profile.findViewById<TextView>(R.id.tv_start_button)
        // An empty email gets the email-hint error. "ana@correo", which has no dot after the @,
        // gets the correct-email error. Both messages use the registry_error_spinner format.
        for ((typed, hint) in listOf("" to R.string.registry_hint_email, "ana@correo" to R.string.registry_hint_correct_email)) {
            email.setText(typed)
            send.performClick()
            assertEquals(app.getString(R.string.registry_error_spinner, text(hint)), email.error)
        }
        // The email already stored is refused with the same-email dialog, and nothing is sent.
        email.setText("ana@correo.com")
        send.performClick()
        answerDialog(text(R.string.registry_error_same_email))

        // A new email is sent; after the backend's "Perfil actualizado" the screen finishes.
        email.setText("nuevo@correo.com")
        send.performClick()
        answerDialog("Perfil actualizado")
        assertTrue(profile.isFinishing)
        // The stored profile takes the new email after the screen has closed, so the test waits
        // for it.
        waitUntil { localData.getUserProfileInfo().blockingGet().email == "nuevo@correo.com" }
    }

    @Test
    fun faqListsTheStoredQuestionsAndAnswers() {
        // The two FAQ entries are stored before the screen opens; the list shows them in stored
        // order.
        PropertiesDataRepository(null, localData).setLocalFaqCatalog(listOf(FaqCatalogResponse(1, "¿Qué hago?", "Cuelga."),
            FaqCatalogResponse(2, "¿Y después?", "Reporta el número."))).blockingAwait()
        val list = open(Constants.MENU_OPTION_FAQ).findViewById<RecyclerView>(R.id.faq_list_rv)
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("¿Qué hago?", "¿Y después?"), list.texts(R.id.faq_question_tv))
        assertEquals(listOf("Cuelga.", "Reporta el número."), list.texts(R.id.faq_answer_tv))
    }

    @Test
    fun termsOpenTheAboutLink() {
        // The terms screen's link opens the same about URL as the about tab.
        val terms = open(Constants.MENU_OPTION_TERMS_AND_CONDITIONS)
        terms.findViewById<TextView>(R.id.tv_link_about).performClick()
        val started = shadowOf(terms).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse(text(R.string.url_about_us)), started.data)
    }

    /** Waits for the stored email, types the email and comments and sends them. */
    private fun send(help: Activity, comments: String, email: String = "ana@correo.com") {
        // Typing only after the stored email has appeared means the typed email is set once the
        // screen has filled the field in.
        waitUntil { help.findViewById<EditText>(R.id.et_email).text.toString() == "ana@correo.com" }
        help.findViewById<EditText>(R.id.et_email).setText(email)
        help.findViewById<EditText>(R.id.et_comments).setText(comments)
        help.findViewById<TextView>(R.id.tv_send_button).performClick()
    }

    @Test
    fun incidentsSendTheChosenCategoryEmailAndCommentsOnceCommentsAreGiven() {
        storeProfile()
        // A category the backend no longer knows, beside one it knows: the chosen one is sent.
        PropertiesDataRepository(null, localData).setLocalIncidenceCatalog(listOf(PropertiesCatalogResponse(2, "No recibo la alerta"),
            PropertiesCatalogResponse(99, "Categoría retirada"))).blockingAwait()
        val incidents = open(Constants.MENU_OPTION_REPORT_INCIDENTS)
        val categories = incidents.findViewById<RadioGroup>(R.id.rg_category)
        waitUntil { categories.childCount == 2 }
        // The first category, id 2, starts checked.
        assertEquals(2, categories.checkedRadioButtonId)

        send(incidents, "")
        // Empty comments set help_error_text on the comments field and stop the send.
        assertEquals(text(R.string.help_error_text), incidents.findViewById<EditText>(R.id.et_comments).error)
        // Category 99 is sent, and the backend's "Incidencia no válida" is shown. The screen stays
        // open, so the same form is sent again.
        categories.check(99)
        send(incidents, "No me llega la alerta")
        answerDialog("Incidencia no válida")
        categories.check(2)
        send(incidents, "No me llega la alerta")
        // The success message names the option's menu title, here the incidents entry.
        answerDialog(app.getString(R.string.help_response_success, options[Constants.MENU_OPTION_REPORT_INCIDENTS]))
        assertTrue(incidents.isFinishing)
    }

    @Test
    fun suggestionsSendEmailAndComments() {
        storeProfile()
        val suggestions = open(Constants.MENU_OPTION_SUGGESTIONS)
        // A domain with digits, a hyphen and four labels is a valid address.
        send(suggestions, "Agreguen más preguntas frecuentes", "ana@mail.correo-2.com.mx")
        // The same success message, filled with the suggestions title.
        answerDialog(app.getString(R.string.help_response_success, options[Constants.MENU_OPTION_SUGGESTIONS]))
        assertTrue(suggestions.isFinishing)
    }
}
