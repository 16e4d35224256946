/*
 * Binds the two-level question item layout, resolving twenty-one child views once and exposing
 * them as final public fields. Among them are three nested ConstraintLayouts and five imgUser
 * image views. inflate builds the view tree from the layout resource and passes its root to bind;
 * bind can also be called alone on a tree inflated elsewhere. bind looks up each ID in a fixed
 * order and constructs the object only if every view exists. Otherwise it throws an exception
 * naming the first absent one. getRoot returns the top ConstraintLayout under which the lookups
 * were made.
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

public final class DialogVideoQuestionItemTwoLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnswerUser;

  @NonNull
  public final ConstraintLayout clExpand;

  @NonNull
  public final ConstraintLayout clQuestion;

  @NonNull
  public final ImageView imgAuthorMark;

  @NonNull
  public final PorterShapeImageView imgAvatar;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgUser0;

  @NonNull
  public final ImageView imgUser00;

  @NonNull
  public final ImageView imgUser1;

  @NonNull
  public final ImageView imgUser10;

  @NonNull
  public final ImageView imgUser2;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvAuthorLike;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvExpandNum;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the root plus every child in field order; only bind calls it, after all twenty-one
   * lookups succeed.
   */
  private DialogVideoQuestionItemTwoLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnswerUser, @NonNull ConstraintLayout clExpand,
      @NonNull ConstraintLayout clQuestion, @NonNull ImageView imgAuthorMark,
      @NonNull PorterShapeImageView imgAvatar, @NonNull ImageView imgExpand,
      @NonNull ImageView imgLike, @NonNull ImageView imgUser0, @NonNull ImageView imgUser00,
      @NonNull ImageView imgUser1, @NonNull ImageView imgUser10, @NonNull ImageView imgUser2,
      @NonNull TextView tvAuthor, @NonNull TextView tvAuthorLike, @NonNull TextView tvDel,
      @NonNull TextView tvExpand, @NonNull TextView tvExpandNum, @NonNull TextView tvLike,
      @NonNull TextView tvLine, @NonNull TextView tvQuestion, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clAnswerUser = clAnswerUser;
    this.clExpand = clExpand;
    this.clQuestion = clQuestion;
    this.imgAuthorMark = imgAuthorMark;
    this.imgAvatar = imgAvatar;
    this.imgExpand = imgExpand;
    this.imgLike = imgLike;
    this.imgUser0 = imgUser0;
    this.imgUser00 = imgUser00;
    this.imgUser1 = imgUser1;
    this.imgUser10 = imgUser10;
    this.imgUser2 = imgUser2;
    this.tvAuthor = tvAuthor;
    this.tvAuthorLike = tvAuthorLike;
    this.tvDel = tvDel;
    this.tvExpand = tvExpand;
    this.tvExpandNum = tvExpandNum;
    this.tvLike = tvLike;
    this.tvLine = tvLine;
    this.tvQuestion = tvQuestion;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoQuestionItemTwoLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoQuestionItemTwoLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; the parent, if any,
    // only supplies layout params, and adding happens in the next step.
    View root = inflater.inflate(R.layout.dialog_video_question_item_two_level, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even on freshly inflated views, so a layout that has lost any of these IDs fails
    // right here at inflation time.
    return bind(root);
  }

  @NonNull
  public static DialogVideoQuestionItemTwoLevelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, on a break, id holds exactly the view that
      // was not found; the order also decides which ID is reported when several are missing.
      id = R.id.cl_answer_user;
      ConstraintLayout clAnswerUser = ViewBindings.findChildViewById(rootView, id);
      if (clAnswerUser == null) {
        break missingId;
      }

      id = R.id.cl_expand;
      ConstraintLayout clExpand = ViewBindings.findChildViewById(rootView, id);
      if (clExpand == null) {
        break missingId;
      }

      id = R.id.cl_question;
      ConstraintLayout clQuestion = ViewBindings.findChildViewById(rootView, id);
      if (clQuestion == null) {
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

      // The five imgUser views are looked up and stored independently, and each is required:
      // hiding one in the layout leaves bind working, but removing its ID makes bind throw.
      id = R.id.img_user0;
      ImageView imgUser0 = ViewBindings.findChildViewById(rootView, id);
      if (imgUser0 == null) {
        break missingId;
      }

      id = R.id.img_user00;
      ImageView imgUser00 = ViewBindings.findChildViewById(rootView, id);
      if (imgUser00 == null) {
        break missingId;
      }

      id = R.id.img_user1;
      ImageView imgUser1 = ViewBindings.findChildViewById(rootView, id);
      if (imgUser1 == null) {
        break missingId;
      }

      id = R.id.img_user10;
      ImageView imgUser10 = ViewBindings.findChildViewById(rootView, id);
      if (imgUser10 == null) {
        break missingId;
      }

      id = R.id.img_user2;
      ImageView imgUser2 = ViewBindings.findChildViewById(rootView, id);
      if (imgUser2 == null) {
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

      id = R.id.tv_expand_num;
      TextView tvExpandNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandNum == null) {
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

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout; any other root type throws
      // ClassCastException here even if all IDs were found.
      return new DialogVideoQuestionItemTwoLevelBinding((ConstraintLayout) rootView, clAnswerUser,
          clExpand, clQuestion, imgAuthorMark, imgAvatar, imgExpand, imgLike, imgUser0, imgUser00,
          imgUser1, imgUser10, imgUser2, tvAuthor, tvAuthorLike, tvDel, tvExpand, tvExpandNum,
          tvLike, tvLine, tvQuestion, tvTime);
    }
    // Reached only by a break out of the labelled block; getResourceName turns the numeric id into
    // a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
