/*
 * Binds the goods_layout_goods_status_timed layout, a ConstraintLayout with five TextViews for
 * price, next price, its value and unit, and user count, to typed fields. Each inflate overload
 * hands its new view to bind. bind looks the five children up in a fixed order and stops at the
 * first one missing, throwing an exception that names it. A binding is returned only when all five
 * are found.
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

public final class GoodsLayoutGoodsStatusTimedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceNext;

  @NonNull
  public final TextView tvPriceNextValue;

  @NonNull
  public final TextView tvPriceNextValueUnit;

  @NonNull
  public final TextView tvUserCount;

  private GoodsLayoutGoodsStatusTimedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceNext, @NonNull TextView tvPriceNextValue,
      @NonNull TextView tvPriceNextValueUnit, @NonNull TextView tvUserCount) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvPriceNext = tvPriceNext;
    this.tvPriceNextValue = tvPriceNextValue;
    this.tvPriceNextValueUnit = tvPriceNextValueUnit;
    this.tvUserCount = tvUserCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutGoodsStatusTimedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added with addView afterwards if requested. With
   * attachToParent true, parent must be non-null.
   */
  @NonNull
  public static GoodsLayoutGoodsStatusTimedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_layout_goods_status_timed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutGoodsStatusTimedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup jumps past the constructor to the throw, with id still set to the failing
    // child.
    missingId: {
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceNext;
      TextView tvPriceNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNext == null) {
        break missingId;
      }

      id = R.id.tvPriceNextValue;
      TextView tvPriceNextValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNextValue == null) {
        break missingId;
      }

      // tvPriceNextValueUnit is checked fourth, so it is reported only when the three lookups
      // before it succeeded.
      id = R.id.tvPriceNextValueUnit;
      TextView tvPriceNextValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNextValueUnit == null) {
        break missingId;
      }

      id = R.id.tvUserCount;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root and throws ClassCastException otherwise.
      return new GoodsLayoutGoodsStatusTimedBinding((ConstraintLayout) rootView, tvPrice,
          tvPriceNext, tvPriceNextValue, tvPriceNextValueUnit, tvUserCount);
    }
    // Example: if tvPriceNext is absent, the lookups for tvPriceNextValue, tvPriceNextValueUnit
    // and tvUserCount never run, and the message names tvPriceNext even if those later children
    // are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
