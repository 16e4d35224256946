/*
 * Binds the search_feedback_dialog_layout tree to one object holding its RelativeLayout root and
 * five typed children: an edit field, an image, a shape button, a shape container and a text view.
 * Inflation goes through inflate, which hands the new root to bind; bind can also be called
 * directly on a tree that is already inflated. bind checks each child in a fixed order and stops
 * at the first absent id, so a returned instance never holds a null field.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.aldafen.ssm.module.home.R;

public final class SearchFeedbackDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchResultFeedback;

  @NonNull
  public final ImageView ivCloseFeedBack;

  @NonNull
  public final ShapeButton sbCompeleteSearchFeedback;

  @NonNull
  public final ShapeLinearLayout sllInputSearchFeedback;

  @NonNull
  public final TextView tvNumberSearchResultFeedback;

  /**
   * Private, so bind is the only way to create an instance and each argument here has already
   * passed its null check.
   */
  private SearchFeedbackDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchResultFeedback, @NonNull ImageView ivCloseFeedBack,
      @NonNull ShapeButton sbCompeleteSearchFeedback,
      @NonNull ShapeLinearLayout sllInputSearchFeedback,
      @NonNull TextView tvNumberSearchResultFeedback) {
    this.rootView = rootView;
    this.etSearchResultFeedback = etSearchResultFeedback;
    this.ivCloseFeedBack = ivCloseFeedBack;
    this.sbCompeleteSearchFeedback = sbCompeleteSearchFeedback;
    this.sllInputSearchFeedback = sllInputSearchFeedback;
    this.tvNumberSearchResultFeedback = tvNumberSearchResultFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater has nothing to build layout params against, and the caller must
   * add the returned root to a container itself.
   */
  @NonNull
  public static SearchFeedbackDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFeedbackDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent; when asked, the root is attached
    // manually below, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.search_feedback_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFeedbackDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters only for error reporting: if the edit field and later children are both
      // absent, the message names the edit field's id.
      id = R.id.et_search_result_feedback;
      EditText etSearchResultFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etSearchResultFeedback == null) {
        break missingId;
      }

      id = R.id.iv_close_feed_back;
      ImageView ivCloseFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFeedBack == null) {
        break missingId;
      }

      id = R.id.sb_compelete_search_feedback;
      ShapeButton sbCompeleteSearchFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sbCompeleteSearchFeedback == null) {
        break missingId;
      }

      id = R.id.sll_input_search_feedback;
      ShapeLinearLayout sllInputSearchFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sllInputSearchFeedback == null) {
        break missingId;
      }

      id = R.id.tv_number_search_result_feedback;
      TextView tvNumberSearchResultFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSearchResultFeedback == null) {
        break missingId;
      }

      // The unchecked cast runs after all five lookups, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new SearchFeedbackDialogLayoutBinding((RelativeLayout) rootView, etSearchResultFeedback,
          ivCloseFeedBack, sbCompeleteSearchFeedback, sllInputSearchFeedback,
          tvNumberSearchResultFeedback);
    }
    // Reached only through a break, with id set to the lookup that returned null; the full
    // resource name makes the message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
