/*
 * Wraps the activity_registry_fields layout: a ScrollView holding an email EditText, its tooltip
 * icon and three spinners. It can be inflated alone or reached from ActivityRegistryBinding, which
 * passes its i_fields view straight to bind. bind either returns a binding with every field set or
 * throws, naming the first id it cannot find.
 */
package com.veldara.nomasxt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldara.nomasxt.R;

public final class ActivityRegistryFieldsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivEmailTooltip;

  @NonNull
  public final Spinner sAge;

  @NonNull
  public final Spinner sGender;

  @NonNull
  public final Spinner sState;

  /**
   * Holds the same ScrollView object as rootView, because bind fills it from the root rather than
   * by a lookup.
   */
  @NonNull
  public final ScrollView svRegistry;

  private ActivityRegistryFieldsBinding(@NonNull ScrollView rootView, @NonNull EditText etEmail,
      @NonNull ImageView ivEmailTooltip, @NonNull Spinner sAge, @NonNull Spinner sGender,
      @NonNull Spinner sState, @NonNull ScrollView svRegistry) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.ivEmailTooltip = ivEmailTooltip;
    this.sAge = sAge;
    this.sGender = sGender;
    this.sState = sState;
    this.svRegistry = svRegistry;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistryFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistryFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; with attachToParent true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_registry_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistryFieldsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Checked in the order et_email, iv_email_tooltip, s_age, s_gender, s_state, with the first
    // absent one ending the block.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_email_tooltip;
      ImageView ivEmailTooltip = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailTooltip == null) {
        break missingId;
      }

      id = R.id.s_age;
      Spinner sAge = ViewBindings.findChildViewById(rootView, id);
      if (sAge == null) {
        break missingId;
      }

      id = R.id.s_gender;
      Spinner sGender = ViewBindings.findChildViewById(rootView, id);
      if (sGender == null) {
        break missingId;
      }

      id = R.id.s_state;
      Spinner sState = ViewBindings.findChildViewById(rootView, id);
      if (sState == null) {
        break missingId;
      }

      // svRegistry is not looked up by id: the root itself fills it, so no child view is needed
      // for it, and a root that is not a ScrollView fails here with ClassCastException.
      ScrollView svRegistry = (ScrollView) rootView;

      // The root is passed twice, so getRoot() and svRegistry return one and the same object.
      return new ActivityRegistryFieldsBinding((ScrollView) rootView, etEmail, ivEmailTooltip, sAge,
          sGender, sState, svRegistry);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
