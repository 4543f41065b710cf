/*
 * Feeds a flat list of contacts to a RecyclerView, where entries flagged isHeader become section
 * header rows and the rest become tappable contact rows. getItemViewType picks the row kind from
 * that flag, onCreateViewHolder builds the matching holder, and onBindViewHolder casts and fills
 * it using the same flag, so the cast matches the holder made for that position.
 */
package com.veldara.nomasxt.presentation.views.contactsreport

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veldara.nomasxt.presentation.models.ContactResponseUI

class ContactListAdapter(var list: ArrayList<ContactResponseUI> = ArrayList(),
                         var onItemClick: ((ContactResponseUI) -> Unit)? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_HEADER = 1
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == TYPE_HEADER)
                ContactHeaderViewHolder(LayoutInflater.from(parent.context), parent) else
                ContactInfoViewHolder(LayoutInflater.from(parent.context), parent, onItemClick)

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contact = list[position]
        if (contact.isHeader) (holder as ContactHeaderViewHolder).bind(contact.name) else (holder as ContactInfoViewHolder).bind(contact)
    }

    override fun getItemViewType(position: Int): Int = if (list[position].isHeader) TYPE_HEADER else TYPE_ITEM

}
