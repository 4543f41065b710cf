/*
 * Base for RecyclerView holders that fill their row from one optional, contravariant parameter
 * passed to bind.
 */
package com.veldara.nomasxt.presentation.views.reports

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class GenericViewHolder<in Params>(itemView: View): RecyclerView.ViewHolder(itemView)  {
    abstract fun bind( params: Params? =null)
}
