/*
 * Inflates or wraps the item_invite_detail_layout layout and keeps typed references to its
 * RConstraintLayout root and four children: a SimpleDraweeView and three TextViews. bind finds the
 * children in a fixed order. The constructor is reached only after all four lookups succeed, so
 * every field is non-null on any instance.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ruffian.library.widget.RConstraintLayout;
import com.aldafen.ssm.module.ugsc.R;

public final class ItemInviteDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final TextView tvGetDiamond;

  @NonNull
  public final TextView tvInviteDesc;

  @NonNull
  public final TextView tvTime;

  private ItemInviteDetailLayoutBinding(@NonNull RConstraintLayout rootView,
      @NonNull SimpleDraweeView ivHead, @NonNull TextView tvGetDiamond, @NonNull TextView tvInviteDesc,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvGetDiamond = tvGetDiamond;
    this.tvInviteDesc = tvInviteDesc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteDetailLayoutBinding bind(@NonNull View rootView) {
    // Declared without a value; definite assignment still holds because every path that reaches
    // the code after the block sets id first.
    int id;
    missingId: {
      id = R.id.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_get_diamond;
      TextView tvGetDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDiamond == null) {
        break missingId;
      }

      id = R.id.tv_invite_desc;
      TextView tvInviteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // root of another type would raise ClassCastException.
      return new ItemInviteDetailLayoutBinding((RConstraintLayout) rootView, ivHead, tvGetDiamond,
          tvInviteDesc, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the absent view readably, for example ending in id/tv_time when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
