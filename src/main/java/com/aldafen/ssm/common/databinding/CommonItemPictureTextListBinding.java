/*
 * Holds direct references to the root ConstraintLayout of a picture-and-text list item layout and
 * to its twenty named child views, so callers avoid repeated id lookups. Both inflate overloads
 * lead into bind. bind resolves each child by id in a fixed order and builds the instance through
 * the private constructor only once every lookup has succeeded. When a child is absent, bind stops
 * at that id and throws a NullPointerException naming it, so a returned binding has every field
 * set. The fields are final and fixed at construction, and the class keeps no other state.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.NewIdeaAndEditEntryView2;
import com.aldafen.ssm.common.ui.expandtextview.ExpandableTextView;
import com.aldafen.ssm.common.ui.widget.FollowButton;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;

public final class CommonItemPictureTextListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the given root to ConstraintLayout,
   * so the layout's top element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner imgBanner;

  @NonNull
  public final PorterDuffImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final ConstraintLayout layoutAction;

  @NonNull
  public final ConstraintLayout layoutImg;

  /**
   * A ConstraintLayout Group is not a container: it references other views by id, so setting its
   * visibility changes all of theirs together.
   */
  @NonNull
  public final Group layoutLiveLottie;

  @NonNull
  public final NewIdeaAndEditEntryView2 layoutNewIdea;

  @NonNull
  public final View line;

  @NonNull
  public final LottieAnimationView lottieLiving;

  @NonNull
  public final AppCompatTextView tvBannerIndex;

  @NonNull
  public final AppCompatTextView tvCollectNum;

  @NonNull
  public final AppCompatTextView tvCommentNum;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final AppCompatTextView tvFlagAi;

  @NonNull
  public final FollowButton tvFollow;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final RTextView tvLiving;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvShareNum;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so the only path to an instance is bind, which reaches this call only after finding a
   * non-null view for each parameter.
   */
  private CommonItemPictureTextListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner imgBanner, @NonNull PorterDuffImageView ivAvatar,
      @NonNull AppCompatImageView ivMute, @NonNull ConstraintLayout layoutAction,
      @NonNull ConstraintLayout layoutImg, @NonNull Group layoutLiveLottie,
      @NonNull NewIdeaAndEditEntryView2 layoutNewIdea, @NonNull View line,
      @NonNull LottieAnimationView lottieLiving, @NonNull AppCompatTextView tvBannerIndex,
      @NonNull AppCompatTextView tvCollectNum, @NonNull AppCompatTextView tvCommentNum,
      @NonNull ExpandableTextView tvContent, @NonNull AppCompatTextView tvFlagAi,
      @NonNull FollowButton tvFollow, @NonNull AppCompatTextView tvLikeNum,
      @NonNull RTextView tvLiving, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvShareNum, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.ivAvatar = ivAvatar;
    this.ivMute = ivMute;
    this.layoutAction = layoutAction;
    this.layoutImg = layoutImg;
    this.layoutLiveLottie = layoutLiveLottie;
    this.layoutNewIdea = layoutNewIdea;
    this.line = line;
    this.lottieLiving = lottieLiving;
    this.tvBannerIndex = tvBannerIndex;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvFlagAi = tvFlagAi;
    this.tvFollow = tvFollow;
    this.tvLikeNum = tvLikeNum;
    this.tvLiving = tvLiving;
    this.tvNickname = tvNickname;
    this.tvShareNum = tvShareNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemPictureTextListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout attributes do not become parent-specific
    // LayoutParams, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemPictureTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching: the parent is still supplied so the root gets
    // LayoutParams of the parent's type, and attaching is done by the explicit addView below. When
    // attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.common_item_picture_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static CommonItemPictureTextListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the absent view's
    // id, and reaching the return inside means all twenty were found. The order decides which id
    // is reported: if ivMute and tvTime are both absent, the message names ivMute, because the
    // search stops at the first null.
    missingId: {
      id = R.id.imgBanner;
      // findChildViewById looks among the root's descendants and returns null when no view has
      // this id; assigning the result to Banner relies on the layout declaring that class for this
      // id, or a ClassCastException follows.
      Banner imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      PorterDuffImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMute;
      AppCompatImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      ConstraintLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutImg;
      ConstraintLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.layoutLiveLottie;
      Group layoutLiveLottie = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveLottie == null) {
        break missingId;
      }

      id = R.id.layoutNewIdea;
      NewIdeaAndEditEntryView2 layoutNewIdea = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewIdea == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lottieLiving;
      LottieAnimationView lottieLiving = ViewBindings.findChildViewById(rootView, id);
      if (lottieLiving == null) {
        break missingId;
      }

      id = R.id.tvBannerIndex;
      AppCompatTextView tvBannerIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerIndex == null) {
        break missingId;
      }

      id = R.id.tvCollectNum;
      AppCompatTextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      AppCompatTextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFlagAi;
      AppCompatTextView tvFlagAi = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagAi == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      FollowButton tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvLiving;
      RTextView tvLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvShareNum;
      AppCompatTextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another class fails with ClassCastException after
      // all child lookups have passed.
      return new CommonItemPictureTextListBinding((ConstraintLayout) rootView, imgBanner, ivAvatar,
          ivMute, layoutAction, layoutImg, layoutLiveLottie, layoutNewIdea, line, lottieLiving,
          tvBannerIndex, tvCollectNum, tvCommentNum, tvContent, tvFlagAi, tvFollow, tvLikeNum,
          tvLiving, tvNickname, tvShareNum, tvTime);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
