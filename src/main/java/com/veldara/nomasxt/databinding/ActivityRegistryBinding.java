/*
 * Binds the activity_registry layout, whose views include a nested block of form fields, held as
 * its own ActivityRegistryFieldsBinding, alongside a button row, a Lottie loading animation, a
 * toolbar and three text views. inflate builds the tree and hands it to bind. bind finds each
 * child by id, passes the i_fields subtree to ActivityRegistryFieldsBinding.bind, and returns only
 * when all lookups succeed. Callers reach the form's inputs through iFields, since this class has
 * no fields of its own for them.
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

public final class ActivityRegistryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the i_fields subtree; its getRoot returns the very view found under
   * i_fields.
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
  public final TextView tvRegistryText;

  @NonNull
  public final TextView tvStartButton;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityRegistryBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityRegistryFieldsBinding iFields, @NonNull LinearLayout llRegistryButton,
      @NonNull LottieAnimationView lottieLoading, @NonNull Toolbar toolbarTop,
      @NonNull TextView tvRegistryText, @NonNull TextView tvStartButton,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.iFields = iFields;
    this.llRegistryButton = llRegistryButton;
    this.lottieLoading = lottieLoading;
    this.toolbarTop = toolbarTop;
    this.tvRegistryText = tvRegistryText;
    this.tvStartButton = tvStartButton;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached in every case; a non-null parent only lends layout params, and addView
    // below requires one when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_registry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.i_fields;
      // Looked up as a plain View, because the nested bind below casts it to ScrollView itself, so
      // i_fields must be a ScrollView holding the form's children.
      View iFields = ViewBindings.findChildViewById(rootView, id);
      if (iFields == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a child missing inside i_fields throws from the
      // nested bind, naming that child, even when later views here such as ll_registry_button are
      // also absent.
      ActivityRegistryFieldsBinding binding_iFields = ActivityRegistryFieldsBinding.bind(iFields);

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

      id = R.id.tv_registry_text;
      TextView tvRegistryText = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistryText == null) {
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

      // Needs a RelativeLayout root; anything else throws ClassCastException at this cast.
      return new ActivityRegistryBinding((RelativeLayout) rootView, binding_iFields,
          llRegistryButton, lottieLoading, toolbarTop, tvRegistryText, tvStartButton,
          tvToolbarTitle);
    }
    // Only a break reaches this line; the int id is expanded to its full resource name so the
    // exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
