/*
 * Binds the views of the item_search_rsult_share layout to typed final fields, so callers reach
 * each child without their own lookups. An instance comes either from inflate, which inflates the
 * layout and passes the new root to bind, or from bind called directly on an already inflated
 * view. bind resolves all thirty-four children by resource ID under the root and builds the
 * binding only when every one is found; otherwise it throws. The instance holds view references
 * and nothing else, and getRoot returns the LinearLayoutCompat root.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Every field is final and set once in the private constructor, so after bind succeeds the set of
 * referenced views never changes, though the views themselves stay mutable.
 */
public final class ItemSearchRsultShareBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayoutCompat so getRoot can return the concrete root type;
   * bind casts the root to that type before construction.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout cslPriceLayout;

  /**
   * PorterShapeImageView is a custom widget, so the view with ID imageHeader in the layout must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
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
  public final RelativeLayout rlUserinfo;

  @NonNull
  public final Space spaceSearchResultShare;

  @NonNull
  public final AppCompatTextView tvAppeal;

  /**
   * The lookup in bind assigns straight to a FollowButton, so a layout view with this ID of
   * another class gives ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final FollowButton tvAttentionSearchShare;

  /**
   * This is the only text child typed as the framework TextView rather than AppCompatTextView, so
   * any TextView subclass in the layout satisfies it.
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
   * Typed as plain View, so any view class under the ID v_line will bind here.
   */
  @NonNull
  public final View vLine;

  /**
   * Like the other custom widget fields, the layout must declare this ID with
   * ImageOrVideoBannerView or a subclass for bind to succeed.
   */
  @NonNull
  public final ImageOrVideoBannerView videoOrImageLayout;

  /**
   * Private so bind is the only way to build an instance, which keeps every field non-null. The
   * argument order must match the call in bind exactly; many parameters share the type
   * AppCompatTextView, so swapping two of them still compiles but binds the wrong views.
   */
  private ItemSearchRsultShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout cslPriceLayout, @NonNull PorterShapeImageView imageHeader,
      @NonNull AppCompatImageView imgCollect, @NonNull AppCompatImageView imgComment,
      @NonNull AppCompatImageView imgLikeShareAb, @NonNull AppCompatImageView imgShare,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llCollectionSearchResultShare,
      @NonNull LinearLayout llCommentSearchResultShare,
      @NonNull LinearLayout llLikeSearchResultShare,
      @NonNull LinearLayout llShareSearchResultShare, @NonNull RelativeLayout rlUserinfo,
      @NonNull Space spaceSearchResultShare, @NonNull AppCompatTextView tvAppeal,
      @NonNull FollowButton tvAttentionSearchShare, @NonNull TextView tvBStatusSearchResultShare,
      @NonNull AppCompatTextView tvCollectNum, @NonNull AppCompatTextView tvCommentNum,
      @NonNull AppCompatTextView tvCreateTimeSearchResultShare,
      @NonNull AppCompatTextView tvDealRule, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvDes2, @NonNull AppCompatTextView tvGetRule,
      @NonNull AppCompatTextView tvLikeNumShareAb, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceStart,
      @NonNull AppCompatTextView tvPriceX, @NonNull AppCompatTextView tvShareBType,
      @NonNull AppCompatTextView tvShareNum, @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvStatus, @NonNull View vLine,
      @NonNull ImageOrVideoBannerView videoOrImageLayout) {
    // Plain field copies; no view is touched or configured here, so all display setup is left to
    // the caller.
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
    this.rlUserinfo = rlUserinfo;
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
    this.vLine = vLine;
    this.videoOrImageLayout = videoOrImageLayout;
  }

  /**
   * Returns the same root that bind was given, not a copy, so adding it to a hierarchy moves that
   * exact view.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is detached and its layout attributes are
   * not resolved against any parent; the caller must attach it and set layout params as needed.
   */
  @NonNull
  public static ItemSearchRsultShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRsultShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when attachToParent is true; parent is
    // given only so the root's layout params are generated for it. This way inflate returns the
    // layout root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_search_rsult_share, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root after any attach, so a missing child throws only after the view has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayoutCompat holding a view for each of the thirty-four
   * IDs below, each of a matching type. Lookups go in a fixed order, and the first absent ID stops
   * the search.
   */
  @NonNull
  public static ItemSearchRsultShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block gives one exit for all failures: each break jumps past the return to the
    // throw, with id still holding the ID that was being searched.
    missingId: {
      // id is set before each lookup so that, on a break, it names the child just searched.
      // Example: if img_comment is absent, id was set to R.id.img_comment at that step, and the
      // thrown message names that resource.
      id = R.id.csl_price_layout;
      // findChildViewById is generic, so the result is cast to the declared local type at this
      // assignment; a wrong type throws ClassCastException here, not through the missing-view
      // path.
      ConstraintLayout cslPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (cslPriceLayout == null) {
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

      id = R.id.img_like_share_ab;
      AppCompatImageView imgLikeShareAb = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeShareAb == null) {
        break missingId;
      }

      id = R.id.img_share;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_collection_search_result_share;
      LinearLayout llCollectionSearchResultShare = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionSearchResultShare == null) {
        break missingId;
      }

      id = R.id.ll_comment_search_result_share;
      LinearLayout llCommentSearchResultShare = ViewBindings.findChildViewById(rootView, id);
      if (llCommentSearchResultShare == null) {
        break missingId;
      }

      id = R.id.ll_like_search_result_share;
      LinearLayout llLikeSearchResultShare = ViewBindings.findChildViewById(rootView, id);
      if (llLikeSearchResultShare == null) {
        break missingId;
      }

      id = R.id.ll_share_search_result_share;
      LinearLayout llShareSearchResultShare = ViewBindings.findChildViewById(rootView, id);
      if (llShareSearchResultShare == null) {
        break missingId;
      }

      id = R.id.rl_userinfo;
      RelativeLayout rlUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserinfo == null) {
        break missingId;
      }

      id = R.id.space_search_result_share;
      Space spaceSearchResultShare = ViewBindings.findChildViewById(rootView, id);
      if (spaceSearchResultShare == null) {
        break missingId;
      }

      id = R.id.tvAppeal;
      AppCompatTextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }

      // The only lookup typed as FollowButton; its cast depends on the layout declaring that
      // widget under this ID.
      id = R.id.tv_attention_search_share;
      FollowButton tvAttentionSearchShare = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionSearchShare == null) {
        break missingId;
      }

      // The ID keeps the mixed-case resource name tv_B_status_search_result_share, so any rename
      // in the layout XML must keep the generated R.id name in step.
      id = R.id.tv_B_status_search_result_share;
      TextView tvBStatusSearchResultShare = ViewBindings.findChildViewById(rootView, id);
      if (tvBStatusSearchResultShare == null) {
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

      id = R.id.tv_create_time_search_result_share;
      AppCompatTextView tvCreateTimeSearchResultShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeSearchResultShare == null) {
        break missingId;
      }

      id = R.id.tvDealRule;
      AppCompatTextView tvDealRule = ViewBindings.findChildViewById(rootView, id);
      if (tvDealRule == null) {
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

      id = R.id.tvGetRule;
      AppCompatTextView tvGetRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGetRule == null) {
        break missingId;
      }

      id = R.id.tv_like_num_share_ab;
      AppCompatTextView tvLikeNumShareAb = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumShareAb == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tv_share_b_type;
      AppCompatTextView tvShareBType = ViewBindings.findChildViewById(rootView, id);
      if (tvShareBType == null) {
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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-four children were found and are
      // non-null.
      id = R.id.videoOrImageLayout;
      ImageOrVideoBannerView videoOrImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoOrImageLayout == null) {
        break missingId;
      }

      // rootView is cast only after every child is found, so a root that is not a
      // LinearLayoutCompat fails with ClassCastException even when every child is present.
      return new ItemSearchRsultShareBinding((LinearLayoutCompat) rootView, cslPriceLayout,
          imageHeader, imgCollect, imgComment, imgLikeShareAb, imgShare, llAction,
          llCollectionSearchResultShare, llCommentSearchResultShare, llLikeSearchResultShare,
          llShareSearchResultShare, rlUserinfo, spaceSearchResultShare, tvAppeal,
          tvAttentionSearchShare, tvBStatusSearchResultShare, tvCollectNum, tvCommentNum,
          tvCreateTimeSearchResultShare, tvDealRule, tvDes, tvDes2, tvGetRule, tvLikeNumShareAb,
          tvName, tvPrice, tvPriceStart, tvPriceX, tvShareBType, tvShareNum, tvStartTime, tvStatus,
          vLine, videoOrImageLayout);
    }
    // Reached only through a break. getResourceName turns the ID into its full package:id/entry
    // form, for example the package prefix followed by id/img_comment. It throws
    // Resources.NotFoundException if the ID is not in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws, and inflate passes
    // the exception on to its caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
