/*
 * Loads the FAQ catalog through its use case and hands it to an optional list view, keeping the
 * subscription in one composite that onStop disposes.
 */
package com.veldara.nomasxt.presentation.presenters

import com.veldara.nomasxt.domain.usecases.properties.GetLocalFaqCatalogUseCase
import com.veldara.nomasxt.presentation.contracts.ListViewContract
import io.reactivex.disposables.CompositeDisposable

class FaqPresenter(
        private val view: ListViewContract.View?,
        private val getLocalFaqCatalogUseCase: GetLocalFaqCatalogUseCase
) : ListViewContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun init() {
        TODO("not implemented")
    }

    override fun getData() {
        disposables.add(
                getLocalFaqCatalogUseCase.execute().subscribe({
                    view?.loadListView(it)
                }, {
                    // On any error the view still receives an empty list rather than being left
                    // unfilled.
                    view?.loadListView(arrayListOf())
                })
        )
    }

    override fun onStop() {
        if (!disposables.isDisposed) {
            // Once disposed, the composite cannot be reused, and anything added to it later is
            // disposed immediately.
            disposables.dispose()
        }
    }
}
