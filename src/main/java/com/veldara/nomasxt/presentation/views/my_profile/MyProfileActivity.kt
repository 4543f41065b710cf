package com.veldara.nomasxt.presentation.views.my_profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.veldara.nomasxt.R
import com.veldara.nomasxt.domain.models.UserProfileInfo
import com.veldara.nomasxt.domain.models.response.GenericResponse
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse
import com.veldara.nomasxt.presentation.contracts.MyProfileContract
import com.veldara.nomasxt.presentation.general.BaseActivity
import com.veldara.nomasxt.presentation.general.Constants
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.presenters.MyProfilePresenter
import com.veldara.nomasxt.presentation.providers.MyProfilePresenterProvider
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver
import com.veldara.nomasxt.presentation.resolver.PreferenceLocalDataSource
import com.veldara.nomasxt.presentation.views.registry.RegistrySpinnerAdapter

/**
 * Activity to manage the update logic in User Profile Information
 *
 * @property presenter To manage the logic of the logic
 * @property idAge Selected id for the Age
 * @property idState Selected id for the State
 * @property idGender Selected id for the Gender
 * @property email Copy of the email of the user
 * @property progressBar ProgressBar showed when waiting some async task
 * @property TITLE_VIEW Title of the View from the Menu
 * @property URL Url of the backend endpoint
 *
 */
class MyProfileActivity : BaseActivity(), MyProfileContract.View, GenericMethodsView {

    private val presenter: MyProfilePresenter by lazy {
        MyProfilePresenterProvider(
            this, this, CommonStringsResolver(this), PreferenceLocalDataSource(this)).get()
    }
    private lateinit var sAge: Spinner
    private lateinit var sState: Spinner
    private lateinit var sGender: Spinner
    private lateinit var etEmail: EditText
    /**
     * -1 means no selection callback has fired yet, and validateFields rejects it.
     */
    private var idAge: Int = -1
    private var idState: Int = -1
    private var idGender: Int = -1
    private var email = ""
    private var progressBar: LottieAnimationView? = null

    companion object {
        private const val TITLE_VIEW = "TITLE_VIEW"
        /**
         * This path is passed with every profile update request.
         */
        private const val URL = "/services/1.0/extortion/editProfile"

        fun launch(context: Context, title: String) {
            val launchIntent = Intent(context, MyProfileActivity::class.java)
            launchIntent.putExtra(TITLE_VIEW, title)
            context.startActivity(launchIntent)
        }
    }

    /**
     * Normal create of the Activity connecting with the UI, initialize the ProgressBar, gets the
     * bundle to recover the title of the menu to add in the tool bar and initializes the
     * UI components
     *
     * @param savedInstanceState Bundle with the recovery instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_profile)
        progressBar = findViewById(R.id.lottie_loading)
        var bundle = intent.extras
        // Without the extra, the toolbar title falls back to an empty string.
        val titleView = if (bundle != null && bundle.containsKey(TITLE_VIEW)) {
            bundle.getString(TITLE_VIEW)!!
        } else ""
        configToolBar(titleView)
        initView()
    }

    /**
     * Initialize the UI components to control their behavior.
     */
    private fun initView() {
        sAge = findViewById(R.id.s_age)
        sState = findViewById(R.id.s_state)
        sGender = findViewById(R.id.s_gender)
        etEmail = findViewById(R.id.et_email)
        sAge.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Stores the position, not the catalog id, so it lines up with the presenter list
                // that fills this spinner.
                idAge = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        } // end onItemSelectedListener
        sState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                idState = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        } // end onItemSelectedListener
        sGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                idGender = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        } // end onItemSelectedListener
        // The two lists are paired by position in the same order: state, age, gender. Each view id
        // gets the hint string at the same index.
        presenter.initView(arrayListOf(R.id.s_state, R.id.s_age, R.id.s_gender),
            arrayListOf(R.string.registry_hint_state, R.string.registry_hint_age,
                R.string.registry_hint_gender))
        val tip = findViewById<ImageView>(R.id.iv_email_tooltip)
        tip.setOnClickListener{ showEmailToolTip() }
        val button = findViewById<TextView>(R.id.tv_start_button)
        button.setOnClickListener {
            if (validateFields()) {
                // The ids are spinner positions and index the presenter lists directly; this runs
                // only when validateFields found none of them at -1 or on the hint row.
                val stateItem = presenter.listState[idState]
                val genderItem = presenter.listGender[idGender]
                val ageItem = presenter.listAge[idAge]
                val newEmail = etEmail.text.toString().trim()
                presenter.updateProfile(UserProfileInfo(stateItem, genderItem,
                    ageItem, newEmail), URL)
            } // validate update of data
        } // end setOnClickListener
    } // end initView

    /**
     * Validate the user data in email, age, state and gender to show up to the user
     * and can not continue until all is shown, when the data is written correctly
     * allows to the app continue
     *
     * @return Boolean with the validations of all data in fields
     */
    private fun validateFields(): Boolean {
        var flag = true
        // Every check runs even after an earlier one fails, so all invalid fields show their
        // errors at once.
        val regex = Constants.EMAIL_PATTERN.toRegex()
        if (etEmail.text.isEmpty()) {
            val errorMessage = getString(
                R.string.registry_error_spinner,
                getString(R.string.registry_hint_email))
            etEmail.error = errorMessage
            flag = false
        } else {
            val correctEmail = etEmail.text.toString().trim().toLowerCase()
            if (!regex.matches(correctEmail)) {
                val errorMessage = getString(
                    R.string.registry_error_spinner,
                    getString(R.string.registry_hint_correct_email))
                etEmail.error = errorMessage
                flag = false
            } else {
                val newEmail = etEmail.text.toString().trim().toLowerCase()
                // The stored value is compared in the same trimmed, lowercased form.
                if (newEmail == email.trim().toLowerCase()) {
                    val errorMessage = getString(
                        R.string.registry_error_same_email)
                    showError("", errorMessage)
                    flag = false
                }
            }
        }
        // The selected view is cast to TextView to show the error, so the spinner adapter's item
        // view must be a TextView.
        if (idAge == -1 || presenter.listAge.getOrNull(idAge)?.id == -1) {
            val errorMessage = getString(
                R.string.registry_error_spinner,
                getString(R.string.registry_hint_age))
            (sAge.selectedView as TextView).error = errorMessage
            flag = false
        } // end if age
        if (idState == -1 || presenter.listState.getOrNull(idState)?.id == -1) {
            val errorMessage = getString(
                R.string.registry_error_spinner,
                getString(R.string.registry_hint_state))
            (sState.selectedView as TextView).error = errorMessage
            flag = false
        } // end if state
        if (idGender == -1 || presenter.listGender.getOrNull(idGender)?.id == -1) {
            val errorMessage = getString(
                R.string.registry_error_spinner,
                getString(R.string.registry_hint_gender))
            (sGender.selectedView as TextView).error = errorMessage
            flag = false
        } // end gender

        return flag
    }

    /**
     * Alert Dialog with the format of the email to create an easy user experience as possible
     */
    private fun showEmailToolTip() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle(getString(R.string.registry_tooltip_title_email))
        dialogBuilder.setMessage(getString(R.string.registry_tooltip_message_email))
        dialogBuilder.setPositiveButton(R.string.positive_answer) { _, _ -> }
        dialogBuilder.show()
    }

    /**
     * Cancel action in the Activity return the user to the menu action
     *
     */
    override fun returnToMenu() {
        finish()
    }

    /**
     * Populates the email to the user, copies the email here to control if the email is the same or
     * not
     *
     * @param email Email of the user
     */
    override fun populateEmailField(email: String) {
        // The EditText text setter takes an Editable, so the plain String is wrapped first.
        etEmail.text = Editable.Factory.getInstance().newEditable(email)
        // Kept so validateFields can refuse an update that leaves the email unchanged.
        this.email = email
    }

    /**
     * Populate the spinners with the data got from the backend, get the position of the spinner and
     * the respective hint of each spinner
     *
     * @param idView Id of the spinner
     * @param idName Id of the string used as hint in the first item
     * @param list List of each catalog of the database
     */
    override fun populateCatalog(idView: Int, idName: Int,
                                 list: List<PropertiesCatalogResponse>) {
        val spinner = findViewById<Spinner>(idView)
        val adapterInfo = ArrayList(list)
        // With more than one entry, the first entry's name is replaced by the hint text so
        // position 0 reads as the prompt.
        if (adapterInfo.size > 1) {
            adapterInfo[0].name = getString(idName)
        } else {
            // With one entry or none, the spinner is disabled and all three selected ids are set
            // to 0, not just the one for this spinner. validateFields then no longer reports any
            // of them as unselected.
            spinner.isEnabled = false
            idAge = 0
            idGender = 0
            idState = 0
        } // end if adapterInfo
        spinner.adapter = RegistrySpinnerAdapter(spinner.context, adapterInfo)
    } // end populateCatalog

    /**
     * Show progress bar
     */
    override fun showProgressBar() {
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * Hide progress bar
     */
    override fun hideProgressBar() {
        progressBar?.visibility = View.GONE
    }

    /**
     * Shows the error message created with the doOnError signal created by the MyProfilePresenter.
     * The dialog is created with the context of the activity instead of the app
     *
     * @param errorTitle Title of the error
     * @param errorMessage give to the function.
     */
    override fun showError(errorTitle: String, errorMessage: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(errorTitle)
        builder.setMessage(errorMessage)
        builder.setPositiveButton(R.string.positive_answer) { _, _ -> }
        val alert = builder.create()
        alert.show()
        // The positive button only exists once the dialog is shown, so its colour is set after
        // show().
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
            ContextCompat.getColor(this, R.color.colorWebLink))
    }

    /**
     * An AlertDialog shown with the Backend's response
     *
     * @param genericResponse Response of the Backend
     */
    override fun showResponse(genericResponse: GenericResponse) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(genericResponse.resultMessage)
        // Accepting the backend response closes this screen.
        builder.setPositiveButton(R.string.positive_answer) { _, _ -> returnToMenu() }
        builder.show()
    }

    /**
     * Clear the presenter subscription to avoid memory leaks
     *
     */
    override fun onStop() {
        // The presenter subscription is cleared before the superclass stop runs.
        presenter.onStop()
        super.onStop()
    }
}
