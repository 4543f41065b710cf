/*
 * Binds the activity_my_profile layout to final typed fields; one of them is itself a binding,
 * ActivityRegistryFieldsBinding, for the view found under i_fields. inflate creates the tree and
 * passes the root to bind. bind looks up that view and hands it to
 * ActivityRegistryFieldsBinding.bind. It then checks six more ids and builds this binding only
 * when all of them succeed.
 */
package com.veldara.nomasxt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veldara.nomasxt.R;

public final class ActivityMyProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested ActivityRegistryFieldsBinding rather than a View, built by that class's bind
   * from the view under R.id.i_fields.
   */
  @NonNull
  public final ActivityRegistryFieldsBinding iFields;

  @NonNull
  public final LinearLayout llRegistryButton;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final Toolbar toolbarTop;

  @NonNull
  public final TextView tvProfileText;

  @NonNull
  public final TextView tvStartButton;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityMyProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityRegistryFieldsBinding iFields,
      @NonNull LinearLayout llRegistryButton,
      @NonNull LottieAnimationView lottieLoading, @NonNull Toolbar toolbarTop,
      @NonNull TextView tvProfileText, @NonNull TextView tvStartButton,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.iFields = iFields;
    this.llRegistryButton = llRegistryButton;
    this.lottieLoading = lottieLoading;
    this.toolbarTop = toolbarTop;
    this.tvProfileText = tvProfileText;
    this.tvStartButton = tvStartButton;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root, which bind needs. The manual
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block and reports the missing id.
    int id;
    missingId: {
      id = R.id.i_fields;
      // Found as a plain View because it is handed to another binding's bind instead of being
      // stored directly.
      View iFields = ViewBindings.findChildViewById(rootView, id);
      if (iFields == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here. It leaves this method
      // directly, before the remaining ids are checked, and the missing-id message below never
      // runs for it.
      ActivityRegistryFieldsBinding binding_iFields = ActivityRegistryFieldsBinding.bind(iFields);

      // From here id is reassigned before each search. If, say, tv_profile_text is absent, the
      // break leaves id equal to R.id.tv_profile_text, and tv_start_button and tv_toolbar_title
      // are not looked up.
      id = R.id.ll_registry_button;
      LinearLayout llRegistryButton = ViewBindings.findChildViewById(rootView, id);
      if (llRegistryButton == null) {
        break missingId;
      }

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

      id = R.id.tv_profile_text;
      TextView tvProfileText = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileText == null) {
        break missingId;
      }

      id = R.id.tv_start_button;
      TextView tvStartButton = ViewBindings.findChildViewById(rootView, id);
      if (tvStartButton == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Stores the nested binding built earlier, not the raw iFields view. The root cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityMyProfileBinding((RelativeLayout) rootView, binding_iFields, llRegistryButton,
          lottieLoading, toolbarTop, tvProfileText, tvStartButton, tvToolbarTitle);
    }
    // Reached only through a break, so id always names a lookup in this method that returned null,
    // never a failure inside the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
