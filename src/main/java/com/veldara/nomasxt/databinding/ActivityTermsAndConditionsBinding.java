/*
 * Gives typed access to the activity_terms_and_conditions layout's toolbar, its title text and an
 * about-link text view, under a LinearLayout root. inflate creates the view tree and delegates to
 * bind, which checks the three ids in turn and builds the binding only when all are present.
 */
package com.veldara.nomasxt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldara.nomasxt.R;

public final class ActivityTermsAndConditionsBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbarTop;

  @NonNull
  public final TextView tvLinkAbout;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityTermsAndConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbarTop, @NonNull TextView tvLinkAbout, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.toolbarTop = toolbarTop;
    this.tvLinkAbout = tvLinkAbout;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a given parent lends layout params, and with attachToParent true
    // it must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Checked in the order toolbar_top, tv_link_about, tv_toolbar_title; the first null stops the
    // block, and its id is the one reported.
    missingId: {
      id = R.id.toolbar_top;
      Toolbar toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      id = R.id.tv_link_about;
      TextView tvLinkAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkAbout == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityTermsAndConditionsBinding((LinearLayout) rootView, toolbarTop, tvLinkAbout,
          tvToolbarTitle);
    }
    // getResourceName gives the id's package:type/entry name, which is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
