/*
 * Binds the item_menu_list layout, whose root is a LinearLayout, and exposes its one TextView as a
 * field. Both inflate overloads build the view tree and pass it to bind. bind can also be called
 * on a view that already exists. It looks the TextView up by id and throws if it is absent.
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

public final class ItemMenuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMenuOption;

  private ItemMenuListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMenuOption) {
    this.rootView = rootView;
    this.tvMenuOption = tvMenuOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so parent only supplies layout
    // params; attaching happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_menu_option;
      TextView tvMenuOption = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuOption == null) {
        break missingId;
      }

      return new ItemMenuListBinding((LinearLayout) rootView, tvMenuOption);
    }
    // Only reached through the break above; the message uses the full resource name, e.g. "Missing
    // required view with ID: com.veldara.nomasxt:id/tv_menu_option".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
