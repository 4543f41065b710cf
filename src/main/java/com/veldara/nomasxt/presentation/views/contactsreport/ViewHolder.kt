/*
 * Plain RecyclerView holder that only wraps a given view, with no binding.
 */
package com.veldara.nomasxt.presentation.views.contactsreport

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView)
