/*
 * Pairs an empty view with a presenter returning a version string.
 */
package com.veldara.nomasxt.presentation.contracts

interface AboutContract {
    interface View

    interface Presenter {
        fun getVersion(): String
    }
}
