/*
 * Gives callers typed handles to every view in the two-level comment item layout, so each child is
 * found once by id instead of on every use. Both inflate overloads load
 * R.layout.common_comment_item_two_level and pass its root to bind. bind looks up eighteen
 * children in a fixed order and builds the instance through the private constructor. The first id
 * it cannot find stops the search and is reported by resource name in a NullPointerException, so a
 * finished instance holds no null field. The root must be a ConstraintLayout, because bind casts
 * it before construction.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;

public final class CommonCommentItemTwoLevelBinding implements ViewBinding {
  /**
   * The layout's own root, kept private and reachable only through getRoot; bind supplies it by
   * casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clExpand;

  @NonNull
  public final ImageView imgAuthorMark;

  /**
   * bind's lookup is generic, so the view under img_avatar must really be a PorterDuffImageView,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PorterDuffImageView imgAvatar;

  @NonNull
  public final PorterDuffImageView imgCommentPic;

  @NonNull
  public final AppCompatImageView imgExpand;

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
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores them.
   */
  private CommonCommentItemTwoLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clExpand,
      @NonNull ImageView imgAuthorMark, @NonNull PorterDuffImageView imgAvatar,
      @NonNull PorterDuffImageView imgCommentPic, @NonNull AppCompatImageView imgExpand,
      @NonNull ImageView imgLike, @NonNull ImageView imgReplyArrow, @NonNull TextView tvAuthor,
      @NonNull TextView tvAuthorLike, @NonNull TextView tvCommentContent, @NonNull TextView tvDel,
      @NonNull TextView tvExpand, @NonNull TextView tvLike, @NonNull TextView tvLine,
      @NonNull TextView tvReply, @NonNull TextView tvReplyUser, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.clExpand = clExpand;
    this.imgAuthorMark = imgAuthorMark;
    this.imgAvatar = imgAvatar;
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
   * Returns exactly the view bind received, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCommentItemTwoLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCommentItemTwoLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, which
    // is what bind needs; the parent, when given, still lets the inflater create matching layout
    // params for the root.
    View root = inflater.inflate(R.layout.common_comment_item_two_level, parent, false);
    // Attachment is done by hand after inflation, so a true flag needs a non-null parent, or
    // addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy has the expected ids, whether inflated above or elsewhere;
   * children are searched among rootView's descendants, not rootView itself.
   */
  @NonNull
  public static CommonCommentItemTwoLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so control falls
    // to the error path with id still holding the missing view's id. Lookups run in the order
    // below: if tv_del and tv_time were both absent, only tv_del would be reported.
    missingId: {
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
      PorterDuffImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_comment_pic;
      PorterDuffImageView imgCommentPic = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentPic == null) {
        break missingId;
      }

      id = R.id.img_expand;
      AppCompatImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new CommonCommentItemTwoLevelBinding((ConstraintLayout) rootView, clComment,
          clExpand, imgAuthorMark, imgAvatar, imgCommentPic, imgExpand, imgLike, imgReplyArrow,
          tvAuthor, tvAuthorLike, tvCommentContent, tvDel, tvExpand, tvLike, tvLine, tvReply,
          tvReplyUser, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
