/*
 * Gives typed, final references to the views of the item_search_rsult_share_child_tab layout, so
 * callers reach them without their own id lookups or casts. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up 32 required child views by id, casts each to its
 * expected class and passes them, with the root, to the private constructor. If any lookup finds
 * nothing, bind stops there and throws, so a binding object exists only when every view is
 * present. The constructor sets each field once and never changes it afterwards.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.FollowButton;
import com.aldafen.ssm.common.ui.widget.ImageOrVideoBannerView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.home.R;

/**
 * Final with a private constructor, so the static inflate and bind methods are the only way to get
 * an instance.
 */
public final class ItemSearchRsultShareChildTabBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the very view that bind received, cast to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public view field is marked NonNull because bind throws rather than build a binding with
   * any of these views absent.
   */
  @NonNull
  public final ConstraintLayout cslPriceLayout;

  @NonNull
  public final PorterShapeImageView imageHeader;

  @NonNull
  public final AppCompatImageView imgCollect;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final AppCompatImageView imgLikeShareAb;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llCollectionSearchResultShare;

  @NonNull
  public final LinearLayout llCommentSearchResultShare;

  @NonNull
  public final LinearLayout llLikeSearchResultShare;

  @NonNull
  public final LinearLayout llShareSearchResultShare;

  @NonNull
  public final Space spaceSearchResultShare;

  @NonNull
  public final AppCompatTextView tvAppeal;

  /**
   * Held as the project's FollowButton type; if the view under this id is of another class, the
   * cast in bind throws a ClassCastException rather than taking the missing-view path.
   */
  @NonNull
  public final FollowButton tvAttentionSearchShare;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView fields around it, so only TextView
   * methods are reachable through it without a further cast.
   */
  @NonNull
  public final TextView tvBStatusSearchResultShare;

  @NonNull
  public final AppCompatTextView tvCollectNum;

  @NonNull
  public final AppCompatTextView tvCommentNum;

  @NonNull
  public final AppCompatTextView tvCreateTimeSearchResultShare;

  @NonNull
  public final AppCompatTextView tvDealRule;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvDes2;

  @NonNull
  public final AppCompatTextView tvGetRule;

  @NonNull
  public final AppCompatTextView tvLikeNumShareAb;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceStart;

  @NonNull
  public final AppCompatTextView tvPriceX;

  @NonNull
  public final AppCompatTextView tvShareBType;

  @NonNull
  public final AppCompatTextView tvShareNum;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Last field that bind looks up, so if several ids are missing, this one is reported only when
   * every earlier lookup has succeeded.
   */
  @NonNull
  public final ImageOrVideoBannerView videoOrImageLayout;

  /**
   * Only bind calls this, passing non-null views in the same order as the parameters; every
   * argument is stored as is, with no checks or copies.
   */
  private ItemSearchRsultShareChildTabBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout cslPriceLayout, @NonNull PorterShapeImageView imageHeader,
      @NonNull AppCompatImageView imgCollect, @NonNull AppCompatImageView imgComment,
      @NonNull AppCompatImageView imgLikeShareAb, @NonNull AppCompatImageView imgShare,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llCollectionSearchResultShare,
      @NonNull LinearLayout llCommentSearchResultShare,
      @NonNull LinearLayout llLikeSearchResultShare,
      @NonNull LinearLayout llShareSearchResultShare, @NonNull Space spaceSearchResultShare,
      @NonNull AppCompatTextView tvAppeal, @NonNull FollowButton tvAttentionSearchShare,
      @NonNull TextView tvBStatusSearchResultShare, @NonNull AppCompatTextView tvCollectNum,
      @NonNull AppCompatTextView tvCommentNum,
      @NonNull AppCompatTextView tvCreateTimeSearchResultShare,
      @NonNull AppCompatTextView tvDealRule, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvDes2, @NonNull AppCompatTextView tvGetRule,
      @NonNull AppCompatTextView tvLikeNumShareAb, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceStart,
      @NonNull AppCompatTextView tvPriceX, @NonNull AppCompatTextView tvShareBType,
      @NonNull AppCompatTextView tvShareNum, @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvStatus, @NonNull ImageOrVideoBannerView videoOrImageLayout) {
    this.rootView = rootView;
    this.cslPriceLayout = cslPriceLayout;
    this.imageHeader = imageHeader;
    this.imgCollect = imgCollect;
    this.imgComment = imgComment;
    this.imgLikeShareAb = imgLikeShareAb;
    this.imgShare = imgShare;
    this.llAction = llAction;
    this.llCollectionSearchResultShare = llCollectionSearchResultShare;
    this.llCommentSearchResultShare = llCommentSearchResultShare;
    this.llLikeSearchResultShare = llLikeSearchResultShare;
    this.llShareSearchResultShare = llShareSearchResultShare;
    this.spaceSearchResultShare = spaceSearchResultShare;
    this.tvAppeal = tvAppeal;
    this.tvAttentionSearchShare = tvAttentionSearchShare;
    this.tvBStatusSearchResultShare = tvBStatusSearchResultShare;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentNum = tvCommentNum;
    this.tvCreateTimeSearchResultShare = tvCreateTimeSearchResultShare;
    this.tvDealRule = tvDealRule;
    this.tvDes = tvDes;
    this.tvDes2 = tvDes2;
    this.tvGetRule = tvGetRule;
    this.tvLikeNumShareAb = tvLikeNumShareAb;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceStart = tvPriceStart;
    this.tvPriceX = tvPriceX;
    this.tvShareBType = tvShareBType;
    this.tvShareNum = tvShareNum;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.videoOrImageLayout = videoOrImageLayout;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayoutCompat, so callers can use that class's
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemSearchRsultShareChildTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRsultShareChildTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent's type and still return the inflated root. With attach set to true it would
    // return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.item_search_rsult_share_child_tab, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly;
    // attaching here happens only after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root means any id missing from the layout surfaces as an exception
    // right here, not later when a field is used.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether it was just inflated or created
   * elsewhere. The root itself must be a LinearLayoutCompat, or the cast in the final constructor
   * call throws a ClassCastException.
   */
  @NonNull
  public static ItemSearchRsultShareChildTabBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, and the code below the block can report it.
    int id;
    // Any failed lookup breaks out of this labeled block, skips the constructor and falls through
    // to the throw below; only a run in which every lookup succeeds returns from inside the block.
    missingId: {
      id = R.id.csl_price_layout;
      // findChildViewById searches below the root rather than matching the root itself, and
      // returns null instead of throwing when no view carries the id.
      ConstraintLayout cslPriceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cslPriceLayout == null) {
        break missingId;
      }

      id = R.id.imageHeader;
      // The cast takes the layout's word for the view's class: a view with this id but another
      // class throws a ClassCastException here instead of reaching the missing-id message.
      PorterShapeImageView imageHeader = (PorterShapeImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.img_collect;
      AppCompatImageView imgCollect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_comment;
      AppCompatImageView imgComment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order, and the first miss decides the message. For example, if both
      // img_comment and tvPrice were absent, img_comment is checked first, so only it is named;
      // tvPrice would be reported only once img_comment exists.
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_like_share_ab;
      AppCompatImageView imgLikeShareAb = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLikeShareAb == null) {
        break missingId;
      }

      id = R.id.img_share;
      AppCompatImageView imgShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_collection_search_result_share;
      LinearLayout llCollectionSearchResultShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCollectionSearchResultShare == null) {
        break missingId;
      }

      id = R.id.ll_comment_search_result_share;
      LinearLayout llCommentSearchResultShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCommentSearchResultShare == null) {
        break missingId;
      }

      id = R.id.ll_like_search_result_share;
      LinearLayout llLikeSearchResultShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLikeSearchResultShare == null) {
        break missingId;
      }

      id = R.id.ll_share_search_result_share;
      LinearLayout llShareSearchResultShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShareSearchResultShare == null) {
        break missingId;
      }

      id = R.id.space_search_result_share;
      Space spaceSearchResultShare = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceSearchResultShare == null) {
        break missingId;
      }

      id = R.id.tvAppeal;
      AppCompatTextView tvAppeal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tv_attention_search_share;
      FollowButton tvAttentionSearchShare = (FollowButton) ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionSearchShare == null) {
        break missingId;
      }

      id = R.id.tv_B_status_search_result_share;
      TextView tvBStatusSearchResultShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBStatusSearchResultShare == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      AppCompatTextView tvCollectNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      AppCompatTextView tvCommentNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_create_time_search_result_share;
      AppCompatTextView tvCreateTimeSearchResultShare = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeSearchResultShare == null) {
        break missingId;
      }

      id = R.id.tvDealRule;
      AppCompatTextView tvDealRule = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDealRule == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDes2;
      AppCompatTextView tvDes2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tvGetRule;
      AppCompatTextView tvGetRule = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetRule == null) {
        break missingId;
      }

      id = R.id.tv_like_num_share_ab;
      AppCompatTextView tvLikeNumShareAb = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumShareAb == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceStart;
      AppCompatTextView tvPriceStart = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStart == null) {
        break missingId;
      }

      id = R.id.tvPriceX;
      AppCompatTextView tvPriceX = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceX == null) {
        break missingId;
      }

      id = R.id.tv_share_b_type;
      AppCompatTextView tvShareBType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareBType == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      AppCompatTextView tvShareNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.videoOrImageLayout;
      ImageOrVideoBannerView videoOrImageLayout = (ImageOrVideoBannerView) ViewBindings.findChildViewById(rootView, id);
      if (videoOrImageLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // two AppCompatTextViews, would still compile but would bind the wrong views.
      return new ItemSearchRsultShareChildTabBinding((LinearLayoutCompat) rootView, cslPriceLayout,
          imageHeader, imgCollect, imgComment, imgLikeShareAb, imgShare, llAction,
          llCollectionSearchResultShare, llCommentSearchResultShare, llLikeSearchResultShare,
          llShareSearchResultShare, spaceSearchResultShare, tvAppeal, tvAttentionSearchShare,
          tvBStatusSearchResultShare, tvCollectNum, tvCommentNum, tvCreateTimeSearchResultShare,
          tvDealRule, tvDes, tvDes2, tvGetRule, tvLikeNumShareAb, tvName, tvPrice, tvPriceStart,
          tvPriceX, tvShareBType, tvShareNum, tvStartTime, tvStatus, videoOrImageLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name. If img_collect were
    // missing, id would still equal R.id.img_collect here, and the message would end with that
    // resource's full name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps bind's NonNull contract: a caller never
    // receives a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
