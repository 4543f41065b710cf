/*
 * Binds the spinner_registry_category layout, whose root is a single TextView exposed through
 * getRoot(). inflate builds the view and passes it to bind, which wraps it without any id lookups.
 */
package com.veldara.nomasxt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldara.nomasxt.R;

public final class SpinnerRegistryCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerRegistryCategoryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerRegistryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerRegistryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; when attachToParent is true, addView below attaches
    // it, so parent must not be null then.
    View root = inflater.inflate(R.layout.spinner_registry_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerRegistryCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting requires the layout root to be a TextView; a null root was already rejected above
    // with the message "rootView".
    return new SpinnerRegistryCategoryBinding((TextView) rootView);
  }
}
