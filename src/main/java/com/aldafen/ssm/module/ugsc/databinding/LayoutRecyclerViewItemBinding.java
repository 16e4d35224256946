/*
 * Inflates one list-item layout and holds a typed reference to each of its required child views.
 * The one-argument inflate calls the three-argument inflate, which inflates the layout resource
 * and passes its root to bind. bind looks up every child id in a fixed order and hands the results
 * to the private constructor. If any child is absent, bind throws a NullPointerException naming
 * the first missing id, so no instance ever exists with a missing view. The nested left-action
 * area is wrapped in its own binding object rather than held as a raw view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.ui.NewIdeaAndEditEntryView2;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.ugsc.R;
import com.aldafen.ssm.module.ugsc.view.VideoExpandLayout;

/**
 * Instances are immutable after construction: every field is final and set once in the
 * constructor, so a holder that keeps this binding can read the views directly without further
 * lookups or null checks.
 */
public final class LayoutRecyclerViewItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root through the
   * ViewBinding interface; it is the same view object that was passed to bind, narrowed to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView btnFollow;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout endLiveStatusLayout;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView imgDanmu;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final PorterShapeImageView ivAnchorAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverBg;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RLinearLayout layoutLiveEntry;

  @NonNull
  public final ConstraintLayout layoutLiveGroup;

  @NonNull
  public final NewIdeaAndEditEntryView2 layoutNewIdea;

  /**
   * Unlike the other fields this is not a view but a second binding built from the child with id
   * left_action, so that area's children are reached as leftAction's own fields and its root
   * through leftAction.getRoot().
   */
  @NonNull
  public final LayoutVideoLeftActionBinding leftAction;

  @NonNull
  public final LinearLayout llDanmu;

  @NonNull
  public final LinearLayout llSeek;

  @NonNull
  public final LottieAnimationView lottieLive;

  @NonNull
  public final ConstraintLayout rlFail;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final ImageView soundIm;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvAuthorLive;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvEndTxt;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvFailRule;

  @NonNull
  public final AppCompatTextView tvFlagAi;

  @NonNull
  public final RTextView tvLiveEntryTxt;

  @NonNull
  public final RTextView tvLiveIng;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTotalStart;

  @NonNull
  public final TextView tvVideoCollection;

  @NonNull
  public final VideoExpandLayout tvVideoTitle;

  /**
   * Declared as plain View, so bind accepts any view class under this id; fields with a narrower
   * type only succeed when the found view is of that type.
   */
  @NonNull
  public final View vDot;

  @NonNull
  public final View vLeftShadow;

  private LayoutRecyclerViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RTextView btnFollow, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout endLiveStatusLayout, @NonNull FrameLayout flVideoContainer,
      @NonNull ImageView imgDanmu, @NonNull ImageView imgDelete,
      @NonNull PorterShapeImageView ivAnchorAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivCover, @NonNull ImageView ivCoverBg,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivPause, @NonNull ImageView ivPlay,
      @NonNull RLinearLayout layoutLiveEntry, @NonNull ConstraintLayout layoutLiveGroup,
      @NonNull NewIdeaAndEditEntryView2 layoutNewIdea, @NonNull LayoutVideoLeftActionBinding leftAction,
      @NonNull LinearLayout llDanmu, @NonNull LinearLayout llSeek,
      @NonNull LottieAnimationView lottieLive, @NonNull ConstraintLayout rlFail,
      @NonNull AppCompatSeekBar seekbar, @NonNull ImageView soundIm,
      @NonNull TextView tvAnchorName, @NonNull TextView tvAuthor, @NonNull TextView tvAuthorLive,
      @NonNull TextView tvCurrentPosition, @NonNull TextView tvEndTxt, @NonNull TextView tvFail,
      @NonNull TextView tvFailRule, @NonNull AppCompatTextView tvFlagAi,
      @NonNull RTextView tvLiveEntryTxt, @NonNull RTextView tvLiveIng,
      @NonNull TextView tvLiveTitle, @NonNull TextView tvLocation, @NonNull TextView tvTime,
      @NonNull TextView tvTotalDuration, @NonNull TextView tvTotalStart,
      @NonNull TextView tvVideoCollection, @NonNull VideoExpandLayout tvVideoTitle,
      @NonNull View vDot, @NonNull View vLeftShadow) {
    // Plain one-to-one assignments with no checks or derived values; adding a view means adding a
    // parameter here, a field above and a lookup in bind, with arguments kept in the same order as
    // the call in bind.
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.clBottom = clBottom;
    this.endLiveStatusLayout = endLiveStatusLayout;
    this.flVideoContainer = flVideoContainer;
    this.imgDanmu = imgDanmu;
    this.imgDelete = imgDelete;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivCoverBg = ivCoverBg;
    this.ivFullScreen = ivFullScreen;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.layoutLiveEntry = layoutLiveEntry;
    this.layoutLiveGroup = layoutLiveGroup;
    this.layoutNewIdea = layoutNewIdea;
    this.leftAction = leftAction;
    this.llDanmu = llDanmu;
    this.llSeek = llSeek;
    this.lottieLive = lottieLive;
    this.rlFail = rlFail;
    this.seekbar = seekbar;
    this.soundIm = soundIm;
    this.tvAnchorName = tvAnchorName;
    this.tvAuthor = tvAuthor;
    this.tvAuthorLive = tvAuthorLive;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvEndTxt = tvEndTxt;
    this.tvFail = tvFail;
    this.tvFailRule = tvFailRule;
    this.tvFlagAi = tvFlagAi;
    this.tvLiveEntryTxt = tvLiveEntryTxt;
    this.tvLiveIng = tvLiveIng;
    this.tvLiveTitle = tvLiveTitle;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalStart = tvTotalStart;
    this.tvVideoCollection = tvVideoCollection;
    this.tvVideoTitle = tvVideoTitle;
    this.vDot = vDot;
    this.vLeftShadow = vLeftShadow;
  }

  /**
   * Returns the root stored at construction, typed as ConstraintLayout instead of View, so callers
   * can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToParent false, LayoutInflater cannot create layout params from
   * the XML root's layout attributes, so the returned root carries none until it is added to a
   * parent.
   */
  @NonNull
  public static LayoutRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent instead
    // of the inflated root when it attaches; bind must receive the layout root itself, so
    // attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.layout_recycler_view_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; with
    // false the parent is used only to build layout params for the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id in a fixed sequence and stops at the first lookup that returns null.
   * The id variable is rewritten before each lookup, so on failure it still holds the id that was
   * not found. For example, if btnFollow is present but cl_bottom is absent, id holds
   * R.id.cl_bottom when the loop breaks, and the message ends in the resource name for that id.
   */
  @NonNull
  public static LayoutRecyclerViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below with a single
    // break; only a run in which all lookups succeed reaches the return.
    missingId: {
      id = R.id.btnFollow;
      // The declared local type is the type the found view must have: findChildViewById is
      // generic, so a view of another class under this id fails with a ClassCastException at this
      // assignment rather than producing null.
      RTextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.endLiveStatusLayout;
      ConstraintLayout endLiveStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLiveStatusLayout == null) {
        break missingId;
      }

      id = R.id.flVideoContainer;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.img_danmu;
      ImageView imgDanmu = ViewBindings.findChildViewById(rootView, id);
      if (imgDanmu == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.ivAnchorAvatar;
      PorterShapeImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverBg;
      ImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layoutLiveEntry;
      RLinearLayout layoutLiveEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveEntry == null) {
        break missingId;
      }

      id = R.id.layoutLiveGroup;
      ConstraintLayout layoutLiveGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveGroup == null) {
        break missingId;
      }

      id = R.id.layoutNewIdea;
      NewIdeaAndEditEntryView2 layoutNewIdea = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewIdea == null) {
        break missingId;
      }

      // The child is looked up as plain View because only its presence is checked here; its own
      // children are resolved by the nested binding on the next line.
      id = R.id.left_action;
      View leftAction = ViewBindings.findChildViewById(rootView, id);
      if (leftAction == null) {
        break missingId;
      }
      // Nested binding happens before the remaining lookups, so any failure it raises surfaces
      // before this method checks ll_danmu and the ids after it.
      LayoutVideoLeftActionBinding binding_leftAction = LayoutVideoLeftActionBinding.bind(leftAction);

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

      id = R.id.lottieLive;
      LottieAnimationView lottieLive = ViewBindings.findChildViewById(rootView, id);
      if (lottieLive == null) {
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

      id = R.id.tvAnchorName;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvAuthorLive;
      TextView tvAuthorLive = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorLive == null) {
        break missingId;
      }

      id = R.id.tv_current_position;
      TextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tvEndTxt;
      TextView tvEndTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTxt == null) {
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

      id = R.id.tvLiveEntryTxt;
      RTextView tvLiveEntryTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveEntryTxt == null) {
        break missingId;
      }

      id = R.id.tvLiveIng;
      RTextView tvLiveIng = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveIng == null) {
        break missingId;
      }

      id = R.id.tvLiveTitle;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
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

      id = R.id.tvVideoCollection;
      TextView tvVideoCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCollection == null) {
        break missingId;
      }

      // The lookup under tv_video_title is typed as VideoExpandLayout, so that id must belong to a
      // view of that class, not a plain TextView, for the assignment to succeed.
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

      // Last lookup in the sequence; when it succeeds, every required view has been found and
      // control falls through to the constructor call.
      id = R.id.v_left_shadow;
      View vLeftShadow = ViewBindings.findChildViewById(rootView, id);
      if (vLeftShadow == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. rootView is cast to
      // ConstraintLayout only here, after every child has been found, so a root of another class
      // surfaces as a ClassCastException rather than as a missing-id error.
      return new LayoutRecyclerViewItemBinding((ConstraintLayout) rootView, btnFollow, clBottom,
          endLiveStatusLayout, flVideoContainer, imgDanmu, imgDelete, ivAnchorAvatar, ivBack,
          ivBg, ivCover, ivCoverBg, ivFullScreen, ivPause, ivPlay, layoutLiveEntry,
          layoutLiveGroup, layoutNewIdea, binding_leftAction, llDanmu, llSeek, lottieLive, rlFail,
          seekbar, soundIm, tvAnchorName, tvAuthor, tvAuthorLive, tvCurrentPosition, tvEndTxt,
          tvFail, tvFailRule, tvFlagAi, tvLiveEntryTxt, tvLiveIng, tvLiveTitle, tvLocation,
          tvTime, tvTotalDuration, tvTotalStart, tvVideoCollection, tvVideoTitle, vDot, vLeftShadow);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/entry name, so the message names the view by its layout id rather than by a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is the fixed prefix followed by that resource
    // name, for example ending in ":id/cl_bottom" when cl_bottom is the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
