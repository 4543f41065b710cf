/*
 * Binds the item_report_list layout, a LinearLayout root holding four TextViews, and exposes each
 * of them as a field. inflate builds the tree and delegates to bind. bind resolves the four views
 * in a fixed order and either returns a complete binding or throws for the first id it cannot
 * find. A binding is therefore never built with a null field.
 */
package com.veldara.nomasxt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldara.nomasxt.R;

public final class ItemReportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportDateTv;

  @NonNull
  public final TextView reportInvoiceTv;

  @NonNull
  public final TextView reportMsisdnTv;

  @NonNull
  public final TextView reportMsisdnV;

  private ItemReportListBinding(@NonNull LinearLayout rootView, @NonNull TextView reportDateTv,
      @NonNull TextView reportInvoiceTv, @NonNull TextView reportMsisdnTv,
      @NonNull TextView reportMsisdnV) {
    this.rootView = rootView;
    this.reportDateTv = reportDateTv;
    this.reportInvoiceTv = reportInvoiceTv;
    this.reportMsisdnTv = reportMsisdnTv;
    this.reportMsisdnV = reportMsisdnV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below, not by the inflater. A true flag with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.item_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so at a break it still holds the id that failed. If
    // report_date_tv exists but report_invoice_tv does not, the loop stops at the second lookup.
    // The error names report_invoice_tv, and the later two ids are never checked.
    missingId: {
      id = R.id.report_date_tv;
      TextView reportDateTv = ViewBindings.findChildViewById(rootView, id);
      if (reportDateTv == null) {
        break missingId;
      }

      id = R.id.report_invoice_tv;
      TextView reportInvoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (reportInvoiceTv == null) {
        break missingId;
      }

      id = R.id.report_msisdn_tv;
      TextView reportMsisdnTv = ViewBindings.findChildViewById(rootView, id);
      if (reportMsisdnTv == null) {
        break missingId;
      }

      id = R.id.report_msisdn_v;
      TextView reportMsisdnV = ViewBindings.findChildViewById(rootView, id);
      if (reportMsisdnV == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ItemReportListBinding((LinearLayout) rootView, reportDateTv, reportInvoiceTv,
          reportMsisdnTv, reportMsisdnV);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
