/*
 * Holds typed references to the views of the goods-with-activity item layout, so callers reach
 * each child without looking it up again. Both inflate methods build the view tree and end in
 * bind, and bind can also wrap a view that was inflated elsewhere. bind checks seven child ids in
 * a fixed order and builds an instance only when every one is found, so a returned object never
 * holds a null field. The root ConstraintLayout is kept twice: as rootView for getRoot and as the
 * public rlRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;

public final class GoodsFragmentTraditionalCultureItemGoodsWithActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actLogo;

  @NonNull
  public final View bgBottom;

  @NonNull
  public final View bgTop;

  @NonNull
  public final TextView goodsAct;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsInfo;

  @NonNull
  public final LinearLayout layoutActDsc;

  @NonNull
  public final ConstraintLayout rlRoot;

  private GoodsFragmentTraditionalCultureItemGoodsWithActivityBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView actLogo, @NonNull View bgBottom,
      @NonNull View bgTop, @NonNull TextView goodsAct, @NonNull ImageView goodsImage,
      @NonNull TextView goodsInfo, @NonNull LinearLayout layoutActDsc,
      @NonNull ConstraintLayout rlRoot) {
    this.rootView = rootView;
    this.actLogo = actLogo;
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.goodsAct = goodsAct;
    this.goodsImage = goodsImage;
    this.goodsInfo = goodsInfo;
    this.layoutActDsc = layoutActDsc;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureItemGoodsWithActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureItemGoodsWithActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it only supplies layout params; attaching,
    // when asked, happens on the next line, so a true flag needs a non-null parent because addView
    // is called on it.
    View root = inflater.inflate(R.layout.goods_fragment_traditional_culture_item_goods_with_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureItemGoodsWithActivityBinding bind(
      @NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.act_logo;
      ImageView actLogo = ViewBindings.findChildViewById(rootView, id);
      if (actLogo == null) {
        break missingId;
      }

      id = R.id.bg_bottom;
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.goods_act;
      TextView goodsAct = ViewBindings.findChildViewById(rootView, id);
      if (goodsAct == null) {
        break missingId;
      }

      id = R.id.goods_image;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goods_info;
      TextView goodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfo == null) {
        break missingId;
      }

      id = R.id.layout_act_dsc;
      LinearLayout layoutActDsc = ViewBindings.findChildViewById(rootView, id);
      if (layoutActDsc == null) {
        break missingId;
      }

      // rlRoot is the root itself rather than a looked-up child, so this cast throws
      // ClassCastException if the view passed in is not a ConstraintLayout, before any instance is
      // built.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      return new GoodsFragmentTraditionalCultureItemGoodsWithActivityBinding((ConstraintLayout) rootView,
          actLogo, bgBottom, bgTop, goodsAct, goodsImage, goodsInfo, layoutActDsc, rlRoot);
    }
    // Reached only through a break. For example, if goods_info is absent, the five lookups before
    // it succeeded and id still holds R.id.goods_info, whose full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
