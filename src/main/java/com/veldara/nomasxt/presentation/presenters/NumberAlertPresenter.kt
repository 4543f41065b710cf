/*
 * Stores the incoming number passed to init and closes its view when an EndIncomingCall event
 * arrives on RxReports; onStop disposes that listener, so later call-end events no longer reach
 * the view.
 */
package com.veldara.nomasxt.presentation.presenters

import com.veldara.nomasxt.presentation.contracts.NumberAlertContract
import com.veldara.nomasxt.presentation.rxEvents.RxEvents
import com.veldara.nomasxt.presentation.rxEvents.RxReports
import io.reactivex.disposables.CompositeDisposable

class NumberAlertPresenter(
    private val view: NumberAlertContract.View
): NumberAlertContract.Presenter {

    private var incomingNumber: String = ""
    private val disposables = CompositeDisposable()

    override fun init(incomingNumber: String) {
        this.incomingNumber = incomingNumber

        // Each init call adds another listener to the same composite.
        disposables.add(
            RxReports
                .listen(RxEvents.EndIncomingCall::class.java)
                .subscribe {
                    view.finishView()
                }
        )
    }

    override fun onStop() {
        if (!disposables.isDisposed)
            disposables.dispose()
    }
}
