/*
 * Gives typed access to the twelve child views of the bought-goods order layout, among them a
 * SimpleDraweeView cover, two RTextViews and a delivery LinearLayout. Either inflate overload
 * turns the layout resource into a view tree and passes its root to bind. bind looks up every
 * child under that root by ID in a fixed sequence and builds the instance through the private
 * constructor. The first ID that cannot be found stops the search and raises a
 * NullPointerException carrying that ID's resource name, so a caller gets either a fully populated
 * object or an exception.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.my.R;

/**
 * Every public field is final and is set once in the constructor from a lookup that has already
 * been checked for null, so code holding an instance never needs to null-check a view.
 */
public final class LayoutOrderBuyGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final RTextView tvBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoodNum;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final RTextView tvLogisticsNo;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final View viewLine;

  private LayoutOrderBuyGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivCover, @NonNull LinearLayout llDelivery, @NonNull RTextView tvBg,
      @NonNull TextView tvDesc, @NonNull TextView tvGoodNum, @NonNull TextView tvGoodsDesc,
      @NonNull RTextView tvLogisticsNo, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPay,
      @NonNull TextView tvTitle, @NonNull TextView tvTypeName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llDelivery = llDelivery;
    this.tvBg = tvBg;
    this.tvDesc = tvDesc;
    this.tvGoodNum = tvGoodNum;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvLogisticsNo = tvLogisticsNo;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
    this.tvTypeName = tvTypeName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderBuyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached tree whose root has no layout parameters
    // from a container; the caller adds it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderBuyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so the returned view is always the layout's own root, even when
    // attachToParent is true. Otherwise inflate would hand back the parent and bind would search
    // the wrong view. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_order_buy_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderBuyGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in the order written and stop at the first null. If iv_cover and tv_pay were
    // both absent, only iv_cover would be reported.
    missingId: {
      id = R.id.iv_cover;
      // ViewBindings.findChildViewById searches below rootView and returns null when the ID is
      // absent or rootView is not a ViewGroup, so a wrong root also ends here.
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_delivery;
      LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      RTextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_good_num;
      TextView tvGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_desc;
      TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_logistics_no;
      RTextView tvLogisticsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNo == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast is reached only after all twelve lookups succeed, and it needs the layout's root
      // element to be a ConstraintLayout.
      return new LayoutOrderBuyGoodsBinding((ConstraintLayout) rootView, ivCover, llDelivery, tvBg,
          tvDesc, tvGoodNum, tvGoodsDesc, tvLogisticsNo, tvOriginalPrice, tvPay, tvTitle,
          tvTypeName, viewLine);
    }
    // getResourceName turns the stored integer ID into its package:type/name form, for example
    // ending in id/tv_logistics_no, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
