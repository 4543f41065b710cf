/*
 * Serves two help forms, suggestions and incidence complaints, from one screen, with the companion
 * launch functions choosing the layout, title and mode through intent extras. onCreate reads those
 * extras, binds the email and comment fields, and asks the presenter to populate them through the
 * view callbacks fillEmailField and fillIncidenceList. The send button checks both fields locally,
 * then hands their text to the presenter as either a suggestion or a complaint. incidenceId is
 * shared state: the radio group writes it, and only the complaint path reads it.
 */
package com.veldara.nomasxt.presentation.views.help

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView
import com.veldara.nomasxt.R
import com.veldara.nomasxt.domain.models.response.GenericResponse
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse
import com.veldara.nomasxt.presentation.contracts.HelpContract
import com.veldara.nomasxt.presentation.general.BaseActivity
import com.veldara.nomasxt.presentation.general.Constants
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.presenters.HelpPresenter
import com.veldara.nomasxt.presentation.providers.HelpPresenterProvider
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver
import com.veldara.nomasxt.presentation.resolver.PreferenceLocalDataSource

class HelpActivity: BaseActivity(), HelpContract.View, GenericMethodsView {

    /**
     * Catalog id of the checked category radio button; it stays 0 until fillIncidenceList adds at
     * least one item.
     */
    private var incidenceId: Int = 0
    private var progressBar: LottieAnimationView? = null
    private lateinit var etEmail: EditText
    private lateinit var etComments: EditText
    /**
     * Chooses between sendSuggestions and sendComplaints on submit; getBoolean yields false when
     * the extra is absent, which selects complaint mode.
     */
    private var isSuggestionView: Boolean = true
    /**
     * Lazy, so the presenter is built on its first use at the end of onCreate, after the layout is
     * set.
     */
    private val presenter: HelpPresenter by lazy {
        HelpPresenterProvider(this,
                this,
                CommonStringsResolver(this),
                PreferenceLocalDataSource(this)).get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var title = ""

        // The extras carry the layout itself, so a launch without them finishes the activity.
        intent.extras?.run {
            getString(TITLE_VIEW)?.let {
                title = it
            }
            // Must run before any findViewById below, since every view lookup depends on this
            // layout.
            setContentView(getInt(LAYOUT_ID))
            isSuggestionView = getBoolean(IS_SUGGESTION_VIEW)
        } ?: finish()

        progressBar = findViewById(R.id.lottie_loading)
        configToolBar(title)
        initView(title)
        presenter.populateFields(isSuggestionView)
    }

    private fun initView(title: String) {
        etEmail = findViewById(R.id.et_email)
        etComments = findViewById(R.id.et_comments)
        // The focus flag is ignored, so the keyboard is hidden both when a field gains focus and
        // when it loses it.
        etEmail.onFocusChangeListener = View.OnFocusChangeListener { view, _ ->
            hideKeyboard(view)
        }
        etComments.onFocusChangeListener = View.OnFocusChangeListener { view, _ ->
            hideKeyboard(view)
        }
        findViewById<TextView>(R.id.tv_send_button).setOnClickListener {
            when {
                // validateFields sets the error messages on the fields itself, so this branch only
                // stops the send.
                !validateFields() -> {
                    // Check all the input fields
                    return@setOnClickListener
                }
                isSuggestionView -> {
                    presenter.sendSuggestions(etEmail.text.toString(),
                            etComments.text.toString(),
                            title)
                }
                else -> {
                    presenter.sendComplaints(incidenceId,
                            etEmail.text.toString(),
                            etComments.text.toString(),
                            title)
                }
            }
        }
    }



    private fun hideKeyboard(view: View) {
        val imm =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Any touch first hides the keyboard for the focused view, then passes through to normal
     * dispatch, so views still get the event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        currentFocus?.let {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(it.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    //<editor-fold desc="Validation Methods">
    private fun validateFields() : Boolean {
        val regexPattern = Regex(Constants.EMAIL_PATTERN)
        // The comments check runs first and its result is held, so one tap can flag both fields;
        // with empty comments and an empty email, both show errors and false is returned.
        var commentsField = true

        if (etComments.text.isEmpty()) {
            etComments.error = getString(R.string.help_error_text)
            commentsField = false
        }
        when {
            etEmail.text.isEmpty() -> {
                etEmail.error = getString(R.string.registry_error_spinner, getString(R.string.registry_hint_email))
                return false
            }
            // The email is trimmed and lowercased before matching, so surrounding spaces and
            // upper-case letters alone do not fail the pattern.
            !regexPattern.matches(etEmail.text.toString().trim().toLowerCase()) -> {
                etEmail.error = getString(R.string.registry_error_spinner, getString(R.string.registry_hint_correct_email))
                return false
            }
            else -> return commentsField
        }
    }
    //</editor-fold>

    override fun fillEmailField(email: String) {
        // The EditText text setter takes an Editable, so the plain string is wrapped first.
        etEmail.text = Editable.Factory.getInstance().newEditable(email)
    }

    override fun fillIncidenceList(list: List<PropertiesCatalogResponse>) {
        val rgCategory = findViewById<RadioGroup>(R.id.rg_category)
        val radioButtonLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        // These margins are raw pixels, not dp.
        radioButtonLayoutParams.setMargins(0, 10, 0, 10)

        var firstInList = true
        list.forEach {
            val radioButton = RadioButton(this)
            radioButton.layoutParams = radioButtonLayoutParams

            // The single-argument setTextAppearance exists only from API 23 (M), so older devices
            // use the overload that takes a Context.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                radioButton.setTextAppearance(radioButton.context, android.R.style.TextAppearance_Medium)
            } else {
                radioButton.setTextAppearance(android.R.style.TextAppearance_Medium)
            }

            radioButton.text = Editable.Factory.getInstance().newEditable(it.name)
            // Using the catalog id as the view id lets the change listener store checkedId
            // directly as incidenceId.
            radioButton.id = it.id
            // The first item is pre-checked and mirrored into incidenceId, because the listener
            // below is attached only after all buttons are added.
            if (firstInList) {
                radioButton.isChecked = true
                incidenceId = it.id
                firstInList = false
            }
            rgCategory.addView(radioButton)
        }

        // With an empty list no button exists, so incidenceId keeps its previous value, 0 by
        // default.
        rgCategory.setOnCheckedChangeListener { _, checkedId ->
            run {
                incidenceId = checkedId
            }
        }
    }

    override fun showProgressBar() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        progressBar?.visibility = View.GONE
    }

    override fun showError(errorTitle: String, errorMessage: String) {
        val alert = AlertDialog.Builder(this)
        alert.setTitle(errorTitle)
        alert.setMessage(errorMessage)
        // The OK button only dismisses the dialog, leaving the form open for another try.
        alert.setPositiveButton(R.string.btn_report_ok) { _, _ ->
        }
        alert.show()
    }

    override fun showResponse(genericResponse: GenericResponse) {
        val alert = AlertDialog.Builder(this)
        alert.setMessage(genericResponse.resultMessage)
        // Confirming the success message closes the help screen.
        alert.setPositiveButton(R.string.positive_answer) { _, _ ->
            finish()
        }
        alert.show()
    }

    companion object {
        const val LAYOUT_ID = "LAYOUT_ID"
        const val IS_SUGGESTION_VIEW = "IS_SUGGESTION_VIEW"
        const val TITLE_VIEW = "TITLE_VIEW"

        /**
         * launchSuggestions and launchIncidence differ only in the layout and the mode flag they
         * put in the intent.
         */
        fun launchSuggestions(context: Context, title: String) {
            val intent = Intent(context, HelpActivity::class.java)
            intent.run {
                putExtra(TITLE_VIEW, title)
                putExtra(LAYOUT_ID, R.layout.activity_suggestions)
                putExtra(IS_SUGGESTION_VIEW, true)
                context.startActivity(intent)
            }
        }

        fun launchIncidence(context: Context, title: String) {
            val intent = Intent(context, HelpActivity::class.java)
            intent.run {
                putExtra(TITLE_VIEW, title)
                putExtra(LAYOUT_ID, R.layout.activity_incidence)
                putExtra(IS_SUGGESTION_VIEW, false)
                context.startActivity(intent)
            }
        }
    }
}
