/*
 * Binds the activity_contact_us layout, whose required views are a Toolbar and a title TextView,
 * to final typed fields. inflate creates the tree and hands the root to bind. bind returns a
 * binding only if both ids are found and otherwise throws.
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

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbarTop;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityContactUsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbarTop,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.toolbarTop = toolbarTop;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root. When attachToParent is true,
    // parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block and reports the missing id.
    int id;
    missingId: {
      id = R.id.toolbar_top;
      Toolbar toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Only reached with both views found; the cast requires the root to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new ActivityContactUsBinding((LinearLayout) rootView, toolbarTop, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name of the first id not found.
    // toolbar_top is checked before tv_toolbar_title, so it is the one reported when both are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
