/*
 * Binds the circle-detail screen's layout to typed fields. inflate() inflates
 * R.layout.together_fragment_circle_detail and passes the root to bind(). bind() looks up each
 * required child by id and either builds an immutable holder of all of them or throws, naming the
 * first id it could not find. The root view itself doubles as interceptLayout, so getRoot() and
 * that field return the same object. Callers then use the public final fields directly, and
 * nothing is looked up again after bind.
 */
package com.aldafen.ssm.module.together.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldafen.ssm.base.view.StatusBarHeightView;
import com.aldafen.ssm.common.ui.widget.FollowButton;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.together.R;
import com.aldafen.ssm.module.together.circle.InterceptFrameLayout;

/**
 * Holds the views of R.layout.together_fragment_circle_detail. The root is an InterceptFrameLayout
 * and is exposed twice, through getRoot() and through interceptLayout.
 */
public final class TogetherFragmentCircleDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind() casts it without a check, so a root of any other type
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final InterceptFrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgShare;

  /**
   * Same object as rootView, not a child; bind() takes it from the cast root rather than from an
   * id lookup.
   */
  @NonNull
  public final InterceptFrameLayout interceptLayout;

  @NonNull
  public final PorterDuffImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final AppCompatTextView tvNick;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so instances come only from bind(), which has already checked that every view
   * argument was found.
   */
  private TogetherFragmentCircleDetailBinding(@NonNull InterceptFrameLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull FollowButton followButton,
      @NonNull ImageView imgCollect, @NonNull ImageView imgComment, @NonNull ImageView imgLike,
      @NonNull ImageView imgShare, @NonNull InterceptFrameLayout interceptLayout,
      @NonNull PorterDuffImageView ivAvatar, @NonNull AppCompatImageView ivBack,
      @NonNull LottieAnimationView loadingView, @NonNull RecyclerView rvComment,
      @NonNull StatusBarHeightView statusBar, @NonNull TextView tvCollectNum,
      @NonNull TextView tvCommentNumber, @NonNull TextView tvInput, @NonNull TextView tvLikeNumber,
      @NonNull AppCompatTextView tvNick, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.followButton = followButton;
    this.imgCollect = imgCollect;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.imgShare = imgShare;
    this.interceptLayout = interceptLayout;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.loadingView = loadingView;
    this.rvComment = rvComment;
    this.statusBar = statusBar;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentNumber = tvCommentNumber;
    this.tvInput = tvInput;
    this.tvLikeNumber = tvLikeNumber;
    this.tvNick = tvNick;
    this.tvShare = tvShare;
  }

  /**
   * Narrows the return type to InterceptFrameLayout, so callers reach the root's own type without
   * a cast.
   */
  @Override
  @NonNull
  public InterceptFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogetherFragmentCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherFragmentCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind() needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.together_fragment_circle_detail, parent, false);
    // parent must be non-null when attachToParent is true, or this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherFragmentCircleDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: every failed lookup breaks out with id still holding the id that was searched
    // for, skipping the constructor. Lookups run in field order, so only the first missing view is
    // reported even if several are absent; with img_like missing, for example, id is R.id.img_like
    // at the break and tv_share is never looked up.
    missingId: {
      id = R.id.cl_bottom;
      // findChildViewById searches below rootView for the first view with this id and returns null
      // if none matches.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.follow_button;
      FollowButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // The root is used as it is, with no lookup and no null check, because it is the view this
      // binding was given.
      InterceptFrameLayout interceptLayout = (InterceptFrameLayout) rootView;

      id = R.id.iv_avatar;
      PorterDuffImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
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

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_like_number;
      TextView tvLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      AppCompatTextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The only normal exit, reached once all eighteen children were found.
      return new TogetherFragmentCircleDetailBinding((InterceptFrameLayout) rootView, clBottom,
          followButton, imgCollect, imgComment, imgLike, imgShare, interceptLayout, ivAvatar, ivBack,
          loadingView, rvComment, statusBar, tvCollectNum, tvCommentNumber, tvInput, tvLikeNumber,
          tvNick, tvShare);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so a missing tv_share gives a name ending in id/tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the inflated layout lacks a view that this binding
    // requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
