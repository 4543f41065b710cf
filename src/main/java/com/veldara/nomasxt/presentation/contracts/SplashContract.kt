/*
 * The view navigates to the registry or main screens and reports whether its activity is
 * finishing.
 */
package com.veldara.nomasxt.presentation.contracts

interface SplashContract {
    interface View {
        fun goToRegistryView()
        fun goToMainView()
        fun isActivityFinishing(): Boolean
    }

    interface Presenter {
        fun initSplash()
        fun checkDBVersion()
        fun onStop()
    }
}
