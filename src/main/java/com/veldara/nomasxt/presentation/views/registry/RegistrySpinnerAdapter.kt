/*
 * Adapts a list of catalog entries to a spinner, showing each entry's name in a row inflated from
 * item_registry_category. Rows are recycled through a holder stored in the view's tag, and
 * position 0 is reported as disabled so it acts as a non-selectable first entry.
 */
package com.veldara.nomasxt.presentation.views.registry

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.veldara.nomasxt.R
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse

class RegistrySpinnerAdapter(
    val context: Context,
    var list: ArrayList<PropertiesCatalogResponse>
) : BaseAdapter() {

    val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return list.size
    }
    /**
     * getItem returns null and every id is 0, so callers must read the list directly by position.
     */
    override fun getItem(position: Int): Any? {
        return null
    }
    override fun getItemId(position: Int): Long {
        return 0L
    }
    /**
     * For example, with three entries only positions 1 and 2 can be chosen.
     */
    override fun isEnabled(position: Int): Boolean = position != 0;
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val holder: ItemRowHolder
        var localConvertView = convertView

        // A new row gets a holder saved in its tag; a recycled row reuses that holder and skips
        // findViewById.
        if (localConvertView == null) {
            localConvertView = this.mInflater.inflate(R.layout.item_registry_category, parent, false)
            holder = ItemRowHolder(localConvertView!!)
            localConvertView.tag = holder
        } else {
            holder = localConvertView.tag as ItemRowHolder
        }
        holder.label.text = list[position].name
        return localConvertView

    }

    private class ItemRowHolder(row: View?) {
        val label: TextView = row!!.findViewById(R.id.tx_catalog_option)
    }

}
