/*
 * Binds the activity_contact_detail_report layout to typed final fields. inflate builds the view
 * tree and bind checks the seven child ids in a fixed order. The private constructor gets the
 * views only after every lookup succeeds, so a returned binding never holds a null field. The
 * object keeps no other state, so each binding stays tied to the one view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veldara.nomasxt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityContactDetailReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civContactImage;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final RecyclerView rvPhoneList;

  @NonNull
  public final Toolbar toolbarTop;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvReportNumber;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityContactDetailReportBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civContactImage, @NonNull LottieAnimationView lottieLoading,
      @NonNull RecyclerView rvPhoneList, @NonNull Toolbar toolbarTop,
      @NonNull TextView tvContactName, @NonNull TextView tvReportNumber,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.civContactImage = civContactImage;
    this.lottieLoading = lottieLoading;
    this.rvPhoneList = rvPhoneList;
    this.toolbarTop = toolbarTop;
    this.tvContactName = tvContactName;
    this.tvReportNumber = tvReportNumber;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout's root, not parent. parent
    // then only supplies LayoutParams, and the next lines do the adding, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_detail_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactDetailReportBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block and reports the missing id.
    int id;
    missingId: {
      // Lookups run in field order, and id is overwritten before each one. After a break it holds
      // the id that failed: for example R.id.lottie_loading when the image view exists but the
      // animation view does not.
      id = R.id.civ_contact_image;
      CircleImageView civContactImage = ViewBindings.findChildViewById(rootView, id);
      if (civContactImage == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.rv_phone_list;
      RecyclerView rvPhoneList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneList == null) {
        break missingId;
      }

      id = R.id.toolbar_top;
      Toolbar toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_report_number;
      TextView tvReportNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReportNumber == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivityContactDetailReportBinding((RelativeLayout) rootView, civContactImage,
          lottieLoading, rvPhoneList, toolbarTop, tvContactName, tvReportNumber, tvToolbarTitle);
    }
    // getResourceName turns the int id into its full resource name, so the exception message names
    // the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
