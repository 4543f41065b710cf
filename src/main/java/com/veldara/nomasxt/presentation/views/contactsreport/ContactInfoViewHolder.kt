/*
 * Binds one contact row: it shows the contact's name and sends taps on the whole row to the
 * callback given at construction.
 */
package com.veldara.nomasxt.presentation.views.contactsreport

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.veldara.nomasxt.R
import com.veldara.nomasxt.presentation.models.ContactResponseUI

class ContactInfoViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        private var onClickListener: ((ContactResponseUI) -> Unit)?
) : ListViewHolder<ContactResponseUI>(inflater.inflate(R.layout.item_contact, parent, false)) {
    private val contact_name_tv: TextView? = itemView.findViewById(R.id.contact_name_tv)
    override fun bind(params: ContactResponseUI?) {
        // A null contact leaves a recycled row's old name and click listener in place.
        params?.let { contactResponseUI ->
            contact_name_tv?.text = contactResponseUI.name
            // The listener is set again on every bind so that a recycled row reports the contact
            // it now shows.
            itemView.setOnClickListener {
                onClickListener?.invoke(contactResponseUI)
            }
        }
    }
}
