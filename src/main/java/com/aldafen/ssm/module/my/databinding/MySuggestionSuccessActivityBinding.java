/*
 * Looks up a TitleBar and five TextViews inside R.layout.my_suggestion_success_activity and keeps
 * them in final fields, together with the ConstraintLayout root. inflate builds the tree and calls
 * bind. bind tries the six ids in order and either passes all views to the private constructor or
 * throws a NullPointerException that names the first id it did not find.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.my.R;

public final class MySuggestionSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * TitleBar is the only view here that is not from the Android framework; the view under
   * R.id.titlebar must be of that class, or bind fails on the assignment with ClassCastException.
   */
  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFeedbackHistory;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private MySuggestionSuccessActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titlebar, @NonNull TextView tvDesc, @NonNull TextView tvFeedbackHistory,
      @NonNull TextView tvPhone, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titlebar = titlebar;
    this.tvDesc = tvDesc;
    this.tvFeedbackHistory = tvFeedbackHistory;
    this.tvPhone = tvPhone;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * Every call returns the same root that was stored at construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySuggestionSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySuggestionSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root and fits the
    // ConstraintLayout cast in bind.
    View root = inflater.inflate(R.layout.my_suggestion_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up titlebar, tv_desc, tv_feedback_history, tv_phone, tv_submit and tv_title in that
   * order; the first null ends the search, so later ids are not checked at all.
   */
  @NonNull
  public static MySuggestionSuccessActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_feedback_history;
      TextView tvFeedbackHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackHistory == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MySuggestionSuccessActivityBinding((ConstraintLayout) rootView, titlebar, tvDesc,
          tvFeedbackHistory, tvPhone, tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so callers
    // that handle missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
