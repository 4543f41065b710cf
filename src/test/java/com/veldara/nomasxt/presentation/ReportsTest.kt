/*
 * Checks the reports tab against the backend and localData. Reports stored locally are listed with
 * their date and invoice, and tapping one asks first, then removes it at the backend and locally.
 * A number the backend doesn't hold stays listed. reportTyped opens ManualReportActivity from the
 * add button and sends a typed number. A short number is refused, a valid one is sent, listed with
 * the backend's invoice, and refused when sent again. With the server stopped, a report is still
 * listed, with the invoice PENDIENTE.
 */
package com.veldara.nomasxt.presentation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veldara.nomasxt.BackendRule
import com.veldara.nomasxt.R
import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest
import com.veldara.nomasxt.presentation.views.inicio.MainActivity
import com.veldara.nomasxt.presentation.views.manual_report.ManualReportActivity
import com.veldara.nomasxt.presentation.views.reports.ReportsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * The form in which numbers are stored and listed; "+525512345678" and "55 1234 5678" both end
     * up as this.
     */
    private val number = "+52 (55) 1234 5678"

    @Test
    fun storedReportsAreListedAndATapRemovesOneAtTheBackendAndFromTheList() {
        val userId = registerUser()
        val sent = reportAtBackend(userId, "+525512345678")
        // The local report copies the date and invoice from the backend's report, so removing it
        // can find the same report there.
        localData.localReportNumber(ReportNumberInfoRequest(userId, number, "EXTORSION", sent.date, sent.invoice)).blockingAwait()

        val list = reportList(openTab(R.id.navigation_reports))
        // Each row shows the number, plus the date and invoice through their label format strings.
        assertEquals(listOf(number), list.texts(R.id.report_msisdn_tv))
        assertEquals(listOf(app.getString(R.string.label_reports_date, sent.date)), list.texts(R.id.report_date_tv))
        assertEquals(listOf(app.getString(R.string.label_reports_invoice, sent.invoice)), list.texts(R.id.report_invoice_tv))

        list.row(0).performClick()
        // Tapping a row asks first, in a dialog that quotes the number.
        answerDialog(app.getString(R.string.remove_report_dialog_message, number))
        waitUntil { list.adapter!!.itemCount == 0 }
        // Removal clears both localData and the backend's reports.
        assertTrue(localData.getLocalReports().blockingGet().isEmpty())
        assertTrue(backendReports().isEmpty())

        // A number that the backend doesn't hold stays listed, and the progress ends.
        val other = "+52 (55) 8765 4321"
        // Invoice "000002" was never sent to the backend.
        localData.localReportNumber(ReportNumberInfoRequest(userId, other, "EXTORSION", sent.date, "000002")).blockingAwait()
        val main = openTab(R.id.navigation_reports)
        reportList(main).row(0).performClick()
        answerDialog(app.getString(R.string.remove_report_dialog_message, other))
        // The loading view of the ReportsFragment in this MainActivity.
        val progress = main.supportFragmentManager.fragments.single { it is ReportsFragment }.requireView().findViewById<View>(R.id.lottie_loading)
        // The progress must end even though the backend has nothing to remove.
        waitUntil { progress.visibility == View.GONE }
        assertEquals(listOf(other), reportList(main).texts(R.id.report_msisdn_tv))
    }

    /** Opens the manual report from the reports tab's add button and reports the typed number. */
    private fun reportTyped(main: MainActivity, typed: String): ManualReportActivity {
        main.findViewById<View>(R.id.fab_add_report).performClick()
        val manual = nextActivity(main) as ManualReportActivity
        manual.findViewById<EditText>(R.id.et_number).setText(typed)
        manual.findViewById<TextView>(R.id.tv_report_number).performClick()
        return manual
    }

    @Test
    fun aTypedNumberIsSentAndListedWithTheBackendsInvoiceAndRefusedWhenShortOrAgain() {
        registerUser()
        val main = openTab(R.id.navigation_reports)
        // "55 1234" is too short and brings the invalid-number dialog.
        reportTyped(main, "55 1234")
        waitUntil { dialogMessage == text(R.string.invalid_number_error_message) }

        // A ten-digit number with spaces is accepted.
        val manual = reportTyped(main, "55 1234 5678")
        answerDialog(text(R.string.alert_report_ok))
        // The screen closes right after the acknowledgement, while the send may still be running,
        // so the test then waits for the backend.
        assertTrue(manual.isFinishing)
        waitUntil { backendReports().isNotEmpty() }
        // backendReports pairs each number with its invoice. The single report must be the number
        // in stored form, and its invoice is kept for the list check.
        val invoice = backendReports().single().let { assertEquals(number, it.first); it.second }
        val list = reportList(main)
        // The list row updates to the invoice the backend gave.
        waitUntil { list.texts(R.id.report_invoice_tv) == listOf(app.getString(R.string.label_reports_invoice, invoice)) }

        reportTyped(main, "5512345678")
        // "5512345678" is the same number as "55 1234 5678" once formatted, so it is refused as a
        // duplicate.
        waitUntil { dialogMessage == text(R.string.duplicate_number_error_message) }
    }

    @Test
    fun withTheBackendDownTheNumberStaysListedAsPending() {
        registerUser()
        // The server is stopped before the tab opens, so the send fails.
        backend.server.stop()
        val main = openTab(R.id.navigation_reports)
        reportTyped(main, "5512345678")
        answerDialog(text(R.string.alert_report_ok))
        val list = reportList(main)
        waitUntil { list.texts(R.id.report_msisdn_tv) == listOf(number) }
        // The invoice label shows PENDIENTE in place of a backend invoice.
        assertEquals(listOf(app.getString(R.string.label_reports_invoice, "PENDIENTE")), list.texts(R.id.report_invoice_tv))
    }

    private fun reportList(main: MainActivity) = main.findViewById<RecyclerView>(R.id.report_list_rv)
}
