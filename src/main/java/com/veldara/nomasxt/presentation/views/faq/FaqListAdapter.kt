/*
 * Feeds a replaceable list of FAQ entries to a RecyclerView with a single row type,
 * FaqInfoViewHolder, which receives the click callback when it is created.
 */
package com.veldara.nomasxt.presentation.views.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veldara.nomasxt.domain.models.response.FaqCatalogResponse

class FaqListAdapter(var list: ArrayList<FaqCatalogResponse> = arrayListOf(),
                     var onItemClick: ( (FaqCatalogResponse) -> Unit)? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // onItemClick is read here, so changing it later only affects rows created afterwards.
        return FaqInfoViewHolder(inflater, parent, onItemClick)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position ranges over 0 until list.size, as set by getItemCount; the cast holds because
        // onCreateViewHolder only creates FaqInfoViewHolder.
        val item = list[position]
        (holder as FaqInfoViewHolder).bind(item)
    }
}
