/*
 * Holds one section header row of the contact list and shows a plain string as its title.
 */
package com.veldara.nomasxt.presentation.views.contactsreport

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.veldara.nomasxt.R

class ContactHeaderViewHolder(inflater: LayoutInflater, parent: ViewGroup):
    ListViewHolder<String>(inflater.inflate(R.layout.item_contact_header, parent, false))
{
    private val title_tv: TextView? = itemView.findViewById(R.id.title_tv)
    /**
     * If the layout has no title_tv view, binding does nothing.
     */
    override fun bind(params: String?) {
        title_tv?.text = params
    }
}
