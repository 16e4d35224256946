/*
 * Exposes the views of the dialog_video_comment_item_two_level layout as typed final fields,
 * including two ConstraintLayout groups nested below the root. Both inflate overloads funnel into
 * bind, which looks up each child by id and builds the instance through the private constructor.
 * bind stops at the first absent child with a NullPointerException naming it. Callers holding an
 * already inflated view of this layout can call bind on it directly.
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
 * 视频评论弹窗 二级评论
 */
public final class DialogVideoCommentItemTwoLevelBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout returned by getRoot. It is cast, not looked up, and is a different
   * view from clComment and clExpand.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clComment and clExpand are ConstraintLayouts found below the root; a view with those ids that
   * is some other layout class makes the lookup throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clExpand;

  @NonNull
  public final ImageView imgAuthorMark;

  /**
   * Must be a PorterShapeImageView in the layout, by the same cast rule.
   */
  @NonNull
  public final PorterShapeImageView imgAvatar;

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

  /**
   * Typed as TextView, so the tv_line view must be a TextView or a subclass; any other view class
   * fails the cast in bind.
   */
  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyUser;

  @NonNull
  public final TextView tvTime;

  private DialogVideoCommentItemTwoLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clExpand,
      @NonNull ImageView imgAuthorMark, @NonNull PorterShapeImageView imgAvatar,
      @NonNull ImageView imgCommentPic, @NonNull ImageView imgExpand, @NonNull ImageView imgLike,
      @NonNull ImageView imgReplyArrow, @NonNull TextView tvAuthor, @NonNull TextView tvAuthorLike,
      @NonNull TextView tvCommentContent, @NonNull TextView tvDel, @NonNull TextView tvExpand,
      @NonNull TextView tvLike, @NonNull TextView tvLine, @NonNull TextView tvReply,
      @NonNull TextView tvReplyUser, @NonNull TextView tvTime) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCommentItemTwoLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are dropped until a container adds
    // the root with its own LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCommentItemTwoLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the root itself is returned and bind sees the layout
    // root. Attaching afterwards with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_comment_item_two_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCommentItemTwoLevelBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; a break leaves it at the failing one, which the error
    // path at the end reports.
    int id;
    missingId: {
      // Checks run in id-name order from cl_comment to tv_time and stop at the first miss, so if
      // img_expand and tv_expand are both absent, only img_expand is reported.
      id = R.id.cl_comment;
      // findChildViewById searches the root's descendants, skipping the root itself. When an id
      // repeats, the first view found is used.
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

      // The root cast happens only after every lookup succeeds, so missing children are reported
      // before a wrong root type.
      return new DialogVideoCommentItemTwoLevelBinding((ConstraintLayout) rootView, clComment,
          clExpand, imgAuthorMark, imgAvatar, imgCommentPic, imgExpand, imgLike, imgReplyArrow,
          tvAuthor, tvAuthorLike, tvCommentContent, tvDel, tvExpand, tvLike, tvLine, tvReply,
          tvReplyUser, tvTime);
    }
    // Turns the numeric id into its full resource name, ending in id/ and the entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
