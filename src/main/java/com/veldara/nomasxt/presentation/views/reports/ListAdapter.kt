/*
 * Binds report entries to RecyclerView rows. Every row is a ReportInfoViewHolder that gets the
 * shared strings resolver and click callback when created, and onBindViewHolder passes it the
 * entry at each position.
 */
package com.veldara.nomasxt.presentation.views.reports

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veldara.nomasxt.presentation.models.ReportResponseUI
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver

class ListAdapter(
    var list: ArrayList<ReportResponseUI> = arrayListOf(),
    var commonStringsResolver: CommonStringsResolver? = null,
    var onItemClick: ((ReportResponseUI?) -> Unit)? = null
)  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ReportInfoViewHolder(inflater, parent, commonStringsResolver, onItemClick)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ReportInfoViewHolder, whatever
        // the viewType.
        val ui = list[position]
        (holder as ReportInfoViewHolder).bind(ui)
    }
}
