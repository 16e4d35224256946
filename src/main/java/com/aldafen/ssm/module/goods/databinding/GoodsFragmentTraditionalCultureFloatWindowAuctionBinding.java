/*
 * Binds the float window auction layout, a ConstraintLayout root holding a background image and
 * four text views for an auction count, a countdown, days remaining and one more text. inflate
 * creates the layout and delegates to bind, which searches the child IDs in order and throws,
 * naming the first one that is absent.
 */
package com.aldafen.ssm.module.goods.databinding;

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

import com.aldafen.ssm.module.goods.R;

public final class GoodsFragmentTraditionalCultureFloatWindowAuctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * Points to the root itself, not a child; the field keeps the underscore while the constructor
   * parameter is layout2, so callers must refer to layout_2.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAuctionCount;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDaysRemaining;

  private GoodsFragmentTraditionalCultureFloatWindowAuctionBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ConstraintLayout layout2, @NonNull TextView tv, @NonNull TextView tvAuctionCount,
      @NonNull TextView tvCountDown, @NonNull TextView tvDaysRemaining) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.layout_2 = layout2;
    this.tv = tv;
    this.tvAuctionCount = tvAuctionCount;
    this.tvCountDown = tvCountDown;
    this.tvDaysRemaining = tvDaysRemaining;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureFloatWindowAuctionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureFloatWindowAuctionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is never attached by the inflater; when attachToParent is true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.goods_fragment_traditional_culture_float_window_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureFloatWindowAuctionBinding bind(
      @NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the ID of the first absent view for the
    // message below.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Cast after ivBg is found but before the text views are searched, so a missing ivBg is
      // reported ahead of a wrong root type, which in turn surfaces before any missing text view.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_auction_count;
      TextView tvAuctionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionCount == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_days_remaining;
      TextView tvDaysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysRemaining == null) {
        break missingId;
      }

      return new GoodsFragmentTraditionalCultureFloatWindowAuctionBinding((ConstraintLayout) rootView,
          ivBg, layout2, tv, tvAuctionCount, tvCountDown, tvDaysRemaining);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
