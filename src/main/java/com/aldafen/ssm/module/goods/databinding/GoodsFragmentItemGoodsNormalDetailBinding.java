/*
 * Turns one inflated detail layout into an object holding typed, final references to its required
 * child views. The inflate overloads inflate the layout resource, optionally add it to a parent,
 * and pass the root to bind. bind looks up every required ID below that root in a fixed order. It
 * then either builds the binding from all the found views or throws, naming the first ID that was
 * absent. Once built, the binding holds no mutable state: every field is assigned once in the
 * constructor, and getRoot hands back the root that bind received.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.base.view.StatusBarHeightView;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.goods.R;
import com.aldafen.ssm.module.goods.view.GoodsReviewRatingView;

/**
 * Instances come only from bind, since the constructor is private, so every public view field has
 * already passed a null check and can be used without one.
 */
public final class GoodsFragmentItemGoodsNormalDetailBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout there; kept private and exposed through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner imgBanner;

  @NonNull
  public final PorterDuffImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivCustomer;

  @NonNull
  public final AppCompatImageView ivForward;

  @NonNull
  public final AppCompatImageView ivLogistics;

  @NonNull
  public final AppCompatImageView ivLogisticsArrow;

  @NonNull
  public final AppCompatImageView ivMoreReview;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final PorterDuffImageView ivReviewAvatar;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutDesc;

  @NonNull
  public final ConstraintLayout layoutLogistics;

  @NonNull
  public final ConstraintLayout layoutReview;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final GoodsReviewRatingView reviewRating;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final AppCompatTextView tvBannerIndex;

  @NonNull
  public final AppCompatTextView tvCollectNum;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvCustomer;

  @NonNull
  public final AppCompatTextView tvDateLocation;

  @NonNull
  public final AppCompatTextView tvDeliveryTime;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvForwardNum;

  @NonNull
  public final AppCompatTextView tvGoodName;

  @NonNull
  public final AppCompatTextView tvGoodsPrice;

  @NonNull
  public final AppCompatTextView tvGoodsPriceUnit;

  /**
   * Declared as a plain TextView, unlike the neighbouring AppCompatTextView fields; each field's
   * declared type must fit the view the layout really creates, or the assignment in bind fails
   * with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TextView tvNoReview;

  @NonNull
  public final AppCompatTextView tvPromise;

  @NonNull
  public final AppCompatTextView tvQuestionNum;

  @NonNull
  public final AppCompatTextView tvReturnPolicy;

  @NonNull
  public final AppCompatTextView tvReviewContent;

  @NonNull
  public final AppCompatTextView tvReviewNick;

  @NonNull
  public final AppCompatTextView tvReviewSku;

  @NonNull
  public final AppCompatTextView tvReviewTitle;

  @NonNull
  public final AppCompatTextView tvShipping;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Bound from the ID view_split_line, so this field's name does not match its ID; it is typed as
   * View, so any view type at that ID satisfies it.
   */
  @NonNull
  public final View viewSplitLine;

  /**
   * Many parameters share a type, so the order here and the order of the call at the end of bind
   * must agree; swapping two AppCompatTextView arguments would still compile but leave fields
   * pointing at the wrong views.
   */
  private GoodsFragmentItemGoodsNormalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner imgBanner, @NonNull PorterDuffImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCollect,
      @NonNull AppCompatImageView ivCustomer, @NonNull AppCompatImageView ivForward,
      @NonNull AppCompatImageView ivLogistics, @NonNull AppCompatImageView ivLogisticsArrow,
      @NonNull AppCompatImageView ivMoreReview, @NonNull AppCompatImageView ivQuestion,
      @NonNull PorterDuffImageView ivReviewAvatar, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutDesc, @NonNull ConstraintLayout layoutLogistics,
      @NonNull ConstraintLayout layoutReview, @NonNull ConstraintLayout layoutTop,
      @NonNull GoodsReviewRatingView reviewRating, @NonNull StatusBarHeightView statusBar,
      @NonNull AppCompatTextView tvBannerIndex, @NonNull AppCompatTextView tvCollectNum,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvCustomer,
      @NonNull AppCompatTextView tvDateLocation, @NonNull AppCompatTextView tvDeliveryTime,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvForwardNum,
      @NonNull AppCompatTextView tvGoodName, @NonNull AppCompatTextView tvGoodsPrice,
      @NonNull AppCompatTextView tvGoodsPriceUnit, @NonNull TextView tvNoReview,
      @NonNull AppCompatTextView tvPromise, @NonNull AppCompatTextView tvQuestionNum,
      @NonNull AppCompatTextView tvReturnPolicy, @NonNull AppCompatTextView tvReviewContent,
      @NonNull AppCompatTextView tvReviewNick, @NonNull AppCompatTextView tvReviewSku,
      @NonNull AppCompatTextView tvReviewTitle, @NonNull AppCompatTextView tvShipping,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewSplitLine) {
    // Plain stores with no checks; null-safety comes from bind having checked every value before
    // calling.
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivCustomer = ivCustomer;
    this.ivForward = ivForward;
    this.ivLogistics = ivLogistics;
    this.ivLogisticsArrow = ivLogisticsArrow;
    this.ivMoreReview = ivMoreReview;
    this.ivQuestion = ivQuestion;
    this.ivReviewAvatar = ivReviewAvatar;
    this.layoutBottom = layoutBottom;
    this.layoutDesc = layoutDesc;
    this.layoutLogistics = layoutLogistics;
    this.layoutReview = layoutReview;
    this.layoutTop = layoutTop;
    this.reviewRating = reviewRating;
    this.statusBar = statusBar;
    this.tvBannerIndex = tvBannerIndex;
    this.tvCollectNum = tvCollectNum;
    this.tvConfirm = tvConfirm;
    this.tvCustomer = tvCustomer;
    this.tvDateLocation = tvDateLocation;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDetail = tvDetail;
    this.tvForwardNum = tvForwardNum;
    this.tvGoodName = tvGoodName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPriceUnit = tvGoodsPriceUnit;
    this.tvNoReview = tvNoReview;
    this.tvPromise = tvPromise;
    this.tvQuestionNum = tvQuestionNum;
    this.tvReturnPolicy = tvReturnPolicy;
    this.tvReviewContent = tvReviewContent;
    this.tvReviewNick = tvReviewNick;
    this.tvReviewSku = tvReviewSku;
    this.tvReviewTitle = tvReviewTitle;
    this.tvShipping = tvShipping;
    this.tvTitle = tvTitle;
    this.viewSplitLine = viewSplitLine;
  }

  /**
   * Returns the same object bind received, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must add it somewhere itself.
   */
  @NonNull
  public static GoodsFragmentItemGoodsNormalDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with null and false, the one combination the second overload handles without
    // touching parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the view.
   */
  @NonNull
  public static GoodsFragmentItemGoodsNormalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false makes inflate
    // return the layout's own root; with true it would return parent, and bind would receive
    // parent instead of the layout root.
    View root = inflater.inflate(R.layout.goods_fragment_item_goods_normal_detail, parent, false);
    // Attaching is done by hand after inflation, so the view added to parent is the same one
    // passed to bind below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds all the required IDs; the root must be a ConstraintLayout,
   * which only the cast at construction checks. Example: if every ID up to ivBack is found but
   * ivBack is not, the block is left with id set to ivBack's ID. ivCollect and the later IDs are
   * never looked up, and the exception names ivBack's resource.
   */
  @NonNull
  public static GoodsFragmentItemGoodsNormalDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // A return inside this labeled block ends the method on success, so the statements after the
    // block run only after a break, that is, only when a view was missing.
    missingId: {
      // id is set before each lookup and not changed after it, so at every break it still holds
      // the ID that just failed; when several views are missing, the earliest in this order is the
      // one reported.
      id = R.id.imgBanner;
      Banner imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      PorterDuffImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivCustomer;
      AppCompatImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ivForward;
      AppCompatImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.ivLogistics;
      AppCompatImageView ivLogistics = ViewBindings.findChildViewById(rootView, id);
      if (ivLogistics == null) {
        break missingId;
      }

      id = R.id.ivLogisticsArrow;
      AppCompatImageView ivLogisticsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsArrow == null) {
        break missingId;
      }

      id = R.id.ivMoreReview;
      AppCompatImageView ivMoreReview = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreReview == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      AppCompatImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ivReviewAvatar;
      PorterDuffImageView ivReviewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewAvatar == null) {
        break missingId;
      }

      // The container views are checked the same way as leaf views, so each must exist in the
      // layout for binding to succeed.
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

      id = R.id.layoutLogistics;
      ConstraintLayout layoutLogistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogistics == null) {
        break missingId;
      }

      id = R.id.layoutReview;
      ConstraintLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.reviewRating;
      GoodsReviewRatingView reviewRating = ViewBindings.findChildViewById(rootView, id);
      if (reviewRating == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvBannerIndex;
      AppCompatTextView tvBannerIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerIndex == null) {
        break missingId;
      }

      id = R.id.tvCollectNum;
      AppCompatTextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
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

      id = R.id.tvDateLocation;
      AppCompatTextView tvDateLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLocation == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTime;
      AppCompatTextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvForwardNum;
      AppCompatTextView tvForwardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardNum == null) {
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

      id = R.id.tvGoodsPriceUnit;
      AppCompatTextView tvGoodsPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPriceUnit == null) {
        break missingId;
      }

      // The lookup is typed by the assignment, so any TextView subclass at this ID is accepted.
      id = R.id.tvNoReview;
      TextView tvNoReview = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReview == null) {
        break missingId;
      }

      id = R.id.tvPromise;
      AppCompatTextView tvPromise = ViewBindings.findChildViewById(rootView, id);
      if (tvPromise == null) {
        break missingId;
      }

      id = R.id.tvQuestionNum;
      AppCompatTextView tvQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNum == null) {
        break missingId;
      }

      id = R.id.tvReturnPolicy;
      AppCompatTextView tvReturnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnPolicy == null) {
        break missingId;
      }

      id = R.id.tvReviewContent;
      AppCompatTextView tvReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewContent == null) {
        break missingId;
      }

      id = R.id.tvReviewNick;
      AppCompatTextView tvReviewNick = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewNick == null) {
        break missingId;
      }

      id = R.id.tvReviewSku;
      AppCompatTextView tvReviewSku = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewSku == null) {
        break missingId;
      }

      id = R.id.tvReviewTitle;
      AppCompatTextView tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      id = R.id.tvShipping;
      AppCompatTextView tvShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup; getting past its check means all required views were found.
      id = R.id.view_split_line;
      View viewSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLine == null) {
        break missingId;
      }

      // This cast is the only check that rootView is a ConstraintLayout; a different root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new GoodsFragmentItemGoodsNormalDetailBinding((ConstraintLayout) rootView, imgBanner,
          ivAvatar, ivBack, ivCollect, ivCustomer, ivForward, ivLogistics, ivLogisticsArrow,
          ivMoreReview, ivQuestion, ivReviewAvatar, layoutBottom, layoutDesc, layoutLogistics,
          layoutReview, layoutTop, reviewRating, statusBar, tvBannerIndex, tvCollectNum, tvConfirm,
          tvCustomer, tvDateLocation, tvDeliveryTime, tvDetail, tvForwardNum, tvGoodName,
          tvGoodsPrice, tvGoodsPriceUnit, tvNoReview, tvPromise, tvQuestionNum, tvReturnPolicy,
          tvReviewContent, tvReviewNick, tvReviewSku, tvReviewTitle, tvShipping, tvTitle,
          viewSplitLine);
    }
    // Converts the numeric ID to its full resource name, in package:type/entry form, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller is never handed a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
