/*
 * Maps the contact's raw numbers to PhoneNumberUI items and shows them through PhoneViewHolder as
 * a single-choice radio list. Exactly one item carries isSelected: row 0 from construction, and
 * later whichever row selectOption moves the flag to. optionSelected remembers the flagged index
 * so the old flag can be cleared. Callers must pass a non-empty list, because init writes to index
 * 0.
 */
package com.veldara.nomasxt.presentation.views.contactdetailreport

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veldara.nomasxt.presentation.mappers.PhoneNumberListUIMapper
import com.veldara.nomasxt.presentation.models.PhoneNumberUI

class PhoneListAdapter(list: ArrayList<String>) : RecyclerView.Adapter<PhoneViewHolder>() {

    private var phoneNumberList: ArrayList<PhoneNumberUI> = arrayListOf()
    /**
     * Index of the flagged item, kept so selectOption can clear it without scanning the list.
     */
    private var optionSelected: Int = 0

    init {
        phoneNumberList = ArrayList(PhoneNumberListUIMapper().transform(list))
        phoneNumberList[0].isSelected = true
    }

    override fun getItemCount(): Int {
        return phoneNumberList.size
    }

    override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
        val phoneNumber: PhoneNumberUI = phoneNumberList[position]
        holder.bind(phoneNumber)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PhoneViewHolder(inflater, parent)
    }

    /**
     * For example, with row 0 selected, selectOption(2) clears row 0 and flags row 2.
     * notifyDataSetChanged then rebinds every row, so both radios redraw.
     */
    fun selectOption(position: Int) {
        phoneNumberList[optionSelected].isSelected = false
        optionSelected = position
        phoneNumberList[position].isSelected = true
        this.notifyDataSetChanged()
    }
}
