/*
 * Binds the together_comment_title_post_detail layout, whose root is a ConstraintLayout, to one
 * typed reference, the TextView with id tv_comment_count. Both inflate methods end in bind. bind
 * returns an instance only when that view exists and otherwise throws an exception naming the
 * missing id.
 */
package com.aldafen.ssm.module.together.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.together.R;

public final class TogetherCommentTitlePostDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCommentCount;

  private TogetherCommentTitlePostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCommentCount) {
    this.rootView = rootView;
    this.tvCommentCount = tvCommentCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogetherCommentTitlePostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherCommentTitlePostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here. Attaching is done by addView so that
    // bind gets the item root, not the parent.
    View root = inflater.inflate(R.layout.together_comment_title_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherCommentTitlePostDetailBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit: a missing tv_comment_count is the only
    // way to reach the throw.
    missingId: {
      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails on this cast with ClassCastException.
      return new TogetherCommentTitlePostDetailBinding((ConstraintLayout) rootView, tvCommentCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
