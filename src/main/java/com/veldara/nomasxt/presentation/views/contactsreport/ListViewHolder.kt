/*
 * Base for list row holders, each binding one value of type Params, which defaults to null.
 */
package com.veldara.nomasxt.presentation.views.contactsreport

import android.view.View
import androidx.recyclerview.widget.RecyclerView

 abstract class ListViewHolder<Params>(itemView: View) : RecyclerView.ViewHolder(itemView) {
     abstract fun bind(params: Params? = null)
}
