/*
 * Binds the item_friend layout, a ConstraintLayout root with four children: an ImageView under
 * iv_check, a PorterDuffImageView under iv_head, a TextView under tv_name and a plain View under
 * v_mask. The inflate overloads pass the root to bind, which looks the children up in a fixed
 * sequence and builds the holder only if all four exist; otherwise it throws, naming the first
 * absent id.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;

public final class ItemFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final PorterDuffImageView ivHead;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as View, so any widget with id v_mask satisfies the lookup without a narrower cast.
   */
  @NonNull
  public final View vMask;

  private ItemFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull PorterDuffImageView ivHead, @NonNull TextView tvName, @NonNull View vMask) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent while the inflater is told not to attach; attaching is done by
   * addView only when requested, and needs a non-null parent.
   */
  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: with iv_check and iv_head present but tv_name and v_mask both missing, the third
    // lookup fails, id becomes tv_name, and v_mask is never checked.
    missingId: {
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, R.id.iv_check);
      if (ivCheck == null) {
        id = R.id.iv_check;
        break missingId;
      }

      PorterDuffImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.iv_head);
      if (ivHead == null) {
        id = R.id.iv_head;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      View vMask = ViewBindings.findChildViewById(rootView, R.id.v_mask);
      if (vMask == null) {
        id = R.id.v_mask;
        break missingId;
      }

      return new ItemFriendBinding((ConstraintLayout) rootView, ivCheck, ivHead, tvName, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
