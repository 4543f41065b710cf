/*
 * The presenter is initialised with the incoming number; the view only exposes finishView.
 */
package com.veldara.nomasxt.presentation.contracts

interface NumberAlertContract {
    interface View {
        fun finishView()
    }

    interface Presenter {
        fun init(incomingNumber: String)
        fun onStop()
    }
}
