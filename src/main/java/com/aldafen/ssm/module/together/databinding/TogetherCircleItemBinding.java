/*
 * Holds typed references to the views of the together_circle_item layout, whose root is a
 * ConstraintLayout, so callers can reach each child without repeated lookups. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated root to
 * bind. Both paths end in bind, which looks up every required id and calls the private constructor
 * only when all of them are present. A layout lacking any of the ids makes bind throw rather than
 * return a partly filled object, so every public field of a returned instance is non-null. The
 * final fields are set once and never reassigned.
 */
package com.aldafen.ssm.module.together.databinding;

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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.ui.expandtextview.ExpandableTextView;
import com.aldafen.ssm.common.ui.widget.FollowButton;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.together.R;
import com.aldafen.ssm.module.together.circle.ImageViewContainer;

/**
 * Implements ViewBinding so that code written against that interface can get the root through
 * getRoot. The class is final and its only constructor is private, so bind is the one place
 * instances come from.
 */
public final class TogetherCircleItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given view to ConstraintLayout
   * before passing it in, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final FollowButton followBtn;

  @NonNull
  public final PorterDuffImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgCollect;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final PorterShapeImageView imgCommentAvatar;

  @NonNull
  public final ImageView imgCommentLike;

  @NonNull
  public final PorterDuffImageView imgCommentPic;

  @NonNull
  public final ImageViewContainer imgContainer;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final ShapeableImageView ivVideoCover;

  @NonNull
  public final AppCompatImageView ivVideoPlay;

  /**
   * A ConstraintLayout Group draws nothing itself. It references other views of the same
   * ConstraintLayout, and setting its visibility applies to all of them at once.
   */
  @NonNull
  public final Group layoutLiveLottie;

  /**
   * Typed only as View, so any view class the layout places under the line id is accepted by bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final ConstraintLayout llImageVideo;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LottieAnimationView lottieLiving;

  @NonNull
  public final RTextView tvAudit;

  @NonNull
  public final AppCompatTextView tvCollectNum;

  @NonNull
  public final TextView tvCommentAuthor;

  @NonNull
  public final TextView tvCommentAuthorLike;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentLike;

  @NonNull
  public final AppCompatTextView tvCommentNum;

  @NonNull
  public final TextView tvCommentReply;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final ExpandableTextView tvContent2;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final RTextView tvLiving;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvShareNum;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Only assigns and does no checks of its own, because bind passes views it has already tested
   * for null. The argument order in bind must match this parameter order: many parameters share a
   * type, such as AppCompatImageView, TextView and AppCompatTextView, so a swap would still
   * compile and wire the wrong view to a field.
   */
  private TogetherCircleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull FollowButton followBtn,
      @NonNull PorterDuffImageView imgAvatar, @NonNull AppCompatImageView imgCollect,
      @NonNull AppCompatImageView imgComment, @NonNull PorterShapeImageView imgCommentAvatar,
      @NonNull ImageView imgCommentLike, @NonNull PorterDuffImageView imgCommentPic,
      @NonNull ImageViewContainer imgContainer, @NonNull AppCompatImageView imgLike,
      @NonNull AppCompatImageView imgLocation, @NonNull AppCompatImageView imgShare,
      @NonNull ShapeableImageView ivVideoCover, @NonNull AppCompatImageView ivVideoPlay,
      @NonNull Group layoutLiveLottie, @NonNull View line, @NonNull LinearLayout llAction,
      @NonNull ConstraintLayout llImageVideo, @NonNull LinearLayout llLocation,
      @NonNull LottieAnimationView lottieLiving, @NonNull RTextView tvAudit,
      @NonNull AppCompatTextView tvCollectNum, @NonNull TextView tvCommentAuthor,
      @NonNull TextView tvCommentAuthorLike, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentLike, @NonNull AppCompatTextView tvCommentNum,
      @NonNull TextView tvCommentReply, @NonNull TextView tvCommentTime,
      @NonNull ExpandableTextView tvContent2, @NonNull TextView tvDel, @NonNull TextView tvFail,
      @NonNull AppCompatTextView tvLikeNum, @NonNull RTextView tvLiving,
      @NonNull TextView tvLocation, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvShareNum, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.followBtn = followBtn;
    this.imgAvatar = imgAvatar;
    this.imgCollect = imgCollect;
    this.imgComment = imgComment;
    this.imgCommentAvatar = imgCommentAvatar;
    this.imgCommentLike = imgCommentLike;
    this.imgCommentPic = imgCommentPic;
    this.imgContainer = imgContainer;
    this.imgLike = imgLike;
    this.imgLocation = imgLocation;
    this.imgShare = imgShare;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlay = ivVideoPlay;
    this.layoutLiveLottie = layoutLiveLottie;
    this.line = line;
    this.llAction = llAction;
    this.llImageVideo = llImageVideo;
    this.llLocation = llLocation;
    this.lottieLiving = lottieLiving;
    this.tvAudit = tvAudit;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentAuthor = tvCommentAuthor;
    this.tvCommentAuthorLike = tvCommentAuthorLike;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentLike = tvCommentLike;
    this.tvCommentNum = tvCommentNum;
    this.tvCommentReply = tvCommentReply;
    this.tvCommentTime = tvCommentTime;
    this.tvContent2 = tvContent2;
    this.tvDel = tvDel;
    this.tvFail = tvFail;
    this.tvLikeNum = tvLikeNum;
    this.tvLiving = tvLiving;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvShareNum = tvShareNum;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same root instance on every call. Every child field refers to a view found under
   * this root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   * The caller must add the root to a container for it to appear.
   */
  @NonNull
  public static TogetherCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies the layout
    // params that the root's width and height attributes are read into. Attaching, when requested,
    // happens in the next step instead.
    View root = inflater.inflate(R.layout.together_circle_item, parent, false);
    // Attaches by hand so that bind receives the item root itself; when told to attach, inflate
    // returns the parent rather than the inflated root. Because addView is called on parent,
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so if an id is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Works on a root the caller already holds and neither inflates nor attaches anything. Lookups
   * run in a fixed order and stop at the first absent id, so the exception names only that id even
   * when several are missing.
   */
  @NonNull
  public static TogetherCircleItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each search so that, after a break,
    // it still names the view that was not found.
    int id;
    // The labeled block serves as an early exit: any break jumps past the return to the code that
    // builds the error message, with no flag or nested ifs.
    missingId: {
      id = R.id.cl_comment;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException; it does not produce null.
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout has no view with this id, and binding ends here before any
      // later id is checked.
      if (clComment == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      FollowButton followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      PorterDuffImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.img_comment_avatar;
      PorterShapeImageView imgCommentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentAvatar == null) {
        break missingId;
      }

      id = R.id.img_comment_like;
      ImageView imgCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentLike == null) {
        break missingId;
      }

      id = R.id.img_comment_pic;
      PorterDuffImageView imgCommentPic = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentPic == null) {
        break missingId;
      }

      id = R.id.img_container;
      ImageViewContainer imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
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

      id = R.id.iv_video_cover;
      ShapeableImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      AppCompatImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      // Unlike most ids here, layoutLiveLottie is camelCase, as are lottieLiving, tvContent2,
      // tvLiving, tvName and tvTime. Each R.id constant must exist as spelled for this class to
      // compile.
      id = R.id.layoutLiveLottie;
      Group layoutLiveLottie = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveLottie == null) {
        break missingId;
      }

      // Since the declared type is plain View, the only failure for this lookup is a null result.
      id = R.id.line;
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
      ConstraintLayout llImageVideo = ViewBindings.findChildViewById(rootView, id);
      if (llImageVideo == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.lottieLiving;
      LottieAnimationView lottieLiving = ViewBindings.findChildViewById(rootView, id);
      if (lottieLiving == null) {
        break missingId;
      }

      id = R.id.tv_audit;
      RTextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      AppCompatTextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_author;
      TextView tvCommentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentAuthor == null) {
        break missingId;
      }

      id = R.id.tv_comment_author_like;
      TextView tvCommentAuthorLike = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentAuthorLike == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_like;
      TextView tvCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLike == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      AppCompatTextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply;
      TextView tvCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReply == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      ExpandableTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvLiving;
      RTextView tvLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvLiving == null) {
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

      id = R.id.tv_share_num;
      AppCompatTextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      // Last of the 38 lookups; getting past this check means every required view was found.
      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that holds every id but is not
      // a ConstraintLayout fails here with ClassCastException. The arguments follow the
      // constructor's parameter order one to one.
      return new TogetherCircleItemBinding((ConstraintLayout) rootView, clComment, followBtn,
          imgAvatar, imgCollect, imgComment, imgCommentAvatar, imgCommentLike, imgCommentPic,
          imgContainer, imgLike, imgLocation, imgShare, ivVideoCover, ivVideoPlay,
          layoutLiveLottie, line, llAction, llImageVideo, llLocation, lottieLiving, tvAudit,
          tvCollectNum, tvCommentAuthor, tvCommentAuthorLike, tvCommentContent, tvCommentLike,
          tvCommentNum, tvCommentReply, tvCommentTime, tvContent2, tvDel, tvFail, tvLikeNum,
          tvLiving, tvLocation, tvName, tvShareNum, tvTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name. For example, a layout without tv_del leaves id equal to
    // R.id.tv_del, and the message ends in id/tv_del.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
