/*
 * Holds typed references to the two children of the goods-without-activity item layout, whose root
 * is a LinearLayout. Both inflate methods end in bind, which looks up goods_image and then
 * goods_name and returns an instance only when both exist; otherwise it throws. The root is
 * exposed both through getRoot and as rlRoot.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;

public final class GoodsFragmentTraditionalCultureItemGoodsWithoutActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final LinearLayout rlRoot;

  private GoodsFragmentTraditionalCultureItemGoodsWithoutActivityBinding(
      @NonNull LinearLayout rootView, @NonNull ImageView goodsImage, @NonNull TextView goodsName,
      @NonNull LinearLayout rlRoot) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureItemGoodsWithoutActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureItemGoodsWithoutActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.goods_fragment_traditional_culture_item_goods_without_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureItemGoodsWithoutActivityBinding bind(
      @NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.goods_image;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      // rlRoot is the root itself, so this cast throws ClassCastException if rootView is not a
      // LinearLayout.
      LinearLayout rlRoot = (LinearLayout) rootView;

      return new GoodsFragmentTraditionalCultureItemGoodsWithoutActivityBinding((LinearLayout) rootView,
          goodsImage, goodsName, rlRoot);
    }
    // For example, if goods_image is found but goods_name is not, id holds R.id.goods_name when
    // control lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
