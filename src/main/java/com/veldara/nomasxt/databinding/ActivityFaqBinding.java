/*
 * Wraps the activity_faq layout, a RecyclerView, a Toolbar and its title TextView, in a binding
 * with final fields. The two inflate overloads end in bind. bind fetches each view by id and
 * builds the binding only when all three exist; otherwise it throws naming the missing id.
 */
package com.veldara.nomasxt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldara.nomasxt.R;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RecyclerView found under R.id.faq_list_rv. This binding only holds it and sets no adapter
   * or layout manager.
   */
  @NonNull
  public final RecyclerView faqListRv;

  @NonNull
  public final Toolbar toolbarTop;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityFaqBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView faqListRv,
      @NonNull Toolbar toolbarTop, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.faqListRv = faqListRv;
    this.toolbarTop = toolbarTop;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned View is the layout root. With attachToParent true
    // the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block and reports the missing id.
    int id;
    missingId: {
      // faq_list_rv is checked first, so if the list and the toolbar are both absent, the message
      // names faq_list_rv.
      id = R.id.faq_list_rv;
      RecyclerView faqListRv = ViewBindings.findChildViewById(rootView, id);
      if (faqListRv == null) {
        break missingId;
      }

      id = R.id.toolbar_top;
      Toolbar toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; this line runs only
      // after all three lookups succeed.
      return new ActivityFaqBinding((LinearLayout) rootView, faqListRv, toolbarTop, tvToolbarTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
