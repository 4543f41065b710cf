/*
 * Binds the dialpad_fragment layout's Lottie loading animation, toolbar and toolbar title, under a
 * RelativeLayout root. The three-argument inflate lets a known container supply layout params,
 * while bind alone wraps a tree that already exists. Either way, a binding comes back only when
 * all three ids are found, and otherwise a NullPointerException names the first one missing.
 */
package com.veldara.nomasxt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veldara.nomasxt.R;

public final class DialpadFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final Toolbar toolbarTop;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private and called only from bind once all three views are found, so the fields are never
   * null.
   */
  private DialpadFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieLoading, @NonNull Toolbar toolbarTop,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.toolbarTop = toolbarTop;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialpadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialpadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attachment is left to the addView call below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialpad_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialpadFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Looked up in the order lottie_loading, toolbar_top, tv_toolbar_title; id keeps the value of
    // the first lookup that returns null.
    missingId: {
      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialpadFragmentBinding((RelativeLayout) rootView, lottieLoading, toolbarTop,
          tvToolbarTitle);
    }
    // Only a break reaches here; the int id is expanded to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
