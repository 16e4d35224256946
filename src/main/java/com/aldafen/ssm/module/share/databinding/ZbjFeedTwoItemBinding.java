/*
 * Binds one inflated feed-item layout whose root is a ConstraintLayout, exposing its avatar,
 * action icons, counters, text, location row and media banner as typed, final fields. Each inflate
 * overload inflates R.layout.zbj_feed_two_item and then calls bind. bind finds every required view
 * by id beneath the root and builds the binding only when all of them are present. Otherwise it
 * throws with the name of the first missing id. The instance keeps no state beyond these view
 * references, and getRoot returns the root.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.ImageOrVideoBannerView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.share.R;

/**
 * Each public field is assigned once by the private constructor. Because bind returns only after
 * every lookup succeeds, none of the fields is null.
 */
public final class ZbjFeedTwoItemBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to it, so the layout's root element must be
   * a ConstraintLayout or its subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PorterShapeImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgCollect;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final AppCompatImageView imgShare;

  /**
   * Declared as plain ImageView, unlike the AppCompatImageView icons, so bind's lookup for this id
   * accepts any ImageView.
   */
  @NonNull
  public final ImageView ivFollowed;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llImageVideo;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final AppCompatTextView selectId;

  @NonNull
  public final AppCompatTextView tvCollectNum;

  @NonNull
  public final AppCompatTextView tvCommentNum;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvGy;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  /**
   * Declared as plain TextView rather than AppCompatTextView, so any TextView subclass with this
   * id binds here. The same holds for tvStatus.
   */
  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRanks;

  @NonNull
  public final AppCompatTextView tvShareNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final ImageOrVideoBannerView videoOrImageLayout;

  /**
   * Only bind calls this. The parameters must stay in the order bind passes them, because many
   * neighbours share a type and a mix-up would still compile.
   */
  private ZbjFeedTwoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterShapeImageView imgAvatar, @NonNull AppCompatImageView imgCollect,
      @NonNull AppCompatImageView imgComment, @NonNull AppCompatImageView imgLike,
      @NonNull AppCompatImageView imgLocation, @NonNull AppCompatImageView imgShare,
      @NonNull ImageView ivFollowed, @NonNull View line, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llImageVideo, @NonNull LinearLayout llLocation,
      @NonNull AppCompatTextView selectId, @NonNull AppCompatTextView tvCollectNum,
      @NonNull AppCompatTextView tvCommentNum, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvFollow, @NonNull AppCompatTextView tvGy,
      @NonNull AppCompatTextView tvLikeNum, @NonNull TextView tvLocation,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvRanks,
      @NonNull AppCompatTextView tvShareNum, @NonNull TextView tvStatus,
      @NonNull AppCompatTextView tvTime, @NonNull ImageOrVideoBannerView videoOrImageLayout) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgCollect = imgCollect;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.imgLocation = imgLocation;
    this.imgShare = imgShare;
    this.ivFollowed = ivFollowed;
    this.line = line;
    this.llAction = llAction;
    this.llImageVideo = llImageVideo;
    this.llLocation = llLocation;
    this.selectId = selectId;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvFollow = tvFollow;
    this.tvGy = tvGy;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvRanks = tvRanks;
    this.tvShareNum = tvShareNum;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.videoOrImageLayout = videoOrImageLayout;
  }

  /**
   * Returns the root passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no container-specific layout params until the caller attaches
   * it.
   */
  @NonNull
  public static ZbjFeedTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static ZbjFeedTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false still lets LayoutInflater derive layout params from
    // parent's type. Attaching is done separately, by addView.
    View root = inflater.inflate(R.layout.zbj_feed_two_item, parent, false);
    if (attachToParent) {
      // The view is attached before bind checks it, so a missing-view exception leaves the root
      // already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a root inflated elsewhere, such as a reused item view, as long as it contains every
   * id looked up below.
   */
  @NonNull
  public static ZbjFeedTwoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups start with img_avatar and run in a fixed order, so if several views are missing,
    // only the earliest one is reported.
    missingId: {
      // Assigning id before each search is what lets the code after the block know which lookup
      // failed.
      id = R.id.img_avatar;
      // The result type is inferred from the declaration. A view with this id but another class
      // causes ClassCastException instead of a null result.
      PorterShapeImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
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

      id = R.id.img_location;
      AppCompatImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_share;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ivFollowed;
      ImageView ivFollowed = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowed == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as View, so this lookup accepts any widget that carries this id.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_image_video;
      LinearLayout llImageVideo = ViewBindings.findChildViewById(rootView, id);
      if (llImageVideo == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.selectId;
      AppCompatTextView selectId = ViewBindings.findChildViewById(rootView, id);
      if (selectId == null) {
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

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvGy;
      AppCompatTextView tvGy = ViewBindings.findChildViewById(rootView, id);
      if (tvGy == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRanks;
      AppCompatTextView tvRanks = ViewBindings.findChildViewById(rootView, id);
      if (tvRanks == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      AppCompatTextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.videoOrImageLayout;
      ImageOrVideoBannerView videoOrImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoOrImageLayout == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ZbjFeedTwoItemBinding((ConstraintLayout) rootView, imgAvatar, imgCollect,
          imgComment, imgLike, imgLocation, imgShare, ivFollowed, line, llAction, llImageVideo,
          llLocation, selectId, tvCollectNum, tvCommentNum, tvContent, tvFollow, tvGy, tvLikeNum,
          tvLocation, tvName, tvRanks, tvShareNum, tvStatus, tvTime, videoOrImageLayout);
    }
    // Converts the recorded id into its resource name. For example, if img_avatar is absent, the
    // first check breaks with id = R.id.img_avatar, and the message ends with a name of the form
    // package:id/img_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets NullPointerException whichever view is missing, and no partial binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
