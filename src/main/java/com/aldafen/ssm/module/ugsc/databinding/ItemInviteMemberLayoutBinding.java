/*
 * Inflates or wraps the item_invite_member_layout layout, an RConstraintLayout root holding an
 * ImageView and an RTextView, and keeps typed references to both children. bind finds ivGood, then
 * tvNum, and throws naming the first one that is absent.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.ugsc.R;

public final class ItemInviteMemberLayoutBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final RTextView tvNum;

  private ItemInviteMemberLayoutBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView ivGood, @NonNull RTextView tvNum) {
    this.rootView = rootView;
    this.ivGood = ivGood;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from a container, and false keeps the new
    // view unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_member_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteMemberLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If iv_good is absent, the block is left before tv_num is searched, so id still holds
    // iv_good.
    missingId: {
      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.tv_num;
      RTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemInviteMemberLayoutBinding((RConstraintLayout) rootView, ivGood, tvNum);
    }
    // The local String may reuse the label's name missingId because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
