/*
 * Inflates or wraps the item_invite_get_goods_layout layout and keeps typed references to its
 * RConstraintLayout root and eleven child views: three ImageViews, two RTextViews, four TextViews
 * and two plain Views. bind looks up the children one by one in declaration order and leaves
 * through the shared failure path at the first absent one. As a result, the private constructor is
 * only ever given a full set of non-null views.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.ugsc.R;

public final class ItemInviteGetGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivConver;

  @NonNull
  public final ImageView ivDelivery;

  @NonNull
  public final RTextView tvBg;

  @NonNull
  public final RTextView tvDelivery;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvGetTime;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only route to an instance; each field is assigned once here and, being
   * final, keeps that view for the binding's lifetime.
   */
  private ItemInviteGetGoodsLayoutBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivConver, @NonNull ImageView ivDelivery,
      @NonNull RTextView tvBg, @NonNull RTextView tvDelivery, @NonNull TextView tvDiamond,
      @NonNull TextView tvGetTime, @NonNull TextView tvGoodName, @NonNull TextView tvRecharge,
      @NonNull View viewBottom, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivConver = ivConver;
    this.ivDelivery = ivDelivery;
    this.tvBg = tvBg;
    this.tvDelivery = tvDelivery;
    this.tvDiamond = tvDiamond;
    this.tvGetTime = tvGetTime;
    this.tvGoodName = tvGoodName;
    this.tvRecharge = tvRecharge;
    this.viewBottom = viewBottom;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteGetGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteGetGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters of the parent's type for the
    // root, while false keeps the returned view as the root itself.
    View root = inflater.inflate(R.layout.item_invite_get_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteGetGoodsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups share one exit. With tv_diamond and view_line both absent, the break after
    // tv_diamond leaves id holding tv_diamond, and view_line is never searched.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_conver;
      ImageView ivConver = ViewBindings.findChildViewById(rootView, id);
      if (ivConver == null) {
        break missingId;
      }

      id = R.id.iv_delivery;
      ImageView ivDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      // tvBg and tvDelivery are typed as RTextView, and findChildViewById takes its type from the
      // variable. A view with this id of another class therefore fails here with
      // ClassCastException rather than yielding null.
      RTextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      RTextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_get_time;
      TextView tvGetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTime == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemInviteGetGoodsLayoutBinding((RConstraintLayout) rootView, ivBg, ivConver,
          ivDelivery, tvBg, tvDelivery, tvDiamond, tvGetTime, tvGoodName, tvRecharge, viewBottom,
          viewLine);
    }
    // Failure is an exception, never a null or partly filled binding, so callers need no null
    // checks on the result or its fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
