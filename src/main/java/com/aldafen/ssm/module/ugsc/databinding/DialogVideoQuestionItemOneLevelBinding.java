/*
 * Wraps an inflated question-item layout and holds typed references to its eleven child views, so
 * callers reach them through fields instead of repeated lookups. There are two ways to build one:
 * inflate creates the view tree from the layout resource and hands its root to bind, or bind can
 * be called directly on a tree inflated elsewhere. bind looks up every child by ID in a fixed
 * order and builds the instance only when all of them are found. Otherwise it throws with the
 * resource name of the first absent view. All fields are final and set once, so a binding always
 * reflects the tree it was bound to.
 */
package com.aldafen.ssm.module.ugsc.databinding;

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
import com.aldafen.ssm.module.ugsc.R;

public final class DialogVideoQuestionItemOneLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAuthorMark;

  @NonNull
  public final PorterShapeImageView imgAvatar;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvAuthorLike;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionMark;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which passes views it has already checked are
   * non-null.
   */
  private DialogVideoQuestionItemOneLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAuthorMark, @NonNull PorterShapeImageView imgAvatar,
      @NonNull ImageView imgLike, @NonNull View line, @NonNull TextView tvAnswer,
      @NonNull TextView tvAuthor, @NonNull TextView tvAuthorLike, @NonNull TextView tvLike,
      @NonNull TextView tvQuestion, @NonNull TextView tvQuestionMark, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgAuthorMark = imgAuthorMark;
    this.imgAvatar = imgAvatar;
    this.imgLike = imgLike;
    this.line = line;
    this.tvAnswer = tvAnswer;
    this.tvAuthor = tvAuthor;
    this.tvAuthorLike = tvAuthorLike;
    this.tvLike = tvLike;
    this.tvQuestion = tvQuestion;
    this.tvQuestionMark = tvQuestionMark;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoQuestionItemOneLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a container
    // and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoQuestionItemOneLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent; a given parent only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_video_question_item_one_level, parent, false);
    // A true flag with a null parent fails on addView, so callers must pass a parent whenever they
    // ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoQuestionItemOneLevelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one, e.g. if img_like and tv_time are both missing the message names img_like.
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

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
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

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_mark;
      TextView tvQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionMark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout,
      // even when every ID was found.
      return new DialogVideoQuestionItemOneLevelBinding((ConstraintLayout) rootView, imgAuthorMark,
          imgAvatar, imgLike, line, tvAnswer, tvAuthor, tvAuthorLike, tvLike, tvQuestion,
          tvQuestionMark, tvTime);
    }
    // Reached only by a break out of the labelled block; getResourceName turns the numeric id into
    // its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
