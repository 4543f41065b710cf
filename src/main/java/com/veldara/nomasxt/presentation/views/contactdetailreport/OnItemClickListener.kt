/*
 * Callback from the recycler click helper, carrying the tapped row's adapter position and view.
 */
package com.veldara.nomasxt.presentation.views.contactdetailreport

import android.view.View

interface OnItemClickListener {
    fun onItemClicked(position: Int, view: View)
}
