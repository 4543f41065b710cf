/*
 * Ties the views of the activity_notification_viewer layout to typed fields, so callers reach the
 * frame, the toolbar and four text views without repeated lookups. Both inflate overloads build
 * the view tree and route into bind, which finds each required child by id and builds the holder
 * only when every one is present. Every field is final and set once in the private constructor, so
 * an instance belongs to one view tree, and a new tree needs a new binding.
 */
package com.veldara.nomasxt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldara.nomasxt.R;

public final class ActivityNotificationViewerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only by getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNotifViewer;

  @NonNull
  public final Toolbar toolbarTop;

  @NonNull
  public final TextView tvNotificationBody;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvReadMoreLink;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Reached only from bind, after every lookup has succeeded, so no field of a constructed binding
   * is null.
   */
  private ActivityNotificationViewerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flNotifViewer, @NonNull Toolbar toolbarTop,
      @NonNull TextView tvNotificationBody, @NonNull TextView tvNotificationTitle,
      @NonNull TextView tvReadMoreLink, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.flNotifViewer = flNotifViewer;
    this.toolbarTop = toolbarTop;
    this.tvNotificationBody = tvNotificationBody;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvReadMoreLink = tvReadMoreLink;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container and
   * is returned detached.
   */
  @NonNull
  public static ActivityNotificationViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent here only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_notification_viewer, parent, false);
    // With attachToParent true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationViewerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null, so if both tv_notification_title
    // and tv_toolbar_title are absent, id still holds tv_notification_title when the break
    // happens, and only that one is reported.
    missingId: {
      id = R.id.fl_notif_viewer;
      FrameLayout flNotifViewer = ViewBindings.findChildViewById(rootView, id);
      if (flNotifViewer == null) {
        break missingId;
      }

      id = R.id.toolbar_top;
      Toolbar toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      id = R.id.tv_notification_body;
      TextView tvNotificationBody = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationBody == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_read_more_link;
      TextView tvReadMoreLink = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMoreLink == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with ClassCastException
      // rather than the NullPointerException below.
      return new ActivityNotificationViewerBinding((LinearLayout) rootView, flNotifViewer,
          toolbarTop, tvNotificationBody, tvNotificationTitle, tvReadMoreLink, tvToolbarTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
