/*
 * Binds the search_feedback_rv_head_layout tree, exposing its RelativeLayout root and a single
 * AppCompatImageView. Either inflate overload produces the view and passes it to bind, which looks
 * up the one child and throws with its resource name if the id is absent.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.home.R;

public final class SearchFeedbackRvHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivSearchFeedback;

  private SearchFeedbackRvHeadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivSearchFeedback) {
    this.rootView = rootView;
    this.ivSearchFeedback = ivSearchFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFeedbackRvHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFeedbackRvHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only shapes the root's layout params, and
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.search_feedback_rv_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFeedbackRvHeadLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_search_feedback;
      AppCompatImageView ivSearchFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchFeedback == null) {
        break missingId;
      }

      // Reached only when the image was found; a root that is not a RelativeLayout fails this cast
      // with ClassCastException.
      return new SearchFeedbackRvHeadLayoutBinding((RelativeLayout) rootView, ivSearchFeedback);
    }
    // id is always the image's id at this point, the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
