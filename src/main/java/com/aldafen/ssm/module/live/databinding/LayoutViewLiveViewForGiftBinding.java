/*
 * Gives typed access to a ConstraintLayout-rooted layout holding a CustomHeadView, a
 * SimpleDraweeView, a LinearLayout, two TextViews and a LiveGiftNum. Callers inflate through
 * either overload, which creates the tree detached and hands it to bind. bind resolves the six
 * children by id in a fixed order and throws on the first that is absent, while rll is the root
 * cast rather than a child.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldafen.ssm.common.ui.widget.CustomHeadView;
import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.view.combo.LiveGiftNum;

public final class LayoutViewLiveViewForGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHeadView chHead;

  @NonNull
  public final SimpleDraweeView ivGift;

  @NonNull
  public final LinearLayout rlContent;

  /**
   * Same instance as rootView, typed as ConstraintLayout. bind takes it from the root, not from a
   * child id.
   */
  @NonNull
  public final ConstraintLayout rll;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LiveGiftNum tvTimes;

  private LayoutViewLiveViewForGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeadView chHead, @NonNull SimpleDraweeView ivGift,
      @NonNull LinearLayout rlContent, @NonNull ConstraintLayout rll, @NonNull TextView tvGiftName,
      @NonNull TextView tvName, @NonNull LiveGiftNum tvTimes) {
    this.rootView = rootView;
    this.chHead = chHead;
    this.ivGift = ivGift;
    this.rlContent = rlContent;
    this.rll = rll;
    this.tvGiftName = tvGiftName;
    this.tvName = tvName;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewLiveViewForGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewLiveViewForGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // attaching. Attachment happens only in the branch below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_view_live_view_for_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewLiveViewForGiftBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id.
    int id;
    missingId: {
      // Each lookup sets id first, so on a break id names exactly the child that failed. With
      // ch_head present and rl_content absent, the message reports rl_content.
      id = R.id.ch_head;
      CustomHeadView chHead = ViewBindings.findChildViewById(rootView, id);
      if (chHead == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      SimpleDraweeView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.rl_content;
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // Cast instead of lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // here, after the first three children were already found.
      ConstraintLayout rll = (ConstraintLayout) rootView;

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_times;
      LiveGiftNum tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so rootView and rll hold the same
      // object.
      return new LayoutViewLiveViewForGiftBinding((ConstraintLayout) rootView, chHead, ivGift,
          rlContent, rll, tvGiftName, tvName, tvTimes);
    }
    // Only a break reaches here. getResourceName renders the numeric id in package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
