/*
 * Binds the goods_item_interact_question layout: a ConstraintLayout root with a
 * ShapeableImageView, an ImageView, five TextViews and a plain View. This layout's ids are
 * snake_case, unlike the camelCase ids in several of the other bindings, and each one maps to a
 * camelCase field. Both inflate overloads hand the root to bind. bind resolves the eight ids in
 * order and constructs the binding only if all of them exist.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.aldafen.ssm.module.goods.R;

public final class GoodsItemInteractQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivGoods;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvSku;

  /**
   * Declared as View, so any view class under view_divider is accepted.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; it stores its arguments unchecked because bind calls it only after every lookup
   * returned non-null.
   */
  private GoodsItemInteractQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivGoods, @NonNull ImageView ivType, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvDelete, @NonNull TextView tvGoodsName,
      @NonNull TextView tvSku, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.ivType = ivType;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvGoodsName = tvGoodsName;
    this.tvSku = tvSku;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemInteractQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemInteractQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, and parent is used only for layout
    // params unless the next lines attach it.
    View root = inflater.inflate(R.layout.goods_item_interact_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemInteractQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Example: a row missing both tv_date and tv_sku stops at tv_date, the earlier of the two in
    // this sequence, and the message names only tv_date.
    missingId: {
      // The constant is the snake_case layout id, while the field it fills is camelCase; the
      // lookup matches on the id alone.
      id = R.id.iv_goods;
      ShapeableImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eight lookups succeed, so a missing
      // child is always reported before a wrongly typed root.
      return new GoodsItemInteractQuestionBinding((ConstraintLayout) rootView, ivGoods, ivType,
          tvContent, tvDate, tvDelete, tvGoodsName, tvSku, viewDivider);
    }
    // Uses the root's Resources to name the id held at the break, so the message shows a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
