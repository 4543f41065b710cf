/*
 * Binds one FaqCatalogResponse into an item_faq row, putting the question and answer into their
 * text views and sending taps on the whole row to the optional callback with that item.
 */
package com.veldara.nomasxt.presentation.views.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.veldara.nomasxt.R
import com.veldara.nomasxt.domain.models.response.FaqCatalogResponse
import com.veldara.nomasxt.presentation.views.contactsreport.ListViewHolder

class FaqInfoViewHolder (inflater: LayoutInflater, parent: ViewGroup, private var onClickListener: ((FaqCatalogResponse) -> Unit)?):
    ListViewHolder<FaqCatalogResponse>(inflater.inflate(R.layout.item_faq, parent, false))
{
    private val faq_question_tv : TextView?  = itemView.findViewById(R.id.faq_question_tv)
    private val faq_answer_tv : TextView?  = itemView.findViewById(R.id.faq_answer_tv)


    /**
     * A null item leaves the row as it was, including the text and click listener from any earlier
     * bind of this recycled holder.
     */
    override fun bind(params: FaqCatalogResponse?) {
        params?.let { faqCatalogResponse ->
            faq_question_tv?.text = faqCatalogResponse.question
            faq_answer_tv?.text = faqCatalogResponse.answer

            // Set on every bind so that a recycled row reports its current item, not the one it
            // first showed.
            itemView.setOnClickListener{
                this.onClickListener?.let { listener -> listener(faqCatalogResponse) }
            }
        }
    }
}
