/*
 * Shows one contact received through the launch intent (its name, photo and a radio list of its
 * numbers) and lets the user report the chosen number through ReportNumberPresenter. onCreate must
 * read the extra before initView, which builds the list from it. A row tap updates both the
 * adapter's radio flag and optionSelected, and reportNumber reads optionSelected once the
 * confirmation dialog is accepted. The presenter calls back into showResponse and the progress
 * methods. After a report succeeds, a follow-up dialog offers a phone call, a prefilled message or
 * closing, and each of its three buttons leads on to finish().
 */
package com.veldara.nomasxt.presentation.views.contactdetailreport

import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.veldara.nomasxt.R
import com.veldara.nomasxt.databinding.ActivityContactDetailReportBinding
import com.veldara.nomasxt.domain.models.response.ReportNumberResponse
import com.veldara.nomasxt.presentation.contracts.ReportNumberContract
import com.veldara.nomasxt.presentation.general.BaseActivity
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.general.Utils
import com.veldara.nomasxt.presentation.models.ContactResponseUI
import com.veldara.nomasxt.presentation.presenters.ReportNumberPresenter
import com.veldara.nomasxt.presentation.providers.ReportNumberPresenterProvider
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver
import com.veldara.nomasxt.presentation.resolver.PreferenceLocalDataSource

class ContactDetailReportActivity : BaseActivity(), ReportNumberContract.View, GenericMethodsView {

    private lateinit var binding: ActivityContactDetailReportBinding
    /**
     * Nullable and used through safe calls, so the show and hide methods do nothing if the layout
     * lacks lottie_loading.
     */
    private var progressBar: LottieAnimationView? = null
    /**
     * Only a placeholder until onCreate replaces it with the intent extra, which every later
     * method reads.
     */
    private var contactResponseUI = ContactResponseUI()
    /**
     * Request code that onRequestPermissionsResult matches to pick out the CALL_PHONE request from
     * any others.
     */
    private val PERMISSIONS_REQUEST_CALL_PHONE = 1000
    /**
     * Index into contactResponseUI.msisdn of the chosen number. It starts at 0 to match the
     * adapter, which flags row 0 at construction.
     */
    var optionSelected = 0

    /**
     * Only tv_report_number is wired to this listener, in onCreate. Any other id falls through
     * with no action.
     */
    private val onClickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.tv_report_number -> reportNumber()
        }
    }

    private val stringsResolver by lazy {
        CommonStringsResolver(this)
    }

    private val preferenceLocalDataSource: PreferenceLocalDataSource by lazy {
        PreferenceLocalDataSource(this)
    }

    /**
     * Built on first use in reportNumber. This activity is passed as both view and
     * genericMethodsView, so the presenter's callbacks land in showResponse and the progress
     * methods below.
     */
    private val presenterReportNumber: ReportNumberPresenter by lazy {
        ReportNumberPresenterProvider(
            view = this,
            genericMethodsView = this,
            commonStringsResolver = stringsResolver,
            contentResolver = contentResolver,
            preferenceDataSource = preferenceLocalDataSource
        ).get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactDetailReportBinding.inflate(layoutInflater)
        setContentView(R.layout.activity_contact_detail_report)
        // This replaces the view set on the line above, so the binding and findViewById both work
        // on binding.root.
        setContentView(binding.root)
        progressBar = findViewById(R.id.lottie_loading)

        // launch must pass a non-null contact, because casting a missing extra to this non-null
        // type throws here.
        contactResponseUI = intent.getSerializableExtra(EXTRA_CONTACT_DATA) as ContactResponseUI
        findViewById<TextView>(R.id.tv_report_number).setOnClickListener(onClickListener)

        getString(R.string.title_add_contact).apply {
            configToolBar(this)
        }

        initView()
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.rv_phone_list).apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter flags row 0 in its init, so it is created only for a non-empty list. A
            // contact without numbers keeps an empty list, and reportNumber returns early for the
            // same case.
            if (contactResponseUI.msisdn != null && contactResponseUI.msisdn!!.isNotEmpty()) {
                adapter = PhoneListAdapter(contactResponseUI.msisdn!!)
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        LinearLayoutManager(this@ContactDetailReportActivity).orientation
                    )
                )
                // The selection is kept in two places: the adapter for the radio display, and
                // optionSelected for reportNumber.
                addOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClicked(position: Int, view: View) {
                        (adapter as PhoneListAdapter).selectOption(position)
                        optionSelected = position
                    }
                })
            }
        }
        binding.tvContactName.text = contactResponseUI.name
        Uri.withAppendedPath(
            ContentUris.withAppendedId(
                ContactsContract.Contacts.CONTENT_URI,
                contactResponseUI.contactId!!.toLong()
            ), ContactsContract.Contacts.Photo.CONTENT_DIRECTORY
        )?.let {
            binding.civContactImage.setImageURI(it)
        }
    }

    // Routes clicks on any attached row to the listener with the row's adapter position.
    private fun RecyclerView.addOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            // Views are detached when they scroll off and are reused later, so the handler is
            // cleared here and a new one is set on the next attach.
            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }

            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    // The position is read at click time, so it follows the row's current place in
                    // the adapter.
                    onItemClickListener.onItemClicked(getChildViewHolder(view).adapterPosition, view)
                }
            }
        })
    }

    /**
     * Sends the number at optionSelected, after Utils().formatCleanNumber, only if the user
     * confirms. A contact with no number has nothing to report.
     */
    private fun reportNumber() {
        if (contactResponseUI.msisdn.isNullOrEmpty()) return
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.confirm_report_number_title))
        builder.setMessage(
            getString(
                R.string.confirm_report_number_text,
                contactResponseUI.msisdn!![optionSelected]
            )
        )
        builder.setPositiveButton(R.string.confirm_report_number_positive_answer) { _: DialogInterface?, _: Int ->
            presenterReportNumber.reportNumber(Utils().formatCleanNumber(contactResponseUI.msisdn!![optionSelected]))
        }
        builder.setNegativeButton(R.string.negative_answer) { _: DialogInterface?, _: Int -> }
        val dialogReport = builder.create()
        dialogReport.show()
        // AlertDialog creates its buttons only in show(), so the negative button can be looked up
        // and recoloured only after that call.
        dialogReport.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.colorWebLink))
    }

    /**
     * The OK button needs a non-null response, whose phoneNumber and invoice become the phone and
     * folio passed to showExtendReportRequest.
     */
    override fun showResponse(reportNumberResponse: ReportNumberResponse?) {
        AlertDialog.Builder(this).let {
            it.setMessage(getString(R.string.alert_report_ok))
            it.setPositiveButton(R.string.positive_answer) { _: DialogInterface, _: Int ->
                showExtendReportRequest(
                    reportNumberResponse!!.phoneNumber,
                    reportNumberResponse.invoice
                )
            }
            it.show()
        }
    }

    /**
     * Three choices. Positive starts the call flow, negative opens the message and then finishes,
     * and neutral just finishes.
     */
    private fun showExtendReportRequest(phoneNumber: String, folio: String) {
        val dialog = AlertDialog.Builder(this).create()?.also { dialog ->
            dialog.setTitle(getString(R.string.extend_report_dialog_title))
            dialog.setMessage(getString(R.string.extend_report_dialog_message))
            dialog.setButton(
                AlertDialog.BUTTON_POSITIVE, getString(R.string.extend_report_dialog_opt_1)
            ) { _: DialogInterface, _: Int ->
                goToCall()
            }
            dialog.setButton(
                AlertDialog.BUTTON_NEGATIVE, getString(R.string.extend_report_dialog_opt_2)
            ) { _: DialogInterface, _: Int ->
                goToWhatsApp(phoneNumber, folio)
                finish()
            }
            dialog.setButton(
                AlertDialog.BUTTON_NEUTRAL, getString(R.string.extend_report_dialog_opt_3)
            ) { _: DialogInterface, _: Int ->
                finish()
            }
        }
        dialog!!.show()
    }

    /** The call waits for the permission that goToCall requested; a refusal ends the screen. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_CALL_PHONE) {
            // An empty grantResults, as happens when the request is interrupted, gives null here
            // and is treated as a refusal.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) goToCall() else finish()
        }
    }

    private fun goToCall() {
        // Without CALL_PHONE this only requests it, and onRequestPermissionsResult places the call
        // once it is allowed. A placed call ends the screen.
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.CALL_PHONE),
                PERMISSIONS_REQUEST_CALL_PHONE
            )
        } else {
            // ACTION_CALL places the call without a dialer step, which is why CALL_PHONE is
            // checked first.
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:55 5550 0199")))
            finish()
        }
    }

    /**
     * Opens a fixed message URL with phoneNumber inserted into its text. When no app can handle
     * the intent, an alert is shown instead and its button finishes the screen.
     */
    private fun goToWhatsApp(phoneNumber: String, folio: String) {
        val i = Intent(Intent.ACTION_VIEW)
        val url =
            "https://api.whatsapp.com/send?phone=+5215555500199&text=Hola+deseo+ampliar+mi+reporte+del+numero+$phoneNumber+.%0D%0AGracias%21"
        // Limiting the intent to one package makes resolveActivity return null when that package
        // is not installed.
        i.setPackage("com.whatsapp")
        i.data = Uri.parse(url)
        if (i.resolveActivity(packageManager) != null) {
            startActivity(i)
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(getString(R.string.install_whatsapp_message))
            builder.setPositiveButton(R.string.positive_answer) { _: DialogInterface?, _: Int ->
                finish()
            }
            builder.show()
        }
    }

    override fun showProgressBar() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        // GONE also frees the animation's layout space, unlike INVISIBLE.
        progressBar?.visibility = View.GONE
    }

    companion object {
        const val EXTRA_CONTACT_DATA = "EXTRA_CONTACT_DATA"

        /**
         * A null activity makes this a no-op. The contact travels as a serializable extra under
         * EXTRA_CONTACT_DATA, which onCreate reads back.
         */
        fun launch(previousActivity: FragmentActivity?, contactResponseUI: ContactResponseUI?) {
            previousActivity?.let {
                val intent = Intent(it, ContactDetailReportActivity::class.java)
                intent.putExtra(EXTRA_CONTACT_DATA, contactResponseUI)
                it.startActivity(intent)
            }
        }
    }
}
