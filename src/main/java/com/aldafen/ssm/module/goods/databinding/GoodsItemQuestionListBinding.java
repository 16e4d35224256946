/*
 * Binds a question list item whose ConstraintLayout root holds eleven required descendants. These
 * include a Barrier and a Group, which are ConstraintLayout helper views, along with an avatar, an
 * icon, text views and a line view. inflate loads the layout and passes its root to bind. bind
 * resolves every id in a fixed order and either constructs the holder or throws with the first
 * missing id's resource name. Callers reach the views only through the final fields and getRoot.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.goods.R;

public final class GoodsItemQuestionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a View subclass carrying its own id, so it must exist in the layout like any
   * visible widget or bind fails.
   */
  @NonNull
  public final Barrier barrierContentBottom;

  /**
   * The Group is also looked up as a required view; bind has no optional entries, so removing it
   * from the layout breaks binding.
   */
  @NonNull
  public final Group groupAnswer;

  @NonNull
  public final PorterDuffImageView ivAvatar;

  @NonNull
  public final ImageView ivQuestionIcon;

  @NonNull
  public final TextView tvAnswerContent;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNoAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvUserTag;

  @NonNull
  public final View viewLine;

  private GoodsItemQuestionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierContentBottom, @NonNull Group groupAnswer,
      @NonNull PorterDuffImageView ivAvatar, @NonNull ImageView ivQuestionIcon,
      @NonNull TextView tvAnswerContent, @NonNull TextView tvExpand, @NonNull TextView tvNick,
      @NonNull TextView tvNoAnswer, @NonNull TextView tvQuestion, @NonNull TextView tvUserTag,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrierContentBottom = barrierContentBottom;
    this.groupAnswer = groupAnswer;
    this.ivAvatar = ivAvatar;
    this.ivQuestionIcon = ivQuestionIcon;
    this.tvAnswerContent = tvAnswerContent;
    this.tvExpand = tvExpand;
    this.tvNick = tvNick;
    this.tvNoAnswer = tvNoAnswer;
    this.tvQuestion = tvQuestion;
    this.tvUserTag = tvUserTag;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so root is the item's top view. If attachToParent is true, addView runs
    // on parent, which must therefore be non-null.
    View root = inflater.inflate(R.layout.goods_item_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemQuestionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The two helpers are checked first, then the widgets. A layout missing both groupAnswer and
    // tvNick reports groupAnswer, since the break happens at the earlier check.
    missingId: {
      // A view with this id that is not a Barrier triggers a ClassCastException at assignment, not
      // the missing-view exception.
      id = R.id.barrierContentBottom;
      Barrier barrierContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierContentBottom == null) {
        break missingId;
      }

      id = R.id.groupAnswer;
      Group groupAnswer = ViewBindings.findChildViewById(rootView, id);
      if (groupAnswer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      PorterDuffImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivQuestionIcon;
      ImageView ivQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionIcon == null) {
        break missingId;
      }

      id = R.id.tvAnswerContent;
      TextView tvAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerContent == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvNoAnswer;
      TextView tvNoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvUserTag;
      TextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // viewLine is typed as a plain View, so any widget class with this id is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new GoodsItemQuestionListBinding((ConstraintLayout) rootView, barrierContentBottom,
          groupAnswer, ivAvatar, ivQuestionIcon, tvAnswerContent, tvExpand, tvNick, tvNoAnswer,
          tvQuestion, tvUserTag, viewLine);
    }
    // getResourceName converts the failing numeric id into a full resource name so the exception
    // message identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
