/*
 * Binds the goods_item_goods_review_media layout, a ConstraintLayout root with two
 * AppCompatImageViews, ivMedia and ivPlay. The inflate overloads only inflate the layout and
 * delegate to bind. bind finds both children beneath the root, in that order, before it constructs
 * the binding.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;

public final class GoodsItemGoodsReviewMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMedia;

  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * Private, so every instance comes from bind with both image views already found.
   */
  private GoodsItemGoodsReviewMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMedia, @NonNull AppCompatImageView ivPlay) {
    this.rootView = rootView;
    this.ivMedia = ivMedia;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemGoodsReviewMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemGoodsReviewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout root rather than parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.goods_item_goods_review_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGoodsReviewMediaBinding bind(@NonNull View rootView) {
    int id;
    // If ivMedia is absent, the error names ivMedia even when ivPlay is missing too, because the
    // second lookup never runs.
    missingId: {
      id = R.id.ivMedia;
      AppCompatImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this is checked only
      // after both children were found.
      return new GoodsItemGoodsReviewMediaBinding((ConstraintLayout) rootView, ivMedia, ivPlay);
    }
    // Turns the id left in place by the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
