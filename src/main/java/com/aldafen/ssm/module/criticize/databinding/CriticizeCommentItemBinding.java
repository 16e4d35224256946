/*
 * Finds the views of the criticize_comment_item layout and holds them in typed, final fields so
 * callers need no repeated lookups or casts. Both inflate overloads create the layout and pass its
 * root to bind, which looks up each required child by id in a fixed order. An instance exists only
 * once every child is found, so each field is non-null for the life of the binding. If any child
 * is absent, bind throws with that view's resource name instead of returning a partly filled
 * object.
 */
package com.aldafen.ssm.module.criticize.databinding;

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

import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.criticize.R;

public final class CriticizeCommentItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clExpand;

  @NonNull
  public final ImageView imgAuthorMark;

  @NonNull
  public final PorterShapeImageView imgAvatar;

  @NonNull
  public final ImageView imgCollapse;

  @NonNull
  public final ImageView imgCommentPic;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgReplyArrow;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvAuthorLike;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyUser;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private CriticizeCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clExpand,
      @NonNull ImageView imgAuthorMark, @NonNull PorterShapeImageView imgAvatar,
      @NonNull ImageView imgCollapse, @NonNull ImageView imgCommentPic,
      @NonNull ImageView imgExpand, @NonNull ImageView imgLike, @NonNull ImageView imgReplyArrow,
      @NonNull TextView tvAuthor, @NonNull TextView tvAuthorLike, @NonNull TextView tvCommentContent,
      @NonNull TextView tvDel, @NonNull TextView tvExpand, @NonNull TextView tvLike,
      @NonNull TextView tvLine, @NonNull TextView tvReply, @NonNull TextView tvReplyUser,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.clExpand = clExpand;
    this.imgAuthorMark = imgAuthorMark;
    this.imgAvatar = imgAvatar;
    this.imgCollapse = imgCollapse;
    this.imgCommentPic = imgCommentPic;
    this.imgExpand = imgExpand;
    this.imgLike = imgLike;
    this.imgReplyArrow = imgReplyArrow;
    this.tvAuthor = tvAuthor;
    this.tvAuthorLike = tvAuthorLike;
    this.tvCommentContent = tvCommentContent;
    this.tvDel = tvDel;
    this.tvExpand = tvExpand;
    this.tvLike = tvLike;
    this.tvLine = tvLine;
    this.tvReply = tvReply;
    this.tvReplyUser = tvReplyUser;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same view bind received, so a caller can attach it or hand it to a list row
   * holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params from a parent and the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static CriticizeCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. The returned binding wraps the inflated layout root, not the parent.
   */
  @NonNull
  public static CriticizeCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching is asked for: with true, LayoutInflater would
    // return the parent instead of the layout root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.criticize_comment_item, parent, false);
    // The view is added by hand after inflation, so parent-derived layout params still apply while
    // the root stays the object that bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, including one inflated elsewhere. The
   * lookups run in declaration order and stop at the first miss, so only one missing id is ever
   * reported even if several are absent.
   */
  @NonNull
  public static CriticizeCommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // Example: if cl_comment is found but cl_expand is not, the break leaves id equal to
      // R.id.cl_expand.
      id = R.id.cl_comment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.cl_expand;
      ConstraintLayout clExpand = ViewBindings.findChildViewById(rootView, id);
      if (clExpand == null) {
        break missingId;
      }

      id = R.id.img_author_mark;
      ImageView imgAuthorMark = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthorMark == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      PorterShapeImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_collapse;
      ImageView imgCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgCollapse == null) {
        break missingId;
      }

      id = R.id.img_comment_pic;
      ImageView imgCommentPic = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentPic == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_reply_arrow;
      ImageView imgReplyArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgReplyArrow == null) {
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

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_user;
      TextView tvReplyUser = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyUser == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view. The cast needs rootView itself to
      // be a ConstraintLayout, otherwise a ClassCastException is thrown here rather than the
      // missing-view error below.
      return new CriticizeCommentItemBinding((ConstraintLayout) rootView, clComment, clExpand,
          imgAuthorMark, imgAvatar, imgCollapse, imgCommentPic, imgExpand, imgLike, imgReplyArrow,
          tvAuthor, tvAuthorLike, tvCommentContent, tvDel, tvExpand, tvLike, tvLine, tvReply,
          tvReplyUser, tvTime);
    }
    // Turns the numeric id left by the break into its resource name, so the exception message
    // names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
