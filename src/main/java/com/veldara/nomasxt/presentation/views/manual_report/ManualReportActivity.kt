/*
 * Lets the user type a number on a dialpad layout and report it through ReportNumberPresenter,
 * which calls back into this activity through the contract's view methods. The typed text is
 * cleaned by Utils.formatCleanNumber before it reaches the presenter. The view callbacks show or
 * hide the loading animation, and on a response they show a dialog whose button closes the screen.
 */
package com.veldara.nomasxt.presentation.views.manual_report

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.veldara.nomasxt.R
import com.veldara.nomasxt.databinding.DialpadFragmentBinding
import com.veldara.nomasxt.domain.models.response.ReportNumberResponse
import com.veldara.nomasxt.presentation.contracts.ReportNumberContract
import com.veldara.nomasxt.presentation.general.BaseActivity
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.general.Utils
import com.veldara.nomasxt.presentation.presenters.ReportNumberPresenter
import com.veldara.nomasxt.presentation.providers.ReportNumberPresenterProvider
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver
import com.veldara.nomasxt.presentation.resolver.PreferenceLocalDataSource

/**
 * Reports a typed number: the presenter stores it as pending, sends it, and stores the server's
 * invoice; the reports tab refreshes on each store.
 */
class ManualReportActivity : BaseActivity(), ReportNumberContract.View, GenericMethodsView {

    private lateinit var binding: DialpadFragmentBinding

    /**
     * Built lazily, so it is created on the first tap of the report button, after onCreate. This
     * activity is passed as both of the provider's first two arguments.
     */
    private val presenterReportNumber: ReportNumberPresenter by lazy {
        ReportNumberPresenterProvider(this, this, CommonStringsResolver(this), contentResolver,
                PreferenceLocalDataSource(this)).get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialpadFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configToolBar(getString(R.string.title_manual_report))
        // The views are looked up by id rather than through binding, so the inflated layout must
        // contain both R.id.tv_report_number and R.id.et_number.
        findViewById<TextView>(R.id.tv_report_number).setOnClickListener {
            val number = findViewById<EditText>(R.id.et_number).text.toString()
            presenterReportNumber.reportNumber(Utils().formatCleanNumber(number))
        }
    }

    /**
     * Each call shows the same fixed message, whatever the response holds. The positive button
     * finishes the activity, which returns to the previous screen.
     */
    override fun showResponse(reportNumberResponse: ReportNumberResponse?) {
        AlertDialog.Builder(this).let {
            it.setMessage(getString(R.string.alert_report_ok))
            it.setPositiveButton(R.string.positive_answer) { _: DialogInterface, _: Int -> finish() }
            it.show()
        }
    }

    override fun showProgressBar() {
        binding.lottieLoading.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        binding.lottieLoading.visibility = View.GONE
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ManualReportActivity::class.java))
        }
    }
}
