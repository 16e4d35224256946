/*
 * Wraps a recent-user cell in a share dialog, holding its ConstraintLayout root, an avatar image,
 * three AppCompat image views and a name label. Both inflate overloads lead into bind, which finds
 * each child by id in the order avatar, more, select, selected mask, name. Only when all five are
 * present does it call the private constructor. The first absent view stops the search and is
 * reported by resource name in a NullPointerException.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;

public final class CommonItemShareDialogRecentUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PorterDuffImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivSelectedMask;

  @NonNull
  public final TextView tvName;

  private CommonItemShareDialogRecentUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterDuffImageView ivAvatar, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatImageView ivSelectedMask,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.ivSelect = ivSelect;
    this.ivSelectedMask = ivSelectedMask;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemShareDialogRecentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemShareDialogRecentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only decides the LayoutParams type; the addView
    // below does the attaching and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.common_item_share_dialog_recent_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemShareDialogRecentUserBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to that view's id. For example, if ivSelect and
    // tvName are both absent, the message names ivSelect, which is checked earlier.
    missingId: {
      id = R.id.ivAvatar;
      PorterDuffImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // This id is snake_case unlike its camelCase neighbours, so its field name is converted to
      // ivSelectedMask.
      id = R.id.iv_selected_mask;
      AppCompatImageView ivSelectedMask = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedMask == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new CommonItemShareDialogRecentUserBinding((ConstraintLayout) rootView, ivAvatar,
          ivMore, ivSelect, ivSelectedMask, tvName);
    }
    // Converts the numeric id into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
