/*
 * Loads locally stored reports into a list view through ReportResponseListUIMapper and reloads
 * whenever an UpdateReports event arrives, such as those the report and removal presenters
 * publish. The event subscription and every load share one CompositeDisposable that onStop
 * disposes.
 */
package com.veldara.nomasxt.presentation.presenters

import com.veldara.nomasxt.domain.usecases.GetLocalReportsUseCase
import com.veldara.nomasxt.presentation.contracts.ListViewContract
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.mappers.ReportResponseListUIMapper
import com.veldara.nomasxt.presentation.rxEvents.RxEvents
import com.veldara.nomasxt.presentation.rxEvents.RxReports
import io.reactivex.disposables.CompositeDisposable

class ReportsPresenter (private val view: ListViewContract.View,
                        private val genericMethodsView: GenericMethodsView,
                        private val getLocalReportsUseCase: GetLocalReportsUseCase) : ListViewContract.Presenter{

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun init() {
        // Only registers the listener; the first list still needs a getData call.
        disposables.add(RxReports.listen(RxEvents.UpdateReports::class.java).subscribe { getData() })
    }

    override fun getData() {
        val mapper = ReportResponseListUIMapper()
        disposables.add(getLocalReportsUseCase.execute()
                .doOnSubscribe { genericMethodsView.showProgressBar() }
                .subscribe({
                    // The progress bar is hidden after the list is loaded, and on the error path
                    // as well, so it never stays up.
                    view.loadListView(mapper.transform(it))
                    genericMethodsView.hideProgressBar()
                }, {
                    // A failed load shows an empty list rather than an error dialog.
                    view.loadListView(mutableListOf())
                    genericMethodsView.hideProgressBar()
                }))
    }

    override fun onStop() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

}
