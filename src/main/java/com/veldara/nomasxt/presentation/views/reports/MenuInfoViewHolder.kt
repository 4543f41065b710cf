/*
 * Row holder for a menu option: bind shows the option's name and makes a click on the row pass
 * that same option to the optional callback.
 */
package com.veldara.nomasxt.presentation.views.reports

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.veldara.nomasxt.R
import com.veldara.nomasxt.presentation.models.MenuOptionsUI

class MenuInfoViewHolder(inflater: LayoutInflater, parent: ViewGroup, private val onClickListener: ((MenuOptionsUI) -> Unit)?) :
    GenericViewHolder<MenuOptionsUI>(inflater.inflate(R.layout.item_menu_list, parent, false)) {

    private val tv_menu_option: TextView? = itemView.findViewById(R.id.tv_menu_option)
    override fun bind(params: MenuOptionsUI?) {
        // A null option leaves the row's text and listener as they were.
        params?.let {
            tv_menu_option?.text = it.name
            // The listener is replaced on every bind, so a recycled row reports its current
            // option.
            itemView.setOnClickListener {
                onClickListener?.let { it(params) }
            }
        }
    }
}
