/*
 * The presenter offers init, getData and onStop; the view loads an untyped List<Any>.
 */
package com.veldara.nomasxt.presentation.contracts

interface ListViewContract {
    interface Presenter {
        fun init()
        fun getData()
        fun onStop()
    }

    interface View {
        fun loadListView(list: List<Any>)
    }
}
