/*
 * Holds typed references to a merchant goods card: a ConstraintLayout root with a
 * PorterDuffImageView cover and three AppCompatTextView fields. Callers obtain it through inflate,
 * which loads the layout and delegates to bind, or through bind on a view they already have. bind
 * resolves the four ids in order and builds the holder only when all are present. Otherwise it
 * throws a NullPointerException carrying the first absent id's resource name.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.goods.R;

public final class GoodsItemMerchantsGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PorterDuffImageView ivGoodsCover;

  @NonNull
  public final AppCompatTextView tvGoodsPrice;

  @NonNull
  public final AppCompatTextView tvGoodsSkuName;

  @NonNull
  public final AppCompatTextView tvGoodsTitle;

  private GoodsItemMerchantsGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterDuffImageView ivGoodsCover, @NonNull AppCompatTextView tvGoodsPrice,
      @NonNull AppCompatTextView tvGoodsSkuName, @NonNull AppCompatTextView tvGoodsTitle) {
    this.rootView = rootView;
    this.ivGoodsCover = ivGoodsCover;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSkuName = tvGoodsSkuName;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemMerchantsGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemMerchantsGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by calling addView after inflation, so a true flag with a null
    // parent fails there. Inflating with attach false keeps root equal to the card's top view.
    View root = inflater.inflate(R.layout.goods_item_merchants_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemMerchantsGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run cover, price, SKU name, then title; if the cover is present but the price is not,
    // the exception names tvGoodsPrice.
    missingId: {
      id = R.id.ivGoodsCover;
      // The generic lookup casts to the declared type on assignment, so the layout must use
      // PorterDuffImageView for this id or a ClassCastException occurs here.
      PorterDuffImageView ivGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      AppCompatTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsSkuName;
      AppCompatTextView tvGoodsSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSkuName == null) {
        break missingId;
      }

      id = R.id.tvGoodsTitle;
      AppCompatTextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      // Only reached once all four views exist; the root must be a ConstraintLayout for the cast
      // to hold.
      return new GoodsItemMerchantsGoodsBinding((ConstraintLayout) rootView, ivGoodsCover,
          tvGoodsPrice, tvGoodsSkuName, tvGoodsTitle);
    }
    // At this point id holds whichever lookup failed, and its resource name becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
