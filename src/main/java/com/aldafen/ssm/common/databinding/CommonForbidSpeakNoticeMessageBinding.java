/*
 * Binds common_forbid_speak_notice_message to its ConstraintLayout root and one required TextView,
 * tv_notice_comment. The layout is inflated detached and attached on request, then passed to bind.
 * bind returns a binding only when that child is found.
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

public final class CommonForbidSpeakNoticeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guaranteed non-null, because bind throws before construction when tv_notice_comment is absent.
   */
  @NonNull
  public final TextView tvNoticeComment;

  private CommonForbidSpeakNoticeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNoticeComment) {
    this.rootView = rootView;
    this.tvNoticeComment = tvNoticeComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonForbidSpeakNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is built without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonForbidSpeakNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_forbid_speak_notice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonForbidSpeakNoticeMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tv_notice_comment;
      TextView tvNoticeComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeComment == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails with
      // a ClassCastException.
      return new CommonForbidSpeakNoticeMessageBinding((ConstraintLayout) rootView, tvNoticeComment);
    }
    // The lookup failed, not a dereference, yet a NullPointerException is raised. Callers that
    // catch it get the message with the resource name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
