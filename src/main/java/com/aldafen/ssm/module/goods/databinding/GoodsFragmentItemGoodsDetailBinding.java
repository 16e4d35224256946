/*
 * Binds the views of the goods_fragment_item_goods_detail layout to typed fields: the banner, the
 * avatar, the action icons, the layout sections and the price, rule and count texts. The two
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required id
 * in a fixed order and either builds the instance or throws, naming the first id it could not
 * find. The instance only holds references, so setting text, images and listeners on these views
 * is left to the code that owns the binding.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.goods.R;

public final class GoodsFragmentItemGoodsDetailBinding implements ViewBinding {
  /**
   * Top element of the inflated layout. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Banner found at R.id.imgBanner. The field types here are checked when bind assigns each
   * lookup, so a view of another class at that id throws ClassCastException.
   */
  @NonNull
  public final Banner imgBanner;

  @NonNull
  public final PorterShapeImageView ivAvatar;

  /**
   * ImageViews found at R.id.ivBack, ivCollect, ivComment, ivCustomer and ivLike, which follow in
   * the same form.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivLike;

  /**
   * Section containers: layoutBottom, layoutDesc and layoutTop are ConstraintLayouts, while
   * layoutRuleWithMore and layoutStatusContainer are FrameLayouts.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutDesc;

  @NonNull
  public final FrameLayout layoutRuleWithMore;

  @NonNull
  public final FrameLayout layoutStatusContainer;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Text fields from here to tvTitle are AppCompatTextView unless declared otherwise. A plain
   * TextView field also accepts an AppCompatTextView placed in the layout, because it is a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView tvActivityRule;

  @NonNull
  public final AppCompatTextView tvAuctionTips;

  @NonNull
  public final AppCompatTextView tvCollectNum;

  @NonNull
  public final AppCompatTextView tvCommentNum;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvCustomer;

  @NonNull
  public final AppCompatTextView tvDetail;

  /**
   * RTextView comes from the com.ruffian widget library. The view at R.id.tvForward must be of
   * that class.
   */
  @NonNull
  public final RTextView tvForward;

  /**
   * tvFuturePrice, tvNationalPrice and tvNationalPriceValue are typed only as TextView, so any
   * TextView subclass at those ids binds.
   */
  @NonNull
  public final TextView tvFuturePrice;

  @NonNull
  public final AppCompatTextView tvGoodName;

  @NonNull
  public final AppCompatTextView tvGoodsPrice;

  @NonNull
  public final AppCompatTextView tvGoodsPriceStart;

  @NonNull
  public final AppCompatTextView tvGoodsPriceUnit;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final TextView tvNationalPrice;

  @NonNull
  public final TextView tvNationalPriceValue;

  @NonNull
  public final AppCompatTextView tvRuleWithMore;

  @NonNull
  public final AppCompatTextView tvRuleWithMoreTips;

  @NonNull
  public final AppCompatTextView tvRuleWithTips;

  @NonNull
  public final AppCompatTextView tvShareBtn;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Its type is plain View, so any view at R.id.view_split_line is accepted. The field name is the
   * camel-case form of that snake-case id.
   */
  @NonNull
  public final View viewSplitLine;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set once and
   * is never null afterwards.
   */
  private GoodsFragmentItemGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner imgBanner, @NonNull PorterShapeImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCollect, @NonNull ImageView ivComment, @NonNull ImageView ivCustomer,
      @NonNull ImageView ivLike, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutDesc, @NonNull FrameLayout layoutRuleWithMore,
      @NonNull FrameLayout layoutStatusContainer, @NonNull ConstraintLayout layoutTop,
      @NonNull AppCompatTextView tvActivityRule, @NonNull AppCompatTextView tvAuctionTips,
      @NonNull AppCompatTextView tvCollectNum, @NonNull AppCompatTextView tvCommentNum,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvCustomer,
      @NonNull AppCompatTextView tvDetail, @NonNull RTextView tvForward,
      @NonNull TextView tvFuturePrice, @NonNull AppCompatTextView tvGoodName,
      @NonNull AppCompatTextView tvGoodsPrice, @NonNull AppCompatTextView tvGoodsPriceStart,
      @NonNull AppCompatTextView tvGoodsPriceUnit, @NonNull AppCompatTextView tvLikeNum,
      @NonNull TextView tvNationalPrice, @NonNull TextView tvNationalPriceValue,
      @NonNull AppCompatTextView tvRuleWithMore, @NonNull AppCompatTextView tvRuleWithMoreTips,
      @NonNull AppCompatTextView tvRuleWithTips, @NonNull AppCompatTextView tvShareBtn,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewSplitLine) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivCustomer = ivCustomer;
    this.ivLike = ivLike;
    this.layoutBottom = layoutBottom;
    this.layoutDesc = layoutDesc;
    this.layoutRuleWithMore = layoutRuleWithMore;
    this.layoutStatusContainer = layoutStatusContainer;
    this.layoutTop = layoutTop;
    this.tvActivityRule = tvActivityRule;
    this.tvAuctionTips = tvAuctionTips;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentNum = tvCommentNum;
    this.tvConfirm = tvConfirm;
    this.tvCustomer = tvCustomer;
    this.tvDetail = tvDetail;
    this.tvForward = tvForward;
    this.tvFuturePrice = tvFuturePrice;
    this.tvGoodName = tvGoodName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPriceStart = tvGoodsPriceStart;
    this.tvGoodsPriceUnit = tvGoodsPriceUnit;
    this.tvLikeNum = tvLikeNum;
    this.tvNationalPrice = tvNationalPrice;
    this.tvNationalPriceValue = tvNationalPriceValue;
    this.tvRuleWithMore = tvRuleWithMore;
    this.tvRuleWithMoreTips = tvRuleWithMoreTips;
    this.tvRuleWithTips = tvRuleWithTips;
    this.tvShareBtn = tvShareBtn;
    this.tvTitle = tvTitle;
    this.viewSplitLine = viewSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element are not applied. Use
   * the three-argument form when the view goes into a known container.
   */
  @NonNull
  public static GoodsFragmentItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater uses parent only for layout
    // params and returns the layout's own root rather than the parent. That root is what bind
    // expects.
    View root = inflater.inflate(R.layout.goods_fragment_item_goods_detail, parent, false);
    // The view is added here instead, and bind runs after it. A true flag with a null parent
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentItemGoodsDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is read after the labeled block only when a
    // lookup failed.
    int id;
    // Every failed lookup breaks out of this block. Falling past it means a required view is
    // missing, and the only way to return normally is the constructor call at its end.
    missingId: {
      // The lookups run in declaration order, and the first null ends the search. If both ivBack
      // and tvTitle were missing, for example, only ivBack would be reported.
      id = R.id.imgBanner;
      Banner imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // PorterShapeImageView is a project widget, so the view at R.id.ivAvatar must be that class
      // for the assignment to succeed.
      id = R.id.ivAvatar;
      PorterShapeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivCustomer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutDesc;
      ConstraintLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.layoutRuleWithMore;
      FrameLayout layoutRuleWithMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutRuleWithMore == null) {
        break missingId;
      }

      id = R.id.layoutStatusContainer;
      FrameLayout layoutStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusContainer == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tvActivityRule;
      AppCompatTextView tvActivityRule = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRule == null) {
        break missingId;
      }

      id = R.id.tvAuctionTips;
      AppCompatTextView tvAuctionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionTips == null) {
        break missingId;
      }

      id = R.id.tvCollectNum;
      AppCompatTextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      AppCompatTextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      AppCompatTextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The same null check applies to each id below, so adding a view to this binding means a new
      // lookup step here, a new field and a new constructor argument, all kept in one order.
      id = R.id.tvForward;
      RTextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tvFuturePrice;
      TextView tvFuturePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturePrice == null) {
        break missingId;
      }

      id = R.id.tvGoodName;
      AppCompatTextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      AppCompatTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsPriceStart;
      AppCompatTextView tvGoodsPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPriceStart == null) {
        break missingId;
      }

      id = R.id.tvGoodsPriceUnit;
      AppCompatTextView tvGoodsPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvNationalPrice;
      TextView tvNationalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalPrice == null) {
        break missingId;
      }

      id = R.id.tvNationalPriceValue;
      TextView tvNationalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalPriceValue == null) {
        break missingId;
      }

      id = R.id.tvRuleWithMore;
      AppCompatTextView tvRuleWithMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleWithMore == null) {
        break missingId;
      }

      id = R.id.tvRuleWithMoreTips;
      AppCompatTextView tvRuleWithMoreTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleWithMoreTips == null) {
        break missingId;
      }

      id = R.id.tvRuleWithTips;
      AppCompatTextView tvRuleWithTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleWithTips == null) {
        break missingId;
      }

      id = R.id.tvShareBtn;
      AppCompatTextView tvShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvShareBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the only id here written in snake case, yet it maps to the camelCase field
      // viewSplitLine.
      id = R.id.view_split_line;
      View viewSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLine == null) {
        break missingId;
      }

      // The cast succeeds only when the root passed to bind is a ConstraintLayout. Any other root
      // throws ClassCastException even after all children were found.
      return new GoodsFragmentItemGoodsDetailBinding((ConstraintLayout) rootView, imgBanner,
          ivAvatar, ivBack, ivCollect, ivComment, ivCustomer, ivLike, layoutBottom, layoutDesc,
          layoutRuleWithMore, layoutStatusContainer, layoutTop, tvActivityRule, tvAuctionTips,
          tvCollectNum, tvCommentNum, tvConfirm, tvCustomer, tvDetail, tvForward, tvFuturePrice,
          tvGoodName, tvGoodsPrice, tvGoodsPriceStart, tvGoodsPriceUnit, tvLikeNum,
          tvNationalPrice, tvNationalPriceValue, tvRuleWithMore, tvRuleWithMoreTips,
          tvRuleWithTips, tvShareBtn, tvTitle, viewSplitLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing tvTitle
    // yields a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the readable id name, rather than
    // as a null field found later in use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
