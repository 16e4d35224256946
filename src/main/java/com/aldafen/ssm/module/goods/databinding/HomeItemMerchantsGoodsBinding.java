/*
 * Holds the cover, title, SKU name and price views of a home_item_merchants_goods item. Both
 * inflate overloads funnel into bind, which finds each of the four children under the root, stops
 * at the first one absent and throws with its resource name, and otherwise passes them to the
 * private constructor.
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

public final class HomeItemMerchantsGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as PorterDuffImageView, so the view under ivGoodsCover in the layout must be that class
   * or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final PorterDuffImageView ivGoodsCover;

  @NonNull
  public final AppCompatTextView tvGoodsPrice;

  @NonNull
  public final AppCompatTextView tvGoodsSkuName;

  @NonNull
  public final AppCompatTextView tvGoodsTitle;

  private HomeItemMerchantsGoodsBinding(@NonNull ConstraintLayout rootView,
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
  public static HomeItemMerchantsGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, and its layout_* attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMerchantsGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the item root itself is returned for bind; addView then
    // attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_item_merchants_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMerchantsGoodsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups follow field order; when tvGoodsPrice and tvGoodsTitle are both absent, tvGoodsPrice
    // is named because the first break ends the block.
    missingId: {
      id = R.id.ivGoodsCover;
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new HomeItemMerchantsGoodsBinding((ConstraintLayout) rootView, ivGoodsCover,
          tvGoodsPrice, tvGoodsSkuName, tvGoodsTitle);
    }
    // id still holds the id whose lookup failed, and getResourceName gives its full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
