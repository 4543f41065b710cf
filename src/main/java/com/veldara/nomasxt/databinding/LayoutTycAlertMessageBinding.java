/*
 * Binds the layout_tyc_alert_message layout, whose root is a LinearLayout holding two CheckBoxes
 * and two TextViews. inflate builds the tree and passes it to bind. bind resolves the four child
 * views by id in order and throws a NullPointerException naming the first one missing. The root
 * itself is exposed twice, as getRoot() and as parentPanel.
 */
package com.veldara.nomasxt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldara.nomasxt.R;

public final class LayoutTycAlertMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPdp;

  @NonNull
  public final CheckBox cbTyc;

  /**
   * Holds the same object as rootView, as assigned in bind.
   */
  @NonNull
  public final LinearLayout parentPanel;

  @NonNull
  public final TextView tvLinkPdp;

  @NonNull
  public final TextView tvLinkTyc;

  private LayoutTycAlertMessageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPdp,
      @NonNull CheckBox cbTyc, @NonNull LinearLayout parentPanel, @NonNull TextView tvLinkPdp,
      @NonNull TextView tvLinkTyc) {
    this.rootView = rootView;
    this.cbPdp = cbPdp;
    this.cbTyc = cbTyc;
    this.parentPanel = parentPanel;
    this.tvLinkPdp = tvLinkPdp;
    this.tvLinkTyc = tvLinkTyc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTycAlertMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTycAlertMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens only through the addView call below,
    // and that call requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_tyc_alert_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTycAlertMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the most recent lookup, so the code after this block reports
    // whichever lookup failed first.
    missingId: {
      id = R.id.cb_pdp;
      CheckBox cbPdp = ViewBindings.findChildViewById(rootView, id);
      if (cbPdp == null) {
        break missingId;
      }

      id = R.id.cb_tyc;
      CheckBox cbTyc = ViewBindings.findChildViewById(rootView, id);
      if (cbTyc == null) {
        break missingId;
      }

      // Not looked up by id: the root is used as parentPanel directly. This is why no lookup or
      // break guards it, and why the LinearLayout cast must hold for the root.
      LinearLayout parentPanel = (LinearLayout) rootView;

      id = R.id.tv_link_pdp;
      TextView tvLinkPdp = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkPdp == null) {
        break missingId;
      }

      id = R.id.tv_link_tyc;
      TextView tvLinkTyc = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTyc == null) {
        break missingId;
      }

      return new LayoutTycAlertMessageBinding((LinearLayout) rootView, cbPdp, cbTyc, parentPanel,
          tvLinkPdp, tvLinkTyc);
    }
    // For example, if cb_tyc is absent the message ends with the resource name of cb_tyc, and the
    // two TextView lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
