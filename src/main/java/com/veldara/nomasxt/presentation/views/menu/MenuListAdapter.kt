/*
 * Binds menu options to MenuInfoViewHolder rows for a RecyclerView and forwards taps through
 * onItemClick. The owner can replace list and onItemClick but must call a notify method itself.
 */
package com.veldara.nomasxt.presentation.views.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veldara.nomasxt.presentation.models.MenuOptionsUI
import com.veldara.nomasxt.presentation.views.reports.MenuInfoViewHolder

class MenuListAdapter(
    var list: ArrayList<MenuOptionsUI> = arrayListOf<MenuOptionsUI>(), var onItemClick: ((MenuOptionsUI) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The callback is captured when each holder is created, so reassigning onItemClick later
        // does not reach holders that already exist.
        return MenuInfoViewHolder(inflater, parent, onItemClick)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder ignores viewType and builds only this holder
        // type.
        val menuOption = list[position]
        (holder as MenuInfoViewHolder).bind(menuOption)
    }

}
