/*
 * Binds the activity_suggestions layout: EditText inputs for comments and email, their title
 * labels, a send button, a button row, a Lottie loading animation, a toolbar and welcome and
 * footer texts. Each inflate overload inflates the tree and passes it to bind, which resolves the
 * eleven children by id in a fixed order. A binding is returned only when all eleven are found;
 * otherwise the first absent id is named in a NullPointerException. All fields are final and
 * non-null, so a holder of an instance can use them without checks.
 */
package com.veldara.nomasxt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivitySuggestionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etComments;

  /**
   * et_email is the same R.id constant that ActivityRegistryFieldsBinding uses; each bind searches
   * only under its own root, so the shared id does not mix the two layouts.
   */
  @NonNull
  public final EditText etEmail;

  /**
   * Shares the ll_registry_button id with ActivityRegistryBinding; the lookup in bind is scoped to
   * this layout's root.
   */
  @NonNull
  public final LinearLayout llRegistryButton;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final Toolbar toolbarTop;

  @NonNull
  public final TextView tvCommentsTitle;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvFooterText;

  @NonNull
  public final TextView tvSendButton;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvWelcomeText;

  /**
   * Private, so bind is the only way to obtain an instance, and only after every view has been
   * found.
   */
  private ActivitySuggestionsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etComments, @NonNull EditText etEmail,
      @NonNull LinearLayout llRegistryButton, @NonNull LottieAnimationView lottieLoading,
      @NonNull Toolbar toolbarTop, @NonNull TextView tvCommentsTitle, @NonNull TextView tvEmailTitle,
      @NonNull TextView tvFooterText, @NonNull TextView tvSendButton,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvWelcomeText) {
    this.rootView = rootView;
    this.etComments = etComments;
    this.etEmail = etEmail;
    this.llRegistryButton = llRegistryButton;
    this.lottieLoading = lottieLoading;
    this.toolbarTop = toolbarTop;
    this.tvCommentsTitle = tvCommentsTitle;
    this.tvEmailTitle = tvEmailTitle;
    this.tvFooterText = tvFooterText;
    this.tvSendButton = tvSendButton;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvWelcomeText = tvWelcomeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, which leaves
    // the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and addView below needs
    // it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // With eleven lookups the order decides the report: if both tv_footer_text and tv_welcome_text
    // are absent, the block breaks at tv_footer_text, which comes eighth of eleven, and
    // tv_welcome_text is never checked.
    missingId: {
      id = R.id.et_comments;
      EditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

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

      id = R.id.tv_comments_title;
      TextView tvCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsTitle == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_footer_text;
      TextView tvFooterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterText == null) {
        break missingId;
      }

      id = R.id.tv_send_button;
      TextView tvSendButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSendButton == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome_text;
      TextView tvWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new ActivitySuggestionsBinding((RelativeLayout) rootView, etComments, etEmail,
          llRegistryButton, lottieLoading, toolbarTop, tvCommentsTitle, tvEmailTitle, tvFooterText,
          tvSendButton, tvToolbarTitle, tvWelcomeText);
    }
    // Reached only by a break; the numeric id becomes its full resource name so the failure names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
