/*
 * Wraps the dialog_video_comment_item_one_level layout in an object with typed, final references
 * to its views. The inflate overloads inflate the layout and delegate to bind. bind resolves every
 * required child by id under the root and passes them all to the private constructor. It stops at
 * the first child not found, throwing a NullPointerException that names it.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;

/**
 * 作品评论弹窗 1级评论
 */
public final class DialogVideoCommentItemOneLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAuthorMark;

  /**
   * The img_avatar view must be a PorterShapeImageView, or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final PorterShapeImageView imgAvatar;

  @NonNull
  public final ImageView imgCommentPic;

  @NonNull
  public final ImageView imgLike;

  /**
   * Declared as plain View, so any view class with id line passes the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvAuthorLike;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as TextView, unlike the View-typed line and vHotBg, so the v_bottom view must be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView vBottom;

  /**
   * Plain View like line: any view class with id v_hot_bg is accepted.
   */
  @NonNull
  public final View vHotBg;

  private DialogVideoCommentItemOneLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAuthorMark, @NonNull PorterShapeImageView imgAvatar,
      @NonNull ImageView imgCommentPic, @NonNull ImageView imgLike, @NonNull View line,
      @NonNull TextView tvAuthor, @NonNull TextView tvAuthorLike,
      @NonNull TextView tvCommentContent, @NonNull TextView tvDel, @NonNull TextView tvLike,
      @NonNull TextView tvReply, @NonNull TextView tvTime, @NonNull TextView vBottom,
      @NonNull View vHotBg) {
    this.rootView = rootView;
    this.imgAuthorMark = imgAuthorMark;
    this.imgAvatar = imgAvatar;
    this.imgCommentPic = imgCommentPic;
    this.imgLike = imgLike;
    this.line = line;
    this.tvAuthor = tvAuthor;
    this.tvAuthorLike = tvAuthorLike;
    this.tvCommentContent = tvCommentContent;
    this.tvDel = tvDel;
    this.tvLike = tvLike;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.vBottom = vBottom;
    this.vHotBg = vHotBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCommentItemOneLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCommentItemOneLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to generate LayoutParams and never attaches during inflation, so inflate
    // returns the layout root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_video_comment_item_one_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCommentItemOneLevelBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a break leaves the block it still holds the id that
    // failed, which the error path turns into a resource name.
    int id;
    missingId: {
      id = R.id.img_author_mark;
      // Lookups run in id-name order and stop at the first miss, so with both tv_del and tv_like
      // absent, the message names tv_del.
      ImageView imgAuthorMark = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthorMark == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      PorterShapeImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_comment_pic;
      ImageView imgCommentPic = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentPic == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_author_like;
      TextView tvAuthorLike = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorLike == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      TextView vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_hot_bg;
      View vHotBg = ViewBindings.findChildViewById(rootView, id);
      if (vHotBg == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported ahead of a
      // root that is not a ConstraintLayout.
      return new DialogVideoCommentItemOneLevelBinding((ConstraintLayout) rootView, imgAuthorMark,
          imgAvatar, imgCommentPic, imgLike, line, tvAuthor, tvAuthorLike, tvCommentContent, tvDel,
          tvLike, tvReply, tvTime, vBottom, vHotBg);
    }
    // getResourceName gives the full name of the id, ending in id/ plus the entry, so the message
    // identifies the view within the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
