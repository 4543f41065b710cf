/*
 * Inflates one item_phone_list row and shows a number as a radio button's label and checked state.
 * The checked state comes only from PhoneNumberUI.isSelected, so every rebind after selectOption
 * resets it.
 */
package com.veldara.nomasxt.presentation.views.contactdetailreport

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.veldara.nomasxt.R
import com.veldara.nomasxt.presentation.models.PhoneNumberUI

class PhoneViewHolder(inflater: LayoutInflater, parent: ViewGroup)
    : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_phone_list, parent, false)) {

    /**
     * Nullable, so bind does nothing if the row layout lacks rb_phone_number.
     */
    private var rb_phone_number: RadioButton? = itemView.findViewById(R.id.rb_phone_number)

    fun bind(phoneNumberUI: PhoneNumberUI) {
        rb_phone_number?.text = phoneNumberUI.msisdn
        rb_phone_number?.isChecked = phoneNumberUI.isSelected
    }
}
