/*
 * Runs the user registration screen. On creation it shows a terms dialog that cannot be cancelled,
 * and only once both of its checkboxes are ticked does initView bind the form, start the presenter
 * and wire the start button. The presenter fills the three spinners through the populate methods,
 * and each method puts a placeholder at index 0. On submit the form is validated, the selected
 * positions are mapped back to catalog entries, and a UserProfileInfo goes to registryUser; the
 * skip menu item sends null instead. Success and error dialogs both end in MainActivity, and the
 * presenter is stopped in onDestroy.
 */
package com.veldara.nomasxt.presentation.views.registry

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.airbnb.lottie.LottieAnimationView
import com.veldara.nomasxt.R
import com.veldara.nomasxt.domain.models.UserProfileInfo
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse
import com.veldara.nomasxt.domain.models.response.ReportNumberResponse
import com.veldara.nomasxt.presentation.contracts.RegistryContract
import com.veldara.nomasxt.presentation.contracts.ReportNumberContract
import com.veldara.nomasxt.presentation.general.Constants
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.presenters.RegistryPresenter
import com.veldara.nomasxt.presentation.providers.RegistryPresenterProvider
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver
import com.veldara.nomasxt.presentation.resolver.PreferenceLocalDataSource
import com.veldara.nomasxt.presentation.resolver.SqlLocalDataSource
import com.veldara.nomasxt.presentation.views.inicio.MainActivity
import com.veldara.nomasxt.presentation.views.terms_and_conditions.TermsAndConditionsActivity
import java.util.Locale

class RegistryActivity : AppCompatActivity(), RegistryContract.View, GenericMethodsView,
    ReportNumberContract.View {

    /**
     * Assigned only in initView, which runs after the terms are accepted, so reading these earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var sAge: Spinner
    private lateinit var sState: Spinner
    private lateinit var sGender: Spinner
    /**
     * Assigned in showTyCAlert, which onCreate always calls, so the dialog's button handler can
     * read them.
     */
    private lateinit var cbTyc: CheckBox
    private lateinit var cbPdp: CheckBox
    private lateinit var etEmail: EditText
    private lateinit var tvLinkPdp: TextView
    private lateinit var tvLinkTyc: TextView
    private var toolbarTop: Toolbar? = null
    private var progressBar: LottieAnimationView? = null

    /**
     * Each list matches its spinner's adapter position for position, placeholder included, so a
     * selected position indexes straight into it.
     */
    private var listAge = ArrayList<PropertiesCatalogResponse>()
    private var listState = ArrayList<PropertiesCatalogResponse>()
    private var listGender = ArrayList<PropertiesCatalogResponse>()

    private val stringsResolver: CommonStringsResolver by lazy { CommonStringsResolver(this) }
    private val preferenceLocalDataSource: PreferenceLocalDataSource by lazy { PreferenceLocalDataSource(this) }

    /**
     * Built on first access, which may be initView, a menu action or onDestroy; if the terms were
     * never accepted, the call in onDestroy is the one that creates it.
     */
    private val presenter: RegistryPresenter by lazy {
        RegistryPresenterProvider(
            this,
            this,
            stringsResolver,
            preferenceLocalDataSource,
            SqlLocalDataSource(this)
        ).get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registry)
        findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.title_welcome)
        toolbarTop = findViewById(R.id.toolbar_top)
        progressBar = findViewById(R.id.lottie_loading)

        findViewById<ImageView>(R.id.iv_email_tooltip).setOnClickListener {
            showEmailToolTip()
        }

        configToolBar()
        // Form setup is deferred; initView runs only from the dialog's accept handler.
        showTyCAlert()
    }

    private fun initView() {
        sAge = findViewById(R.id.s_age)
        sState = findViewById(R.id.s_state)
        sGender = findViewById(R.id.s_gender)
        etEmail = findViewById(R.id.et_email)
        // Spinners are bound before this call so that any populate callback can set their
        // adapters.
        presenter.initView()

        findViewById<TextView>(R.id.tv_start_button).setOnClickListener {
            if (!validateFields()) {
                return@setOnClickListener
            }
            // validateFields has already required every position to be above 0, so the placeholder
            // is never sent; for example, age position 2 yields listAge[2], the second catalog
            // entry.
            val userProfileInfo = UserProfileInfo(
                state = listState[sState.selectedItemPosition],
                gender = listGender[sGender.selectedItemPosition],
                age = listAge[sAge.selectedItemPosition],
                email = etEmail.text.toString().trim()
            )
            presenter.registryUser(userProfileInfo, URL)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.action_menu_registry, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Skip registers with no profile, and any other item, such as the up arrow, closes the
        // screen; every item reports as handled without calling super.
        if (item.itemId == R.id.action_skip_registry) {
            presenter.registryUser(null, URL)
        } else {
            finish()
        }

        return true
    }

    private fun configToolBar(){
        toolbarTop?.let{
          setSupportActionBar(it)
        }
    }

    companion object {
        /**
         * Relative service path shared by the submit and skip calls to registryUser.
         */
        private const val URL = "/services/1.0/extortion/userRegistry"

        fun launch(context: Context) {
            context.startActivity(Intent(context, RegistryActivity::class.java))
        }
    }

    private fun validateFields(): Boolean {
        var valid = true
        val patternEmail = Regex(Constants.EMAIL_PATTERN)
        // Position 0 is the placeholder with id -1 added by the populate methods, so 0 means
        // nothing chosen, as -1 does before the catalogs load. Checks don't stop early, so every
        // empty spinner is marked at once.
        if (sAge.selectedItemPosition <= 0) {
            (sAge.selectedView as? TextView)?.error =
                getString(R.string.registry_error_spinner, getString(R.string.registry_hint_age))
            valid = false
        }
        if (sState.selectedItemPosition <= 0) {
            (sState.selectedView as? TextView)?.error =
                getString(R.string.registry_error_spinner, getString(R.string.registry_hint_state))
            valid = false
        }
        if (sGender.selectedItemPosition <= 0) {
            (sGender.selectedView as? TextView)?.error = getString(
                R.string.registry_error_spinner,
                getString(R.string.registry_hint_gender)
            )
            valid = false
        }
        if (etEmail.text.isEmpty()) {
            etEmail.error = getString(
                R.string.registry_error_spinner,
                getString(R.string.registry_hint_email)
            )
        } else if (!patternEmail.matches(etEmail.text.toString().trim().lowercase(Locale.getDefault()))) {
            etEmail.error = getString(
                R.string.registry_error_spinner,
                getString(R.string.registry_hint_correct_email)
            )
        } else {
            return valid
        }
        return false
    }

    override fun goToMainView() {
        // Finishing after launch removes this screen from the back stack.
        MainActivity.launch(this)
        finish()
    }

    override fun populateAgeCatalog(list: List<PropertiesCatalogResponse>) {
        listAge = ArrayList(list)
        // The placeholder with id -1 shifts catalog items down by one; a catalog of 3 becomes 4
        // rows, and spinner positions 1 to 3 map to catalog items 0 to 2.
        listAge.add(
            0,
            PropertiesCatalogResponse(
                id = -1,
                description = getString(R.string.registry_hint_age)
            )
        )
        // The adapter wraps this same list instance, so the list and the spinner rows stay
        // aligned.
        sAge.adapter = configSpinnerAdapter(listAge)
    }

    override fun populateStateCatalog(list: List<PropertiesCatalogResponse>) {
        listState = ArrayList(list)
        // Same placeholder scheme as the age catalog, using the state hint text.
        listState.add(
            0,
            PropertiesCatalogResponse(
                id = -1,
                description = getString(R.string.registry_hint_state)
            )
        )
        sState.adapter = configSpinnerAdapter(listState)
    }

    override fun populateGenderCatalog(list: List<PropertiesCatalogResponse>) {
        listGender = ArrayList(list)
        // Same placeholder scheme as the age catalog, using the gender hint text.
        listGender.add(
            0,
            PropertiesCatalogResponse(
                id = -1,
                description = getString(R.string.registry_hint_gender)
            )
        )
        sGender.adapter = configSpinnerAdapter(listGender)
    }

    private fun configSpinnerAdapter(list: ArrayList<PropertiesCatalogResponse>): RegistrySpinnerAdapter =
        RegistrySpinnerAdapter(this, list)

    private fun showEmailToolTip() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.registry_tooltip_title_email))
        builder.setMessage(getString(R.string.registry_tooltip_message_email))
        // Information only; the button just closes the dialog.
        builder.setPositiveButton(R.string.positive_answer) { _, _ -> /*No action required*/ }
        builder.show()
    }

    override fun showProgressBar() {
        // Null-safe because the view is looked up with findViewById and stored as nullable.
        progressBar?.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        progressBar?.visibility = View.GONE
    }

    override fun showError(errorTitle: String, errorMessage: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(errorTitle)
        builder.setMessage(errorMessage)
        // Any error, whether from registering or from loading, ends in MainActivity once
        // acknowledged, so the user never comes back to the form.
        builder.setPositiveButton(R.string.positive_answer) { _, _ -> goToMainView() }
        builder.show()
    }

    override fun showTyCAlert() {
        val builder: AlertDialog.Builder
        builder = AlertDialog.Builder(this)
        val messageView = LayoutInflater.from(this)
            .inflate(R.layout.layout_tyc_alert_message, null)
        val titleView = LayoutInflater.from(this)
            .inflate(R.layout.layout_tyc_alert_title, null)
        cbTyc = messageView.findViewById(R.id.cb_tyc)
        cbPdp = messageView.findViewById(R.id.cb_pdp)
        tvLinkPdp = messageView.findViewById(R.id.tv_link_pdp)
        tvLinkTyc = messageView.findViewById(R.id.tv_link_tyc)
        tvLinkPdp.setOnClickListener {
            val privacyIntent = Intent(Intent.ACTION_VIEW)
            // Opens the configured address in whatever app handles ACTION_VIEW.
            privacyIntent.data = Uri.parse(getString(R.string.url_about_us))
            startActivity(privacyIntent)
        }
        tvLinkTyc.setOnClickListener {
            TermsAndConditionsActivity.launch(tvLinkTyc.context, getString(R.string.view_tyc_title))
        }
        builder.setCustomTitle(titleView)
        builder.setView(messageView)
        // A null listener here leaves the button in place; its real handler is attached once the
        // dialog is shown.
        builder.setPositiveButton(R.string.accept_answer, null)
        // Declining ends the whole process rather than just finishing this activity.
        builder.setNegativeButton(R.string.decline_answer) { _, _ ->
            System.exit(0)
        }
        // Back and outside taps cannot dismiss it, so the only ways out are accept with both boxes
        // ticked or decline.
        builder.setCancelable(false)
        val alert: AlertDialog
        alert = builder.create()
        // Replaces the default positive handler so the dialog stays open until both boxes are checked
        alert.setOnShowListener {
            val okBtn = alert.getButton(AlertDialog.BUTTON_POSITIVE)
            okBtn.setOnClickListener {
                // Old errors are cleared first, and only the first unticked box gets flagged,
                // terms before privacy.
                tvLinkTyc.error = null
                tvLinkPdp.error = null
                if (!cbTyc.isChecked) {
                    tvLinkTyc.error = "Debes aceptar para continuar"
                } else if (!cbPdp.isChecked) {
                    tvLinkPdp.error = "Debes aceptar para continuar"
                } else {
                    alert.dismiss()
                    // This is the only path to initView, so the form exists only after acceptance.
                    initView()
                }
            }
        }
        alert.show()
    }

    override fun onDestroy() {
        // The presenter is stopped before the activity tears down, so it can release work that
        // still refers to this view.
        presenter.onStop()
        super.onDestroy()
    }

    override fun showResponse(reportNumberResponse: ReportNumberResponse?) {
    }
}
