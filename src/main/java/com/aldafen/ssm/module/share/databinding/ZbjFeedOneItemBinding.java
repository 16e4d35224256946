/*
 * Binds one inflated feed-item layout whose root is a LinearLayoutCompat, giving typed, final
 * references to its image, text, container and banner views. Both inflate overloads inflate
 * R.layout.zbj_feed_one_item and pass the result to bind. bind looks each view up by id beneath
 * the root and calls the private constructor only once every lookup has succeeded. If any view is
 * missing, bind throws, so a caller never receives a partly filled binding. Callers read the
 * public fields directly, and getRoot returns the view to place in the hierarchy.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.ui.widget.ImageOrVideoBannerView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.share.R;

/**
 * Holds nothing but view references: it keeps no data of its own and never changes which views it
 * points to, so one instance stays valid for as long as its root view is in use.
 */
public final class ZbjFeedOneItemBinding implements ViewBinding {
  /**
   * Declared as LinearLayoutCompat because bind casts the root to that type, so the layout's root
   * element has to be a LinearLayoutCompat or its subclass.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The public view fields are final and are set once by the constructor. bind builds an instance
   * only after every lookup has returned a non-null view, so none of these fields is null.
   */
  @NonNull
  public final AppCompatImageView iconMy;

  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final PorterShapeImageView imageHeader;

  @NonNull
  public final AppCompatImageView imgCollect;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final RTextView layoutLiveLottie;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final AppCompatTextView tvAppeal;

  @NonNull
  public final AppCompatTextView tvCollectNum;

  @NonNull
  public final AppCompatTextView tvCommentNum;

  @NonNull
  public final AppCompatTextView tvCreateWork;

  @NonNull
  public final AppCompatTextView tvDealRule;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvDes2;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvGetRule;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPM;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceStart;

  @NonNull
  public final AppCompatTextView tvPriceX;

  @NonNull
  public final AppCompatTextView tvShareNum;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvWorkNum;

  @NonNull
  public final ImageOrVideoBannerView videoOrImageLayout;

  @NonNull
  public final LinearLayout worKLayout;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the order
   * of the call in bind, because several neighbouring parameters share a type and a swap would
   * still compile.
   */
  private ZbjFeedOneItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView iconMy, @NonNull AppCompatImageView imageArrow,
      @NonNull PorterShapeImageView imageHeader, @NonNull AppCompatImageView imgCollect,
      @NonNull AppCompatImageView imgComment, @NonNull AppCompatImageView imgLike,
      @NonNull AppCompatImageView imgShare, @NonNull RTextView layoutLiveLottie,
      @NonNull View line, @NonNull LinearLayout llAction, @NonNull AppCompatTextView tvAppeal,
      @NonNull AppCompatTextView tvCollectNum, @NonNull AppCompatTextView tvCommentNum,
      @NonNull AppCompatTextView tvCreateWork, @NonNull AppCompatTextView tvDealRule,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvDes2, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvGetRule, @NonNull AppCompatTextView tvLikeNum,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPM, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPriceStart, @NonNull AppCompatTextView tvPriceX,
      @NonNull AppCompatTextView tvShareNum, @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvWorkNum,
      @NonNull ImageOrVideoBannerView videoOrImageLayout, @NonNull LinearLayout worKLayout) {
    this.rootView = rootView;
    this.iconMy = iconMy;
    this.imageArrow = imageArrow;
    this.imageHeader = imageHeader;
    this.imgCollect = imgCollect;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.imgShare = imgShare;
    this.layoutLiveLottie = layoutLiveLottie;
    this.line = line;
    this.llAction = llAction;
    this.tvAppeal = tvAppeal;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentNum = tvCommentNum;
    this.tvCreateWork = tvCreateWork;
    this.tvDealRule = tvDealRule;
    this.tvDelete = tvDelete;
    this.tvDes = tvDes;
    this.tvDes2 = tvDes2;
    this.tvEdit = tvEdit;
    this.tvGetRule = tvGetRule;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPM = tvPM;
    this.tvPrice = tvPrice;
    this.tvPriceStart = tvPriceStart;
    this.tvPriceX = tvPriceX;
    this.tvShareNum = tvShareNum;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvWorkNum = tvWorkNum;
    this.videoOrImageLayout = videoOrImageLayout;
    this.worKLayout = worKLayout;
  }

  /**
   * Returns the same root that bind received, cast to LinearLayoutCompat, so callers can add it to
   * a parent or hand it to a list adapter.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * has to attach it.
   */
  @NonNull
  public static ZbjFeedOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * otherwise parent.addView throws NullPointerException.
   */
  @NonNull
  public static ZbjFeedOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params that suit
    // parent's type without adding the view yet. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.zbj_feed_one_item, parent, false);
    if (attachToParent) {
      // Runs only after a successful inflate. bind runs afterwards, so if a view is missing, the
      // root has already been added to parent when the exception is thrown.
      parent.addView(root);
    }
    // Returns whatever bind produces, so the missing-view exception from bind reaches the caller
    // of inflate unchanged.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, for example a recycled item view, and checks it
   * against the views this layout requires.
   */
  @NonNull
  public static ZbjFeedOneItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order, so if several views are missing, only the first one in
    // this order is reported.
    missingId: {
      // id is assigned before each lookup, so when a break leaves the block, id still holds the id
      // whose lookup returned null.
      id = R.id.iconMy;
      // findChildViewById returns a generic View type that is inferred from this declaration. If
      // the view with this id has a different class, the assignment fails with ClassCastException
      // rather than returning null.
      AppCompatImageView iconMy = ViewBindings.findChildViewById(rootView, id);
      if (iconMy == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.imageHeader;
      PorterShapeImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.img_collect;
      AppCompatImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_comment;
      AppCompatImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_like;
      AppCompatImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_share;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.layoutLiveLottie;
      RTextView layoutLiveLottie = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveLottie == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so any widget class with this id is accepted here.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tvAppeal;
      AppCompatTextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      AppCompatTextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      AppCompatTextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvCreateWork;
      AppCompatTextView tvCreateWork = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateWork == null) {
        break missingId;
      }

      id = R.id.tvDealRule;
      AppCompatTextView tvDealRule = ViewBindings.findChildViewById(rootView, id);
      if (tvDealRule == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDes2;
      AppCompatTextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvGetRule;
      AppCompatTextView tvGetRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGetRule == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPM;
      AppCompatTextView tvPM = ViewBindings.findChildViewById(rootView, id);
      if (tvPM == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceStart;
      AppCompatTextView tvPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStart == null) {
        break missingId;
      }

      id = R.id.tvPriceX;
      AppCompatTextView tvPriceX = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceX == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      AppCompatTextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvWorkNum;
      AppCompatTextView tvWorkNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkNum == null) {
        break missingId;
      }

      id = R.id.videoOrImageLayout;
      ImageOrVideoBannerView videoOrImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoOrImageLayout == null) {
        break missingId;
      }

      id = R.id.worKLayout;
      // This is the last lookup. Reaching the return below means that every required id was found.
      LinearLayout worKLayout = ViewBindings.findChildViewById(rootView, id);
      if (worKLayout == null) {
        break missingId;
      }

      // The cast assumes rootView is a LinearLayoutCompat. If bind is given a root of another
      // type, it throws ClassCastException here, after every lookup has already succeeded.
      return new ZbjFeedOneItemBinding((LinearLayoutCompat) rootView, iconMy, imageArrow,
          imageHeader, imgCollect, imgComment, imgLike, imgShare, layoutLiveLottie, line, llAction,
          tvAppeal, tvCollectNum, tvCommentNum, tvCreateWork, tvDealRule, tvDelete, tvDes, tvDes2,
          tvEdit, tvGetRule, tvLikeNum, tvLocation, tvName, tvPM, tvPrice, tvPriceStart, tvPriceX,
          tvShareNum, tvStartTime, tvStatus, tvWorkNum, videoOrImageLayout, worKLayout);
    }
    // Turns the failing id into its full resource name. For example, if iconMy and imageArrow are
    // found but imageHeader is not, id is R.id.imageHeader and the message ends with a name of the
    // form package:id/imageHeader.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that the caller gets one exception type for any missing
    // view. No binding object exists at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
