/*
 * Binds the goods_item_anti_bidding_brand layout, whose root is a single TextView that also serves
 * as the tvName field, so bind needs no child lookups.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldafen.ssm.module.goods.R;

public final class GoodsItemAntiBiddingBrandBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, so setting text or visibility on it changes the root
   * view itself.
   */
  @NonNull
  public final TextView tvName;

  private GoodsItemAntiBiddingBrandBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemAntiBiddingBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemAntiBiddingBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_item_anti_bidding_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemAntiBiddingBrandBinding bind(@NonNull View rootView) {
    // There is no child lookup that could report a missing id, so this method checks the root
    // itself and fails with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a TextView.
    TextView tvName = (TextView) rootView;

    return new GoodsItemAntiBiddingBrandBinding((TextView) rootView, tvName);
  }
}
