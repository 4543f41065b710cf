/*
 * Row holder for a report entry: bind writes the msisdn directly, formats the date and invoice
 * through the optional CommonStringsResolver, and makes a row click pass the entry to the
 * callback.
 */
package com.veldara.nomasxt.presentation.views.reports

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.veldara.nomasxt.R
import com.veldara.nomasxt.presentation.models.ReportResponseUI
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver

class ReportInfoViewHolder(inflater: LayoutInflater, parent: ViewGroup, private val commonStringsResolver: CommonStringsResolver?, private val onClickListener: ((ReportResponseUI?) -> Unit)?) :
    GenericViewHolder<ReportResponseUI>(inflater.inflate(R.layout.item_report_list, parent, false)) {

    /**
     * Nullable because findViewById returns null when the layout lacks the id; each write below is
     * then skipped.
     */
    private val report_msisdn_tv: TextView? = itemView.findViewById(R.id.report_msisdn_tv)
    private val report_date_tv: TextView? = itemView.findViewById(R.id.report_date_tv)
    private val report_invoice_tv: TextView? = itemView.findViewById(R.id.report_invoice_tv)

    override fun bind(params: ReportResponseUI?) {
        params?.let {
            report_msisdn_tv?.text = it.msisdn
            // Without a resolver the date and invoice texts are left unchanged, keeping the
            // layout's text or a previous bind's values.
            commonStringsResolver?.let { resolver ->
                report_date_tv?.text = resolver.getDateLabel(it.date)
                report_invoice_tv?.text = resolver.getInvoiceLabel(it.invoice)
            }
            // Set again on every bind so a recycled row hands the callback its current entry, not
            // an earlier one.
            itemView.setOnClickListener {
                onClickListener?.let { it(params) }
            }
        }
    }
}
