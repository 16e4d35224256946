/*
 * Wraps an expanded recent-user row in a share dialog, holding its ConstraintLayout root, an
 * avatar image and two text views. inflate leads into bind, which finds the avatar, ivSend and
 * tvName in that order and constructs the binding only if all three exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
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
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;

public final class CommonItemShareDialogRecentUserMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PorterDuffImageView ivAvatar;

  @NonNull
  public final TextView ivSend;

  @NonNull
  public final TextView tvName;

  private CommonItemShareDialogRecentUserMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterDuffImageView ivAvatar, @NonNull TextView ivSend, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSend = ivSend;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a root that is not attached anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static CommonItemShareDialogRecentUserMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemShareDialogRecentUserMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams; attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_item_share_dialog_recent_user_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemShareDialogRecentUserMoreBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A null result breaks out of this block with id left at the view that failed, so the message
    // names the first absent view in lookup order.
    missingId: {
      id = R.id.ivAvatar;
      PorterDuffImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSend;
      TextView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // ivSend is stored as a TextView, matching the type requested in the lookup; the root cast
      // throws ClassCastException if it is not a ConstraintLayout.
      return new CommonItemShareDialogRecentUserMoreBinding((ConstraintLayout) rootView, ivAvatar,
          ivSend, tvName);
    }
    // getResourceName gives a package:id/entry string, so the exception states which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
