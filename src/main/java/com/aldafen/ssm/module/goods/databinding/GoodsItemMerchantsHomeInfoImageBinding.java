/*
 * Binds an image item whose whole layout is a single ShapeableImageView, so there are no child
 * lookups and no missing-view case. inflate loads the layout and hands its root to bind. bind
 * casts that root and stores it both as the root and as ivImage.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.aldafen.ssm.module.goods.R;

public final class GoodsItemMerchantsHomeInfoImageBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  private GoodsItemMerchantsHomeInfoImageBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemMerchantsHomeInfoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemMerchantsHomeInfoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attach false so root is the image itself; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.goods_item_merchants_home_info_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemMerchantsHomeInfoImageBinding bind(@NonNull View rootView) {
    // With no child lookup to dereference rootView, this explicit check is what rejects null
    // before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the image, so ivImage and getRoot() return the same object. A root
    // of another type fails this cast with a ClassCastException.
    ShapeableImageView ivImage = (ShapeableImageView) rootView;

    return new GoodsItemMerchantsHomeInfoImageBinding((ShapeableImageView) rootView, ivImage);
  }
}
