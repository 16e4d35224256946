/*
 * Binds the item_best_friend_layout layout to typed references. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by resource id and passes the results
 * to the private constructor. The root must be a ConstraintLayout, and every child listed here
 * must exist under it, or bind throws instead of returning a partial binding. The view found at
 * left_action is wrapped in its own LayoutVideoLeftActionBinding rather than stored as a plain
 * view. An instance holds only these view references and carries no other state.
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

import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.common.ui.NewIdeaAndEditEntryView2;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.ugsc.R;
import com.aldafen.ssm.module.ugsc.view.FriendFollowView;
import com.aldafen.ssm.module.ugsc.view.VideoExpandLayout;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

/**
 * @noinspection All
 */
public final class ItemBestFriendLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so callers get the ConstraintLayout type; it is the
   * same object that was passed to bind, cast during construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * blurTarget, bvShare and bvTogether are located independently like any other child; bind does
   * not connect the BlurViews to the BlurTarget, so any such setup has to happen after binding.
   */
  @NonNull
  public final BlurTarget blurTarget;

  @NonNull
  public final BlurView bvShare;

  @NonNull
  public final BlurView bvTogether;

  @NonNull
  public final ConstraintLayout cdTogether;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clLivingAvatar;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final FriendFollowView followView;

  @NonNull
  public final ImageView imgDanmu;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final PorterShapeImageView imgLivingAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLivingBottom;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final NewIdeaAndEditEntryView2 layoutNewIdea;

  /**
   * Unlike the other fields this holds a binding object built in bind from the view with id
   * left_action, so the views inside it are reached through that binding's fields rather than
   * through this class.
   */
  @NonNull
  public final LayoutVideoLeftActionBinding leftAction;

  @NonNull
  public final LinearLayout llDanmu;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final LinearLayout llRightAction;

  @NonNull
  public final LinearLayout llSeek;

  @NonNull
  public final ConstraintLayout rlShare;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final ImageView soundIm;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvBannerIndex;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final AppCompatTextView tvFlagAi;

  @NonNull
  public final RTextView tvInterRoom;

  @NonNull
  public final TextView tvInviteCostType;

  @NonNull
  public final TextView tvInviteDate;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvJoinCount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvShareContent1;

  @NonNull
  public final TextView tvShareContent2;

  @NonNull
  public final TextView tvShareDate;

  @NonNull
  public final TextView tvShareStaus;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTogetherLocation;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTotalStart;

  @NonNull
  public final VideoExpandLayout tvVideoTitle;

  @NonNull
  public final View vBottomShadow;

  @NonNull
  public final View vDot;

  @NonNull
  public final View vLeftShadow;

  @NonNull
  public final View vTopShadow;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate. Its
   * null checks ensure every argument is non-null, and the constructor itself checks nothing.
   */
  private ItemBestFriendLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull BlurTarget blurTarget, @NonNull BlurView bvShare, @NonNull BlurView bvTogether,
      @NonNull ConstraintLayout cdTogether, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clLivingAvatar, @NonNull FrameLayout flVideoContainer,
      @NonNull FriendFollowView followView, @NonNull ImageView imgDanmu,
      @NonNull ImageView imgDelete, @NonNull PorterShapeImageView imgLivingAvatar,
      @NonNull ImageView ivCover, @NonNull ImageView ivLivingBottom, @NonNull ImageView ivPause,
      @NonNull ImageView ivPlay, @NonNull NewIdeaAndEditEntryView2 layoutNewIdea,
      @NonNull LayoutVideoLeftActionBinding leftAction, @NonNull LinearLayout llDanmu,
      @NonNull LinearLayout llFail, @NonNull LinearLayout llRightAction,
      @NonNull LinearLayout llSeek, @NonNull ConstraintLayout rlShare,
      @NonNull AppCompatSeekBar seekbar, @NonNull ImageView soundIm, @NonNull TextView tvAuthor,
      @NonNull AppCompatTextView tvBannerIndex, @NonNull TextView tvCurrentPosition,
      @NonNull TextView tvFail, @NonNull AppCompatTextView tvFlagAi, @NonNull RTextView tvInterRoom,
      @NonNull TextView tvInviteCostType, @NonNull TextView tvInviteDate,
      @NonNull TextView tvInviteTitle, @NonNull TextView tvJoinCount, @NonNull TextView tvLocation,
      @NonNull TextView tvShareContent1, @NonNull TextView tvShareContent2,
      @NonNull TextView tvShareDate, @NonNull TextView tvShareStaus, @NonNull TextView tvShareTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTogetherLocation,
      @NonNull TextView tvTotalDuration, @NonNull TextView tvTotalStart,
      @NonNull VideoExpandLayout tvVideoTitle, @NonNull View vBottomShadow, @NonNull View vDot,
      @NonNull View vLeftShadow, @NonNull View vTopShadow) {
    // Parameters and fields line up one to one by name. Many neighbouring parameters share a type
    // such as TextView or ImageView, so swapping two arguments in the call from bind still
    // compiles but wires the wrong view to a field.
    this.rootView = rootView;
    this.banner = banner;
    this.blurTarget = blurTarget;
    this.bvShare = bvShare;
    this.bvTogether = bvTogether;
    this.cdTogether = cdTogether;
    this.clBottom = clBottom;
    this.clLivingAvatar = clLivingAvatar;
    this.flVideoContainer = flVideoContainer;
    this.followView = followView;
    this.imgDanmu = imgDanmu;
    this.imgDelete = imgDelete;
    this.imgLivingAvatar = imgLivingAvatar;
    this.ivCover = ivCover;
    this.ivLivingBottom = ivLivingBottom;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.layoutNewIdea = layoutNewIdea;
    this.leftAction = leftAction;
    this.llDanmu = llDanmu;
    this.llFail = llFail;
    this.llRightAction = llRightAction;
    this.llSeek = llSeek;
    this.rlShare = rlShare;
    this.seekbar = seekbar;
    this.soundIm = soundIm;
    this.tvAuthor = tvAuthor;
    this.tvBannerIndex = tvBannerIndex;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvFail = tvFail;
    this.tvFlagAi = tvFlagAi;
    this.tvInterRoom = tvInterRoom;
    this.tvInviteCostType = tvInviteCostType;
    this.tvInviteDate = tvInviteDate;
    this.tvInviteTitle = tvInviteTitle;
    this.tvJoinCount = tvJoinCount;
    this.tvLocation = tvLocation;
    this.tvShareContent1 = tvShareContent1;
    this.tvShareContent2 = tvShareContent2;
    this.tvShareDate = tvShareDate;
    this.tvShareStaus = tvShareStaus;
    this.tvShareTitle = tvShareTitle;
    this.tvTime = tvTime;
    this.tvTogetherLocation = tvTogetherLocation;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalStart = tvTotalStart;
    this.tvVideoTitle = tvVideoTitle;
    this.vBottomShadow = vBottomShadow;
    this.vDot = vDot;
    this.vLeftShadow = vLeftShadow;
    this.vTopShadow = vTopShadow;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element are not turned
   * into LayoutParams. Use the three-argument form when the container is known.
   */
  @NonNull
  public static ItemBestFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent can only be paired with false here, since attaching would call addView on
    // null.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly; a null
   * parent with true throws NullPointerException.
   */
  @NonNull
  public static ItemBestFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the item's own root rather than
    // the parent, which is the view bind needs. A parent, when given, still supplies the
    // LayoutParams for that root.
    View root = inflater.inflate(R.layout.item_best_friend_layout, parent, false);
    // Attaching by hand after inflation gives the same tree as inflating with attach set, while
    // keeping root pointing at the item view instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every lookup, so a view missing from the layout surfaces here as the
    // NullPointerException thrown in bind.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one produced by inflate. Lookup order decides
   * which id is reported when several are missing: if both tv_fail and tv_time are absent, tv_fail
   * is checked first, so the message names it.
   */
  @NonNull
  public static ItemBestFriendLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for failures. Each null check breaks out past the
    // return, leaving id set to the id that was not found, and only the statements after the block
    // build the error.
    missingId: {
      id = R.id.banner;
      // findChildViewById returns null rather than throwing when nothing matches, which is why
      // every lookup is followed by an explicit check. Its result type is generic, so the
      // assignment fixes the expected class; a view with this id but another class fails with
      // ClassCastException, not with the missing-view error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.blurTarget;
      BlurTarget blurTarget = ViewBindings.findChildViewById(rootView, id);
      if (blurTarget == null) {
        break missingId;
      }

      id = R.id.bvShare;
      BlurView bvShare = ViewBindings.findChildViewById(rootView, id);
      if (bvShare == null) {
        break missingId;
      }

      id = R.id.bvTogether;
      BlurView bvTogether = ViewBindings.findChildViewById(rootView, id);
      if (bvTogether == null) {
        break missingId;
      }

      // Ids keep the spelling used in the layout, snake_case here and camelCase for ids such as
      // blurTarget, while the fields use camelCase. Renaming an id in the layout means changing
      // the R.id reference at its lookup.
      id = R.id.cd_together;
      ConstraintLayout cdTogether = ViewBindings.findChildViewById(rootView, id);
      if (cdTogether == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_living_avatar;
      ConstraintLayout clLivingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clLivingAvatar == null) {
        break missingId;
      }

      id = R.id.fl_video_container;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.follow_view;
      FriendFollowView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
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

      id = R.id.img_living_avatar;
      PorterShapeImageView imgLivingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgLivingAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_living_bottom;
      ImageView ivLivingBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivLivingBottom == null) {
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

      id = R.id.left_action;
      // Looked up as a plain View because only its presence is checked here; its inner views are
      // bound on the next line by LayoutVideoLeftActionBinding.
      View leftAction = ViewBindings.findChildViewById(rootView, id);
      if (leftAction == null) {
        break missingId;
      }
      // Bound immediately, before the remaining lookups. If a later id is missing, this nested
      // binding is dropped along with the views found so far.
      LayoutVideoLeftActionBinding binding_leftAction = LayoutVideoLeftActionBinding.bind(leftAction);

      id = R.id.ll_danmu;
      LinearLayout llDanmu = ViewBindings.findChildViewById(rootView, id);
      if (llDanmu == null) {
        break missingId;
      }

      id = R.id.ll_fail;
      LinearLayout llFail = ViewBindings.findChildViewById(rootView, id);
      if (llFail == null) {
        break missingId;
      }

      id = R.id.ll_right_action;
      LinearLayout llRightAction = ViewBindings.findChildViewById(rootView, id);
      if (llRightAction == null) {
        break missingId;
      }

      id = R.id.ll_seek;
      LinearLayout llSeek = ViewBindings.findChildViewById(rootView, id);
      if (llSeek == null) {
        break missingId;
      }

      id = R.id.rl_share;
      ConstraintLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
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

      id = R.id.tv_bannerIndex;
      AppCompatTextView tvBannerIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerIndex == null) {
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

      id = R.id.tvFlagAi;
      AppCompatTextView tvFlagAi = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagAi == null) {
        break missingId;
      }

      id = R.id.tv_inter_room;
      RTextView tvInterRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvInterRoom == null) {
        break missingId;
      }

      id = R.id.tv_invite_cost_type;
      TextView tvInviteCostType = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCostType == null) {
        break missingId;
      }

      id = R.id.tv_invite_date;
      TextView tvInviteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDate == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_join_count;
      TextView tvJoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCount == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvShareContent1;
      TextView tvShareContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent1 == null) {
        break missingId;
      }

      id = R.id.tvShareContent2;
      TextView tvShareContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent2 == null) {
        break missingId;
      }

      id = R.id.tvShareDate;
      TextView tvShareDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDate == null) {
        break missingId;
      }

      id = R.id.tvShareStaus;
      TextView tvShareStaus = ViewBindings.findChildViewById(rootView, id);
      if (tvShareStaus == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_together_location;
      TextView tvTogetherLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTogetherLocation == null) {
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

      id = R.id.v_bottom_shadow;
      View vBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (vBottomShadow == null) {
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

      // This is the last lookup. A new layout view that should be bound needs its own field,
      // constructor parameter, lookup block here and argument in the constructor call, all kept in
      // the same relative order.
      id = R.id.v_top_shadow;
      View vTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (vTopShadow == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // ConstraintLayout, and because it runs after all lookups, a missing child is reported
      // before a wrong root type would be.
      return new ItemBestFriendLayoutBinding((ConstraintLayout) rootView, banner, blurTarget,
          bvShare, bvTogether, cdTogether, clBottom, clLivingAvatar, flVideoContainer, followView,
          imgDanmu, imgDelete, imgLivingAvatar, ivCover, ivLivingBottom, ivPause, ivPlay,
          layoutNewIdea, binding_leftAction, llDanmu, llFail, llRightAction, llSeek, rlShare,
          seekbar, soundIm, tvAuthor, tvBannerIndex, tvCurrentPosition, tvFail, tvFlagAi,
          tvInterRoom, tvInviteCostType, tvInviteDate, tvInviteTitle, tvJoinCount, tvLocation,
          tvShareContent1, tvShareContent2, tvShareDate, tvShareStaus, tvShareTitle, tvTime,
          tvTogetherLocation, tvTotalDuration, tvTotalStart, tvVideoTitle, vBottomShadow, vDot,
          vLeftShadow, vTopShadow);
    }
    // Only reached through a break, so id holds the failing id. getResourceName turns it into
    // package:type/entry form, so a missing seekbar reports a name ending in id/seekbar. The local
    // may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure, so callers never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
