/*
 * Holds the ConstraintLayout root of common_follow_notice_message and its one required TextView,
 * tv_follow_comment. Both inflate paths end in bind. bind either returns the pair or throws a
 * NullPointerException that names the absent id.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class CommonFollowNoticeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this binding exposes. Other views in the layout can be reached only through
   * getRoot().
   */
  @NonNull
  public final TextView tvFollowComment;

  private CommonFollowNoticeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFollowComment) {
    this.rootView = rootView;
    this.tvFollowComment = tvFollowComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFollowNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFollowNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_follow_notice_message, parent, false);
    if (attachToParent) {
      // The root was inflated detached, so this is its first attachment. If inflate had been
      // called with attachToRoot true, it would return parent instead of the inflated root, and
      // bind would receive the wrong view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFollowNoticeMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tv_follow_comment;
      TextView tvFollowComment = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowComment == null) {
        break missingId;
      }

      return new CommonFollowNoticeMessageBinding((ConstraintLayout) rootView, tvFollowComment);
    }
    // If tv_follow_comment is missing, the message reads "Missing required view with ID: "
    // followed by the full resource name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
