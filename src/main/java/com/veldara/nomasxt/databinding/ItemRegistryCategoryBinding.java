/*
 * Binds the item_registry_category layout, whose root is itself a TextView, so nothing has to be
 * looked up. inflate builds the view and passes it to bind, which wraps that single view.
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

public final class ItemRegistryCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txCatalogOption;

  private ItemRegistryCategoryBinding(@NonNull TextView rootView,
      @NonNull TextView txCatalogOption) {
    this.rootView = rootView;
    this.txCatalogOption = txCatalogOption;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_registry_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistryCategoryBinding bind(@NonNull View rootView) {
    // Checked explicitly even though the parameter is marked @NonNull, so a null from a caller
    // fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so txCatalogOption and getRoot() return the same object; a root
    // that is not a TextView throws ClassCastException.
    TextView txCatalogOption = (TextView) rootView;

    return new ItemRegistryCategoryBinding((TextView) rootView, txCatalogOption);
  }
}
