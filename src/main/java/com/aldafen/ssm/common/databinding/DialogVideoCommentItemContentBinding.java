/*
 * Wraps one inflated dialog_video_comment_item_content layout in an object with typed, final
 * references to its views. Inflation runs through bind, which finds each required child under the
 * root and then builds the instance through the private constructor. A missing child ends binding
 * with a NullPointerException naming its id.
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
import com.aldafen.ssm.common.ui.TopicTextViewV2;
import com.aldafen.ssm.common.ui.widget.NewAspectImageView;

/**
 * 视频评论弹窗 评论
 */
public final class DialogVideoCommentItemContentBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot; unlike the children, it is never looked up by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAuthorMark;

  /**
   * Bound as NewAspectImageView, so the img_avatar view must be of that class, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final NewAspectImageView imgAvatar;

  @NonNull
  public final ImageView imgAvatarFrame;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView tvAuthor;

  /**
   * Same type rule: the tv_content view must be a TopicTextViewV2, not a plain TextView.
   */
  @NonNull
  public final TopicTextViewV2 tvContent;

  @NonNull
  public final TextView tvPenName;

  @NonNull
  public final TextView tvTime;

  private DialogVideoCommentItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAuthorMark, @NonNull NewAspectImageView imgAvatar,
      @NonNull ImageView imgAvatarFrame, @NonNull ImageView imgInfo, @NonNull TextView tvAuthor,
      @NonNull TopicTextViewV2 tvContent, @NonNull TextView tvPenName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgAuthorMark = imgAuthorMark;
    this.imgAvatar = imgAvatar;
    this.imgAvatarFrame = imgAvatarFrame;
    this.imgInfo = imgInfo;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvPenName = tvPenName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCommentItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCommentItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that the root, not parent, comes back, then adds it to
    // parent by hand. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_comment_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCommentItemContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, with id still
    // naming the missing child. Lookups run in id-name order, so the first absent child in that
    // order is the one reported.
    missingId: {
      id = R.id.img_author_mark;
      // findChildViewById searches the root's descendants but not the root itself. If an id occurs
      // twice, the first view found is bound.
      ImageView imgAuthorMark = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthorMark == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      NewAspectImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar_frame;
      ImageView imgAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarFrame == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TopicTextViewV2 tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_pen_name;
      TextView tvPenName = ViewBindings.findChildViewById(rootView, id);
      if (tvPenName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a missing child is reported before a
      // root of the wrong type.
      return new DialogVideoCommentItemContentBinding((ConstraintLayout) rootView, imgAuthorMark,
          imgAvatar, imgAvatarFrame, imgInfo, tvAuthor, tvContent, tvPenName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
