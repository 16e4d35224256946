/*
 * Binds the timed goods status layout, a ConstraintLayout with five text views for the price, the
 * next price label, its value and unit, and a user count. inflate builds the tree and calls bind,
 * which resolves all five in a fixed order. bind returns the binding only when every view is
 * found, and otherwise throws an exception naming the first absent view. The fields are final
 * references and hold no other state.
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

public final class LayoutGoodsStatusTimedBinding implements ViewBinding {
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

  private LayoutGoodsStatusTimedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceNext,
      @NonNull TextView tvPriceNextValue, @NonNull TextView tvPriceNextValueUnit,
      @NonNull TextView tvUserCount) {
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
  public static LayoutGoodsStatusTimedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsStatusTimedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching is left to the caller's flag.
    View root = inflater.inflate(R.layout.layout_goods_status_timed, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsStatusTimedBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error below can name the missing one.
    int id;
    // Lookups run in field order. For example, if tvPriceNextValue is absent, tvPrice and
    // tvPriceNext are found but dropped, the break fires, and the message names tvPriceNextValue
    // even if later views are also missing.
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

      // Reached only once all five lookups succeed; the root must be a ConstraintLayout, or the
      // cast throws a ClassCastException.
      return new LayoutGoodsStatusTimedBinding((ConstraintLayout) rootView, tvPrice, tvPriceNext,
          tvPriceNextValue, tvPriceNextValueUnit, tvUserCount);
    }
    // getResourceName turns the id left by the failing lookup into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
