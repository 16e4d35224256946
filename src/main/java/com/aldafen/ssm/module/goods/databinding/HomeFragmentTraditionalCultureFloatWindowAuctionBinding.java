/*
 * Holds the views of the home_fragment_traditional_culture_float_window_auction layout: two plain
 * Views and four TextViews under a ConstraintLayout root. The root is also exposed as layout_2.
 * inflate builds the tree, and bind finds each child by id in a fixed order, stopping at the first
 * missing one and throwing with its name.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;

public final class HomeFragmentTraditionalCultureFloatWindowAuctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgLeft;

  @NonNull
  public final View bgRight;

  /**
   * Same object as rootView under another name; the field keeps the underscore, while bind's local
   * for it is layout2.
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

  private HomeFragmentTraditionalCultureFloatWindowAuctionBinding(
      @NonNull ConstraintLayout rootView, @NonNull View bgLeft, @NonNull View bgRight,
      @NonNull ConstraintLayout layout_2, @NonNull TextView tv,
      @NonNull TextView tvAuctionCount, @NonNull TextView tvCountDown,
      @NonNull TextView tvDaysRemaining) {
    this.rootView = rootView;
    this.bgLeft = bgLeft;
    this.bgRight = bgRight;
    this.layout_2 = layout_2;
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
  public static HomeFragmentTraditionalCultureFloatWindowAuctionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentTraditionalCultureFloatWindowAuctionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only supplies layout params until addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment_traditional_culture_float_window_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentTraditionalCultureFloatWindowAuctionBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_left;
      // bgLeft and bgRight are plain Views, so a view of any class with these ids is accepted.
      View bgLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgLeft == null) {
        break missingId;
      }

      id = R.id.bg_right;
      View bgRight = ViewBindings.findChildViewById(rootView, id);
      if (bgRight == null) {
        break missingId;
      }

      // The root is taken by cast between the bg_right and tv lookups, so a wrong root type raises
      // ClassCastException only after both bg views were found.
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

      // All four TextViews were found; the same root object fills both rootView and layout_2.
      return new HomeFragmentTraditionalCultureFloatWindowAuctionBinding(
          (ConstraintLayout) rootView, bgLeft, bgRight, layout2, tv, tvAuctionCount, tvCountDown,
          tvDaysRemaining);
    }
    // id names the lookup that failed, e.g. R.id.tv_count_down if tv and tv_auction_count were
    // found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
