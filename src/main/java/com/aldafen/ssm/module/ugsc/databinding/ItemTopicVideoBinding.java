/*
 * Binds the item_topic_video layout: a ConstraintLayout root with 28 required child views of mixed
 * widget types. inflate builds the tree and passes its root to bind, which resolves each child by
 * ID in a fixed order and throws on the first one absent, so a constructed binding never holds a
 * null view. The private constructor only stores what bind found. Callers then work with the
 * public fields and attach getRoot to a list or container.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.common.ui.CircleImageViewContainer;
import com.aldafen.ssm.common.ui.expandtextview.ExpandableTextView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.ugsc.R;

/**
 * It represents the binding layout of R.layout.item_topic_video.
 * <p>
 * The root is 'androidx.constraintlayout.widget.ConstraintLayout'.
 */
@SuppressWarnings("unused")
public final class ItemTopicVideoBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot is the only way out, so callers get the
   * root with its concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor from a view bind has already
   * checked, so it can be read without null checks.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final PorterShapeImageView imgAvatar;

  @NonNull
  public final Banner imgBanner;

  @NonNull
  public final AppCompatImageView imgCollect;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final CircleImageViewContainer imgContainer;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llImageVideo;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final AppCompatTextView tvBannerIndicator;

  @NonNull
  public final AppCompatTextView tvCollectNum;

  @NonNull
  public final AppCompatTextView tvCommentNum;

  /**
   * Declared as ExpandableTextView, so the view with ID tvContent must be that class or a
   * subclass; otherwise bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ExpandableTextView tvContent;

  /**
   * tvDel, tvFollow and tvLocation are plain TextView while most other text fields are
   * AppCompatTextView; the field type sets the minimum class the layout's view must have.
   */
  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvShareNum;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvVideoTime;

  @NonNull
  public final AppCompatImageView videoCover;

  @NonNull
  public final ConstraintLayout videoCoverLayout;

  @NonNull
  public final ConstraintLayout videoOrImageLayout;

  /**
   * Private, so instances come only through bind or inflate; the argument order matches both the
   * field declarations and the order of lookups in bind.
   */
  private ItemTopicVideoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull PorterShapeImageView imgAvatar, @NonNull Banner imgBanner,
      @NonNull AppCompatImageView imgCollect, @NonNull AppCompatImageView imgComment,
      @NonNull CircleImageViewContainer imgContainer, @NonNull AppCompatImageView imgLike,
      @NonNull AppCompatImageView imgLocation, @NonNull AppCompatImageView imgShare,
      @NonNull View line, @NonNull LinearLayout llAction, @NonNull LinearLayout llImageVideo,
      @NonNull LinearLayout llLocation, @NonNull AppCompatTextView tvBannerIndicator,
      @NonNull AppCompatTextView tvCollectNum, @NonNull AppCompatTextView tvCommentNum,
      @NonNull ExpandableTextView tvContent, @NonNull TextView tvDel, @NonNull TextView tvFollow,
      @NonNull AppCompatTextView tvLikeNum, @NonNull TextView tvLocation,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvShareNum,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvVideoTime,
      @NonNull AppCompatImageView videoCover, @NonNull ConstraintLayout videoCoverLayout,
      @NonNull ConstraintLayout videoOrImageLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgAvatar = imgAvatar;
    this.imgBanner = imgBanner;
    this.imgCollect = imgCollect;
    this.imgComment = imgComment;
    this.imgContainer = imgContainer;
    this.imgLike = imgLike;
    this.imgLocation = imgLocation;
    this.imgShare = imgShare;
    this.line = line;
    this.llAction = llAction;
    this.llImageVideo = llImageVideo;
    this.llLocation = llLocation;
    this.tvBannerIndicator = tvBannerIndicator;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvDel = tvDel;
    this.tvFollow = tvFollow;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvShareNum = tvShareNum;
    this.tvTime = tvTime;
    this.tvVideoTime = tvVideoTime;
    this.videoCover = videoCover;
    this.videoCoverLayout = videoCoverLayout;
    this.videoOrImageLayout = videoOrImageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits callers that attach the root themselves; without a parent, LayoutInflater does not
    // apply the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item view itself rather than the parent, which is
    // what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_topic_video, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicVideoBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, for the error message.
    int id;
    // The labeled block acts as a single failure exit: any null lookup breaks out to the code
    // after it, while a complete set returns from inside.
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that was
      // missing.
      id = R.id.cardView;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, so a view nested at any depth is found; its generic result is cast to the declared
      // variable type.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // IDs mix camelCase and snake_case, and each field takes the camelCase form, so img_avatar
      // becomes imgAvatar while imgBanner stays as is.
      id = R.id.img_avatar;
      PorterShapeImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      Banner imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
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

      id = R.id.img_container;
      CircleImageViewContainer imgContainer = ViewBindings.findChildViewById(rootView, id);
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

      // Order decides what is reported: if line and ll_action were both absent, only line would be
      // named, since it is checked first.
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
      LinearLayout llImageVideo = ViewBindings.findChildViewById(rootView, id);
      if (llImageVideo == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tvBannerIndicator;
      AppCompatTextView tvBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerIndicator == null) {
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
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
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

      id = R.id.tv_share_num;
      AppCompatTextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      AppCompatTextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.videoCover;
      AppCompatImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.videoCoverLayout;
      ConstraintLayout videoCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverLayout == null) {
        break missingId;
      }

      // The last check; getting past it means all 28 views were found.
      id = R.id.videoOrImageLayout;
      ConstraintLayout videoOrImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoOrImageLayout == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, even after every child was found.
      return new ItemTopicVideoBinding((ConstraintLayout) rootView, cardView, imgAvatar, imgBanner,
          imgCollect, imgComment, imgContainer, imgLike, imgLocation, imgShare, line, llAction,
          llImageVideo, llLocation, tvBannerIndicator, tvCollectNum, tvCommentNum, tvContent, tvDel,
          tvFollow, tvLikeNum, tvLocation, tvName, tvShareNum, tvTime, tvVideoTime, videoCover,
          videoCoverLayout, videoOrImageLayout);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, for example one
    // ending in ":id/tvName" when tvName was the first absent view; it throws
    // Resources.NotFoundException if those resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
