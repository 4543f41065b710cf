/*
 * Shows the locally stored reports in a list and lets the user remove a report number or open
 * manual report entry. onCreateView inflates the layout and keeps the loading animation, then
 * onViewCreated wires the RecyclerView, the removal dialog and the add button before asking the
 * presenter for data. The presenter answers through loadListView, showProgressBar, hideProgressBar
 * and showError, and reportList is the list instance handed to the adapter. A second presenter
 * handles removals and is only built the first time the user confirms one.
 */
package com.veldara.nomasxt.presentation.views.reports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.example.data.executor.JobExecutor
import com.example.data.executor.UiExecutor
import com.example.data.local.RealmProviderCache
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.veldara.nomasxt.R
import com.veldara.nomasxt.data.local.RealmLocalDataSource
import com.veldara.nomasxt.data.repository.ReportsDataRepository
import com.veldara.nomasxt.domain.models.response.RemoveReportNumberResponse
import com.veldara.nomasxt.domain.usecases.GetLocalReportsUseCase
import com.veldara.nomasxt.presentation.contracts.ListViewContract
import com.veldara.nomasxt.presentation.contracts.RemoveReportNumberContract
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.models.ReportResponseUI
import com.veldara.nomasxt.presentation.presenters.ReportsPresenter
import com.veldara.nomasxt.presentation.providers.RemoveReportNumberPresenterProvider
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver
import com.veldara.nomasxt.presentation.resolver.PreferenceLocalDataSource
import com.veldara.nomasxt.presentation.views.manual_report.ManualReportActivity

class ReportsFragment : Fragment(), ListViewContract.View, GenericMethodsView, RemoveReportNumberContract.View {

    /**
     * Created with the fragment; its list and strings resolver are only assigned in onViewCreated.
     */
    private val listAdapter = ListAdapter()
    /**
     * Null until onCreateView runs, so the safe calls in showProgressBar and hideProgressBar do
     * nothing before the view exists.
     */
    private var progressBar: LottieAnimationView? = null
    /**
     * Replaced, not mutated, by loadListView, which then hands the new instance to the adapter.
     */
    private var reportList = ArrayList<ReportResponseUI>()

    /**
     * Built on first access in onViewCreated: a Realm provider cache feeds the local data source,
     * then the repository, then the use case together with a job executor and a UI executor.
     */
    private val presenter by lazy {
        ReportsPresenter(this, this, GetLocalReportsUseCase(
                ReportsDataRepository(
                        RealmLocalDataSource(
                                RealmProviderCache()
                        )
                ),
                JobExecutor(),
                UiExecutor()))
    }

    /**
     * requireContext throws if the fragment is detached, so this is only safe to touch while
     * attached, as it is from the dialog's positive button.
     */
    private val presenterRemoveReportNumber by lazy {
        RemoveReportNumberPresenterProvider(this,
                this,
                CommonStringsResolver(requireContext()),
                PreferenceLocalDataSource(requireContext())
        ).get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_report_list, container, false)
        this.progressBar = view.findViewById(R.id.lottie_loading)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listAdapter.list = this.reportList
        listAdapter.commonStringsResolver = CommonStringsResolver(context!!)

        view.findViewById<RecyclerView>(R.id.report_list_rv).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = listAdapter
            // The fresh LinearLayoutManager is made only to read its default vertical orientation,
            // so dividers are drawn between rows.
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager(activity).orientation))
        }

        this.listAdapter.onItemClick = {

            AlertDialog.Builder(requireContext()).apply {
                // it!! throws if the adapter reports a null item; the same msisdn fills the
                // message and is passed to removal.
                setMessage(getString(R.string.remove_report_dialog_message, it!!.msisdn))
                setPositiveButton(R.string.positive_answer) { _, _ ->
                    presenterRemoveReportNumber.removeReportNumber(it.msisdn)
                }
                setNegativeButton(R.string.negative_answer) { _, _ ->
                }
                show()
            }
        }

        view.findViewById<FloatingActionButton>(R.id.fab_add_report).setOnClickListener {
            ManualReportActivity.launch(requireContext())
        }

        // init runs before getData, and this first access also builds the lazy presenter and its
        // use case chain.
        presenter.init()
        presenter.getData()
    }

    override fun loadListView(list: List<Any>) {
        // Empties the instance the adapter currently holds before the field is pointed at the new
        // list.
        this.reportList.clear()
        // Needs the presenter to pass an ArrayList; any other List type throws ClassCastException
        // here, and element types are not checked.
        @Suppress("UNCHECKED_CAST") this.reportList = list as ArrayList<ReportResponseUI>
        listAdapter.list = this.reportList
        listAdapter.notifyDataSetChanged()
    }

    override fun showProgressBar() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        progressBar?.visibility = View.GONE
    }

    override fun showError(errorTitle: String, errorMessage: String) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(errorTitle)
            setMessage(errorMessage)
            setPositiveButton(R.string.positive_answer) { _, _ ->
            }
            show()
        }
    }

    /**
     * A removal response leaves the shown list unchanged.
     */
    override fun showResponse(removeReportNumberResponse: RemoveReportNumberResponse?) {

    }

    /**
     * Takes no arguments and just calls the constructor.
     */
    companion object {
        @JvmStatic
        fun newInstance() = ReportsFragment()
    }
}
