/*
 * Wraps the inflated goods-detail item layout and exposes each of its 34 required child views as a
 * typed, final field. Either inflate overload inflates the layout resource and hands the root to
 * bind. bind looks up every child by resource ID in a fixed order and builds the holder only when
 * all of them are found; otherwise it throws with the name of the first missing ID. bind can also
 * be called directly on a view that already holds this layout. The object keeps no other state,
 * and every field is set once in the private constructor.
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

import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.goods.R;

public final class FragmentItemGoodsDetailBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind and cast to ConstraintLayout there; it is private and
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner imgBanner;

  @NonNull
  public final PorterShapeImageView ivAvatar;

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

  @NonNull
  public final AppCompatTextView tvForward;

  /**
   * Declared as a plain TextView, unlike most text fields here; the lookup in bind casts to this
   * declared type, so the view under this ID must be a TextView or a subclass of it.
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
   * Typed as a bare View, so a view of any class under the view_split_line ID satisfies the
   * lookup.
   */
  @NonNull
  public final View viewSplitLine;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter;
   * the argument order must match the call in bind exactly, because many adjacent parameters share
   * a type and a swap would still compile.
   */
  private FragmentItemGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner imgBanner, @NonNull PorterShapeImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCollect, @NonNull ImageView ivComment, @NonNull ImageView ivCustomer,
      @NonNull ImageView ivLike, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutDesc, @NonNull FrameLayout layoutRuleWithMore,
      @NonNull FrameLayout layoutStatusContainer, @NonNull ConstraintLayout layoutTop,
      @NonNull AppCompatTextView tvActivityRule, @NonNull AppCompatTextView tvAuctionTips,
      @NonNull AppCompatTextView tvCollectNum, @NonNull AppCompatTextView tvCommentNum,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvCustomer,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvForward,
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

  /**
   * Returns the same root view that bind received, which for the inflate overloads is the freshly
   * inflated layout and not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_width and layout_height attributes get no
   * LayoutParams from a parent, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets LayoutParams from it, then attaches only if asked;
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted, because LayoutInflater
    // would otherwise return the parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_item_goods_detail, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run at this point, so if bind throws, the root stays attached to parent
    // when attachToParent was true.
    return bind(root);
  }

  /**
   * Finds each required child of rootView by ID in declaration order, typing each result by the
   * local variable it is assigned to, and constructs the binding only if all 34 are present;
   * rootView must be a ConstraintLayout holding this layout's views, or the cast at construction
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentItemGoodsDetailBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID of the view that was not found.
    int id;
    // The labeled block gives every lookup one shared exit: break skips the constructor call and
    // falls through to the error path below, with id still holding the ID that failed.
    missingId: {
      // ViewBindings.findChildViewById searches the views under rootView rather than rootView
      // itself and returns null when nothing has the ID; the result is cast to the declared local
      // type, so a view of the wrong class throws ClassCastException instead of breaking out.
      id = R.id.imgBanner;
      Banner imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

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

      // Worked case: a layout that has every view up to tvCommentNum but no tvConfirm breaks here
      // with id equal to R.id.tvConfirm. The remaining lookups, tvCustomer through viewSplitLine,
      // never run, so a second missing view further down is not reported.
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

      id = R.id.tvForward;
      AppCompatTextView tvForward = ViewBindings.findChildViewById(rootView, id);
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

      // Unlike the other lookups here, this ID is snake_case, view_split_line, while the field is
      // viewSplitLine; renaming the ID in the layout would make this lookup fail.
      id = R.id.view_split_line;
      View viewSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLine == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded; rootView is cast to ConstraintLayout only now,
      // so a root of another class is detected after every child lookup has passed.
      return new FragmentItemGoodsDetailBinding((ConstraintLayout) rootView, imgBanner, ivAvatar,
          ivBack, ivCollect, ivComment, ivCustomer, ivLike, layoutBottom, layoutDesc,
          layoutRuleWithMore, layoutStatusContainer, layoutTop, tvActivityRule, tvAuctionTips,
          tvCollectNum, tvCommentNum, tvConfirm, tvCustomer, tvDetail, tvForward, tvFuturePrice,
          tvGoodName, tvGoodsPrice, tvGoodsPriceStart, tvGoodsPriceUnit, tvLikeNum, tvNationalPrice,
          tvNationalPriceValue, tvRuleWithMore, tvRuleWithMoreTips, tvRuleWithTips, tvShareBtn,
          tvTitle, viewSplitLine);
    }
    // getResourceName turns the failing integer ID into its full resource name in
    // package:type/entry form, for example ending in id/tvConfirm, which is readable in a crash
    // log where the raw integer is not.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers of bind and of
    // both inflate overloads get no compile-time signal, and the failure surfaces only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
