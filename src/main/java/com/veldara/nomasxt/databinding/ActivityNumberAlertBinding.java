/*
 * Holds typed references to the activity_number_alert layout's number text and its answer and
 * dismiss text views, under a RelativeLayout root. Both inflate overloads end in bind, which looks
 * up the three children by id and either returns a complete binding or throws, naming the first
 * one absent.
 */
package com.veldara.nomasxt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldara.nomasxt.R;

public final class ActivityNumberAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAlertNumber;

  @NonNull
  public final TextView tvAnswerCall;

  @NonNull
  public final TextView tvDismissCall;

  private ActivityNumberAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAlertNumber, @NonNull TextView tvAnswerCall,
      @NonNull TextView tvDismissCall) {
    this.rootView = rootView;
    this.tvAlertNumber = tvAlertNumber;
    this.tvAnswerCall = tvAnswerCall;
    this.tvDismissCall = tvDismissCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumberAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; attachment happens only through the addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_number_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Checked in the order tv_alert_number, tv_answer_call, tv_dismiss_call; the first null ends
    // the block, so only one id is ever reported even when several are absent.
    missingId: {
      id = R.id.tv_alert_number;
      TextView tvAlertNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertNumber == null) {
        break missingId;
      }

      id = R.id.tv_answer_call;
      TextView tvAnswerCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCall == null) {
        break missingId;
      }

      id = R.id.tv_dismiss_call;
      TextView tvDismissCall = ViewBindings.findChildViewById(rootView, id);
      if (tvDismissCall == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityNumberAlertBinding((RelativeLayout) rootView, tvAlertNumber, tvAnswerCall,
          tvDismissCall);
    }
    // getResourceName expands the id into package:type/entry form, so the message shows which
    // entry of the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
