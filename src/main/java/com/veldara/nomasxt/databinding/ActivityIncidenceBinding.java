/*
 * Maps the activity_incidence layout onto final typed fields: two EditTexts, a RadioGroup, a
 * LinearLayout, a LottieAnimationView, a Toolbar and seven TextViews under a RelativeLayout root.
 * inflate creates the tree and passes its root to bind. bind fetches the thirteen child views by
 * id in a fixed order, and the private constructor runs only after every lookup succeeds, so no
 * field of a returned binding is null. A missing id instead ends bind with a NullPointerException
 * naming it.
 */
package com.veldara.nomasxt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veldara.nomasxt.R;

public final class ActivityIncidenceBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and reached through getRoot, which also fulfils
   * the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final LinearLayout llRegistryButton;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final RadioGroup rgCategory;

  @NonNull
  public final Toolbar toolbarTop;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvCommentsTitle;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvFooterText;

  /**
   * tvSendButton is typed as a TextView, not a Button, so any click handling is set on it as on a
   * plain View.
   */
  @NonNull
  public final TextView tvSendButton;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvWelcomeText;

  private ActivityIncidenceBinding(@NonNull RelativeLayout rootView, @NonNull EditText etComments,
      @NonNull EditText etEmail, @NonNull LinearLayout llRegistryButton,
      @NonNull LottieAnimationView lottieLoading, @NonNull RadioGroup rgCategory,
      @NonNull Toolbar toolbarTop, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvCommentsTitle, @NonNull TextView tvEmailTitle,
      @NonNull TextView tvFooterText, @NonNull TextView tvSendButton,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvWelcomeText) {
    this.rootView = rootView;
    this.etComments = etComments;
    this.etEmail = etEmail;
    this.llRegistryButton = llRegistryButton;
    this.lottieLoading = lottieLoading;
    this.rgCategory = rgCategory;
    this.toolbarTop = toolbarTop;
    this.tvCategoryTitle = tvCategoryTitle;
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
  public static ActivityIncidenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than parent,
    // which is what bind needs. The addView below attaches it by hand and requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_incidence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncidenceBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block and reports the missing id.
    int id;
    missingId: {
      // Thirteen lookups follow in field order, and each reassigns id before searching. For
      // example, if et_comments and et_email exist but ll_registry_button does not, the block
      // exits there with id set to R.id.ll_registry_button, and the later ten ids are never
      // checked.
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

      id = R.id.rg_category;
      RadioGroup rgCategory = ViewBindings.findChildViewById(rootView, id);
      if (rgCategory == null) {
        break missingId;
      }

      id = R.id.toolbar_top;
      Toolbar toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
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

      // Runs only when all thirteen lookups returned non-null. The cast throws ClassCastException
      // if rootView is not a RelativeLayout, for instance when a root from a different layout is
      // passed in.
      return new ActivityIncidenceBinding((RelativeLayout) rootView, etComments, etEmail,
          llRegistryButton, lottieLoading, rgCategory, toolbarTop, tvCategoryTitle,
          tvCommentsTitle, tvEmailTitle, tvFooterText, tvSendButton, tvToolbarTitle,
          tvWelcomeText);
    }
    // getResourceName converts the failing int id into its full resource name for the message.
    // This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
