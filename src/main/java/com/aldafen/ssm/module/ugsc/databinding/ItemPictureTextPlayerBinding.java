/*
 * Holds typed references to the views of the item_picture_text_player layout, so callers don't
 * repeat id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each of the 27 required children in a fixed order, one of them an included layout
 * that it wraps in its own binding, and passes them to the private constructor. Lookups stop at
 * the first absent id, which is reported by resource name in a NullPointerException. Every field
 * is final, so the references found at bind time never change afterwards.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.MyBanner;
import com.aldafen.ssm.common.ui.NewIdeaAndEditEntryView2;
import com.aldafen.ssm.module.ugsc.R;
import com.aldafen.ssm.module.ugsc.view.VideoExpandLayout;

/**
 * Implementing ViewBinding lets generic code reach the inflated root through getRoot without
 * knowing this concrete layout.
 */
public final class ItemPictureTextPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyBanner banner;

  @NonNull
  public final AppCompatTextView bannerIndex;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final NewIdeaAndEditEntryView2 layoutNewIdea;

  /**
   * Unlike the other fields this is a nested binding, not a View; reach the included layout's
   * views through its own fields or its getRoot.
   */
  @NonNull
  public final LayoutVideoLeftActionBinding leftAction;

  @NonNull
  public final LinearLayout llDanmu;

  @NonNull
  public final LinearLayout llSeek;

  @NonNull
  public final ConstraintLayout rlFail;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final ImageView soundIm;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvFailRule;

  @NonNull
  public final AppCompatTextView tvFlagAi;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTotalStart;

  @NonNull
  public final VideoExpandLayout tvVideoTitle;

  @NonNull
  public final View vDot;

  @NonNull
  public final View vLeftShadow;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share the type TextView, so the argument order here must match the call in
   * bind exactly. Swapping two of them would still compile but would wire the wrong views.
   */
  private ItemPictureTextPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull MyBanner banner,
      @NonNull AppCompatTextView bannerIndex, @NonNull ConstraintLayout clBottom,
      @NonNull FrameLayout flVideoContainer, @NonNull ImageView imgDelete, @NonNull ImageView ivCover,
      @NonNull ImageView ivPause, @NonNull ImageView ivPlay,
      @NonNull NewIdeaAndEditEntryView2 layoutNewIdea, @NonNull LayoutVideoLeftActionBinding leftAction,
      @NonNull LinearLayout llDanmu, @NonNull LinearLayout llSeek, @NonNull ConstraintLayout rlFail,
      @NonNull AppCompatSeekBar seekbar, @NonNull ImageView soundIm, @NonNull TextView tvAuthor,
      @NonNull TextView tvCurrentPosition, @NonNull TextView tvFail, @NonNull TextView tvFailRule,
      @NonNull AppCompatTextView tvFlagAi, @NonNull TextView tvLocation, @NonNull TextView tvTime,
      @NonNull TextView tvTotalDuration, @NonNull TextView tvTotalStart,
      @NonNull VideoExpandLayout tvVideoTitle, @NonNull View vDot, @NonNull View vLeftShadow) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerIndex = bannerIndex;
    this.clBottom = clBottom;
    this.flVideoContainer = flVideoContainer;
    this.imgDelete = imgDelete;
    this.ivCover = ivCover;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.layoutNewIdea = layoutNewIdea;
    this.leftAction = leftAction;
    this.llDanmu = llDanmu;
    this.llSeek = llSeek;
    this.rlFail = rlFail;
    this.seekbar = seekbar;
    this.soundIm = soundIm;
    this.tvAuthor = tvAuthor;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvFail = tvFail;
    this.tvFailRule = tvFailRule;
    this.tvFlagAi = tvFlagAi;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalStart = tvTotalStart;
    this.tvVideoTitle = tvVideoTitle;
    this.vDot = vDot;
    this.vLeftShadow = vLeftShadow;
  }

  /**
   * Returns the root handed to bind, with the return type narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * root's layout attributes take effect only once it is added somewhere.
   */
  @NonNull
  public static ItemPictureTextPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureTextPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters. The explicit addView below does the attaching, and the root rather than the
    // parent reaches bind.
    View root = inflater.inflate(R.layout.item_picture_text_player, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id. The root itself must be a
   * ConstraintLayout, or the cast in the final constructor call throws ClassCastException after
   * all lookups have succeeded.
   */
  @NonNull
  public static ItemPictureTextPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if banner through layoutNewIdea are found but left_action is absent, id holds
    // R.id.left_action when the break runs. The 17 later lookups are skipped, and the message
    // names left_action.
    missingId: {
      id = R.id.banner;
      MyBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerIndex;
      AppCompatTextView bannerIndex = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndex == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.fl_video_container;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layoutNewIdea;
      NewIdeaAndEditEntryView2 layoutNewIdea = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewIdea == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View and wrapped only afterwards. id is updated
      // first, so a missing include is reported under its own name.
      id = R.id.left_action;
      View leftActionView = ViewBindings.findChildViewById(rootView, id);
      if (leftActionView == null) {
        break missingId;
      }
      // Wrapping happens after the null check, so the nested bind never receives a null view.
      LayoutVideoLeftActionBinding leftAction = LayoutVideoLeftActionBinding.bind(leftActionView);

      id = R.id.ll_danmu;
      LinearLayout llDanmu = ViewBindings.findChildViewById(rootView, id);
      if (llDanmu == null) {
        break missingId;
      }

      id = R.id.ll_seek;
      LinearLayout llSeek = ViewBindings.findChildViewById(rootView, id);
      if (llSeek == null) {
        break missingId;
      }

      id = R.id.rl_fail;
      ConstraintLayout rlFail = ViewBindings.findChildViewById(rootView, id);
      if (rlFail == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.sound_im;
      ImageView soundIm = ViewBindings.findChildViewById(rootView, id);
      if (soundIm == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_current_position;
      TextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_fail_rule;
      TextView tvFailRule = ViewBindings.findChildViewById(rootView, id);
      if (tvFailRule == null) {
        break missingId;
      }

      id = R.id.tvFlagAi;
      AppCompatTextView tvFlagAi = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagAi == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tv_total_start;
      TextView tvTotalStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStart == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      VideoExpandLayout tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      id = R.id.v_left_shadow;
      View vLeftShadow = ViewBindings.findChildViewById(rootView, id);
      if (vLeftShadow == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast of rootView happens here, last.
      return new ItemPictureTextPlayerBinding((ConstraintLayout) rootView, banner, bannerIndex,
          clBottom, flVideoContainer, imgDelete, ivCover, ivPause, ivPlay, layoutNewIdea, leftAction,
          llDanmu, llSeek, rlFail, seekbar, soundIm, tvAuthor, tvCurrentPosition, tvFail,
          tvFailRule, tvFlagAi, tvLocation, tvTime, tvTotalDuration, tvTotalStart, tvVideoTitle,
          vDot, vLeftShadow);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so code that guards bind must catch that type. The
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
