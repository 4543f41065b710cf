/*
 * Binds the layout_tyc_alert_title layout, exposing only its LinearLayout root. inflate builds the
 * view and passes it to bind, which wraps it with no child lookups.
 */
package com.veldara.nomasxt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldara.nomasxt.R;

public final class LayoutTycAlertTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutTycAlertTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTycAlertTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTycAlertTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching is done separately below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_tyc_alert_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTycAlertTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only checks are the null test above and this cast; a root of any other type throws
    // ClassCastException.
    return new LayoutTycAlertTitleBinding((LinearLayout) rootView);
  }
}
