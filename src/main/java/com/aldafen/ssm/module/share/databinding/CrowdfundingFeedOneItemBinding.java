/*
 * Builds a typed holder for one inflated feed-item layout, giving each required child view a field
 * so callers never look views up by ID. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up 36 child views in a fixed order and stops at the first one that is
 * absent, throwing an exception that names that view's resource. Only bind calls the private
 * constructor, so every instance holds all 36 children plus the root, none of them null. Callers
 * read the public final fields, and getRoot returns the top view for placing in a list or
 * container.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.ImageOrVideoBannerView;
import com.aldafen.ssm.common.ui.widget.TextFollowProgressBar;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.share.R;

/**
 * Implements ViewBinding, so generic code can get the top view through getRoot without knowing the
 * concrete layout.
 */
public final class CrowdfundingFeedOneItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind sets it to the view it received, cast to
   * this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView iconMy;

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

  /**
   * Despite its name this field is bound as a text view, so the view with this ID in the layout
   * must be an AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView layoutLiveLottie;

  /**
   * Declared as a plain View, so any view type with this ID satisfies the lookup; only View
   * methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayoutCompat pmLayout;

  @NonNull
  public final LinearLayoutCompat progressLayout;

  @NonNull
  public final RelativeLayout tipRanksLayout;

  @NonNull
  public final AppCompatTextView tvAppeal;

  @NonNull
  public final AppCompatTextView tvCollectNum;

  @NonNull
  public final AppCompatTextView tvCommentNum;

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

  /**
   * A project widget from the common UI module; its behaviour is defined there, and this binding
   * only locates it.
   */
  @NonNull
  public final TextFollowProgressBar tvFollowPb;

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
  public final AppCompatTextView tvShareNum;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTipName;

  @NonNull
  public final AppCompatTextView tvTipText;

  @NonNull
  public final AppCompatTextView tvTipTextProgress;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * The last field, and the last lookup bind makes, so a layout lacking this ID fails only after
   * every earlier child has been found.
   */
  @NonNull
  public final ImageOrVideoBannerView videoOrImageLayout;

  private CrowdfundingFeedOneItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView iconMy, @NonNull PorterShapeImageView imageHeader,
      @NonNull AppCompatImageView imgCollect, @NonNull AppCompatImageView imgComment,
      @NonNull AppCompatImageView imgLike, @NonNull AppCompatImageView imgShare,
      @NonNull AppCompatTextView layoutLiveLottie, @NonNull View line,
      @NonNull LinearLayout llAction, @NonNull LinearLayoutCompat pmLayout,
      @NonNull LinearLayoutCompat progressLayout, @NonNull RelativeLayout tipRanksLayout,
      @NonNull AppCompatTextView tvAppeal, @NonNull AppCompatTextView tvCollectNum,
      @NonNull AppCompatTextView tvCommentNum, @NonNull AppCompatTextView tvDealRule,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvDes2, @NonNull AppCompatTextView tvEdit,
      @NonNull TextFollowProgressBar tvFollowPb, @NonNull AppCompatTextView tvGetRule,
      @NonNull AppCompatTextView tvLikeNum, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPM,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvShareNum,
      @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTipName,
      @NonNull AppCompatTextView tvTipText, @NonNull AppCompatTextView tvTipTextProgress,
      @NonNull AppCompatTextView tvType, @NonNull ImageOrVideoBannerView videoOrImageLayout) {
    this.rootView = rootView;
    this.iconMy = iconMy;
    this.imageHeader = imageHeader;
    this.imgCollect = imgCollect;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.imgShare = imgShare;
    this.layoutLiveLottie = layoutLiveLottie;
    this.line = line;
    this.llAction = llAction;
    this.pmLayout = pmLayout;
    this.progressLayout = progressLayout;
    this.tipRanksLayout = tipRanksLayout;
    this.tvAppeal = tvAppeal;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentNum = tvCommentNum;
    this.tvDealRule = tvDealRule;
    this.tvDelete = tvDelete;
    this.tvDes = tvDes;
    this.tvDes2 = tvDes2;
    this.tvEdit = tvEdit;
    this.tvFollowPb = tvFollowPb;
    this.tvGetRule = tvGetRule;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPM = tvPM;
    this.tvPrice = tvPrice;
    this.tvShareNum = tvShareNum;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
    this.tvTipName = tvTipName;
    this.tvTipText = tvTipText;
    this.tvTipTextProgress = tvTipTextProgress;
    this.tvType = tvType;
    this.videoOrImageLayout = videoOrImageLayout;
  }

  /**
   * Returns the same root instance every time, typed as LinearLayoutCompat so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Builds a detached view tree: it delegates with a null parent and attachToParent false, so the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static CrowdfundingFeedOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly to add the
   * new root.
   */
  @NonNull
  public static CrowdfundingFeedOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and the inflater returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.crowdfunding_feed_one_item, parent, false);
    // Attaching here, after inflation, puts the returned root under parent; bind then runs on the
    // root, not on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere, for example by a list adapter: it checks each required ID
   * below rootView, returns a filled binding if all are present, and otherwise throws.
   */
  @NonNull
  public static CrowdfundingFeedOneItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id still
    // set to the ID that failed; only a full pass reaches the return inside the block.
    missingId: {
      id = R.id.iconMy;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and the generic return type is cast to the declared variable type.
      AppCompatImageView iconMy = ViewBindings.findChildViewById(rootView, id);
      if (iconMy == null) {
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
      AppCompatTextView layoutLiveLottie = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveLottie == null) {
        break missingId;
      }

      id = R.id.line;
      // If this lookup fails, id already holds R.id.line, so the thrown message names that view
      // and not a later one.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.pmLayout;
      LinearLayoutCompat pmLayout = ViewBindings.findChildViewById(rootView, id);
      if (pmLayout == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayoutCompat progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tipRanksLayout;
      RelativeLayout tipRanksLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipRanksLayout == null) {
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

      id = R.id.tv_follow_pb;
      TextFollowProgressBar tvFollowPb = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowPb == null) {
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

      id = R.id.tvTip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTipName;
      AppCompatTextView tvTipName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipName == null) {
        break missingId;
      }

      id = R.id.tvTipText;
      AppCompatTextView tvTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipText == null) {
        break missingId;
      }

      id = R.id.tvTipTextProgress;
      AppCompatTextView tvTipTextProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTextProgress == null) {
        break missingId;
      }

      id = R.id.tvType;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.videoOrImageLayout;
      ImageOrVideoBannerView videoOrImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoOrImageLayout == null) {
        break missingId;
      }

      // The cast requires that the layout's top view is a LinearLayoutCompat; any other root type
      // makes the cast fail even though every child was found.
      return new CrowdfundingFeedOneItemBinding((LinearLayoutCompat) rootView, iconMy, imageHeader,
          imgCollect, imgComment, imgLike, imgShare, layoutLiveLottie, line, llAction, pmLayout,
          progressLayout, tipRanksLayout, tvAppeal, tvCollectNum, tvCommentNum, tvDealRule,
          tvDelete, tvDes, tvDes2, tvEdit, tvFollowPb, tvGetRule, tvLikeNum, tvLocation, tvName,
          tvPM, tvPrice, tvShareNum, tvStartTime, tvStatus, tvTip, tvTipName, tvTipText,
          tvTipTextProgress, tvType, videoOrImageLayout);
    }
    // Resolves the failing integer ID to its full resource name, in the package:type/entry form;
    // for example, if only imageHeader were missing, the name would end in id/imageHeader.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a missing child, never for a present child of the wrong class; the message
    // gives the name resolved just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
