/*
 * Wraps one inflated layout_video_left_action view tree in an object that holds the root plus
 * typed references to sixteen of its descendant views. inflate builds the tree from the layout
 * resource, attaches it to a parent only on request, and then hands the root to bind. bind looks
 * up each child id in a fixed order and stops at the first id it cannot find, throwing a
 * NullPointerException that names that resource. Only bind calls the constructor, so every
 * reference in a returned binding is non-null and fixed for the binding's life.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.airbnb.lottie.LottieAnimationView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.ugsc.R;

public final class LayoutVideoLeftActionBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind casts the view it was given to
   * ConstraintLayout, so the layout's root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final FrameLayout flFollow;

  @NonNull
  public final View followClick;

  @NonNull
  public final PorterShapeImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgComment;

  /**
   * Declared as AppCompatTextView, so the view with id img_follow must be a text view of that
   * type; a different view type fails with a ClassCastException during bind.
   */
  @NonNull
  public final AppCompatTextView imgFollow;

  @NonNull
  public final ImageView imgFollowed;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final LinearLayout llLeftAction;

  @NonNull
  public final LottieAnimationView lottieLiving;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so the only route to an instance is bind, which calls this after every lookup has
   * returned a view.
   */
  private LayoutVideoLeftActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvatar, @NonNull FrameLayout flFollow, @NonNull View followClick,
      @NonNull PorterShapeImageView imgAvatar, @NonNull AppCompatImageView imgComment,
      @NonNull AppCompatTextView imgFollow, @NonNull ImageView imgFollowed,
      @NonNull AppCompatImageView imgLike, @NonNull ImageView imgShare,
      @NonNull AppCompatImageView ivCollect, @NonNull LinearLayout llLeftAction,
      @NonNull LottieAnimationView lottieLiving, @NonNull TextView tvCollectNum,
      @NonNull TextView tvCommentNumber, @NonNull TextView tvLikeNumber, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.flFollow = flFollow;
    this.followClick = followClick;
    this.imgAvatar = imgAvatar;
    this.imgComment = imgComment;
    this.imgFollow = imgFollow;
    this.imgFollowed = imgFollowed;
    this.imgLike = imgLike;
    this.imgShare = imgShare;
    this.ivCollect = ivCollect;
    this.llLeftAction = llLeftAction;
    this.lottieLiving = lottieLiving;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentNumber = tvCommentNumber;
    this.tvLikeNumber = tvLikeNumber;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is
   * returned detached.
   */
  @NonNull
  public static LayoutVideoLeftActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoLeftActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below. Passing true would make the inflater
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_video_left_action, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent at this point throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoLeftActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves the id of the missing
    // view for the message below. For example, if clAvatar is found but fl_follow is not, id holds
    // R.id.fl_follow when control leaves the block.
    missingId: {
      id = R.id.clAvatar;
      // Returns null when no descendant of rootView has this id, which here means the layout lacks
      // a required view.
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.fl_follow;
      FrameLayout flFollow = ViewBindings.findChildViewById(rootView, id);
      if (flFollow == null) {
        break missingId;
      }

      id = R.id.follow_click;
      View followClick = ViewBindings.findChildViewById(rootView, id);
      if (followClick == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      PorterShapeImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_comment;
      AppCompatImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_follow;
      AppCompatTextView imgFollow = ViewBindings.findChildViewById(rootView, id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.img_followed;
      ImageView imgFollowed = ViewBindings.findChildViewById(rootView, id);
      if (imgFollowed == null) {
        break missingId;
      }

      id = R.id.img_like;
      AppCompatImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ll_left_action;
      LinearLayout llLeftAction = ViewBindings.findChildViewById(rootView, id);
      if (llLeftAction == null) {
        break missingId;
      }

      id = R.id.lottieLiving;
      LottieAnimationView lottieLiving = ViewBindings.findChildViewById(rootView, id);
      if (lottieLiving == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_number;
      TextView tvCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      id = R.id.tv_like_number;
      TextView tvLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast assumes the root of the layout
      // is a ConstraintLayout.
      return new LayoutVideoLeftActionBinding((ConstraintLayout) rootView, clAvatar, flFollow,
          followClick, imgAvatar, imgComment, imgFollow, imgFollowed, imgLike, imgShare, ivCollect,
          llLeftAction, lottieLiving, tvCollectNum, tvCommentNumber, tvLikeNumber, tvShare);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message points to
    // the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
