/*
 * Contract for screens that show progress and error messages.
 */
package com.veldara.nomasxt.presentation.general

interface GenericMethodsView {
    fun showProgressBar()
    fun hideProgressBar()
    fun showError(errorTitle: String, errorMessage: String)
}
