/*
 * Binds the goods_layout_question_detail_header layout, a ConstraintLayout with six children, to
 * typed fields: an avatar PorterDuffImageView, an icon ImageView, three TextViews and a plain View
 * named viewLine. The inflate overloads produce the view tree and pass it to bind. bind looks each
 * child up in field order and throws on the first one it cannot find, so a returned binding has
 * every field set.
 */
package com.aldafen.ssm.module.goods.databinding;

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

import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.goods.R;

public final class GoodsLayoutQuestionDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PorterDuffImageView ivAvatar;

  @NonNull
  public final ImageView ivQuestionIcon;

  @NonNull
  public final TextView tvNickTime;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final View viewLine;

  private GoodsLayoutQuestionDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterDuffImageView ivAvatar, @NonNull ImageView ivQuestionIcon,
      @NonNull TextView tvNickTime, @NonNull TextView tvQuestion, @NonNull TextView tvReport,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivQuestionIcon = ivQuestionIcon;
    this.tvNickTime = tvNickTime;
    this.tvQuestion = tvQuestion;
    this.tvReport = tvReport;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutQuestionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the parent can provide layout params, then attaches with addView only
   * when attachToParent is true. That call needs a non-null parent.
   */
  @NonNull
  public static GoodsLayoutQuestionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_layout_question_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutQuestionDetailHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id left at the missing child, so the
    // constructor is reached only after all six succeed.
    missingId: {
      id = R.id.ivAvatar;
      // The view found under ivAvatar must be a PorterDuffImageView; another type throws
      // ClassCastException on this assignment.
      PorterDuffImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivQuestionIcon;
      ImageView ivQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionIcon == null) {
        break missingId;
      }

      id = R.id.tvNickTime;
      TextView tvNickTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNickTime == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Typed only as View, so any kind of view with this id satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new GoodsLayoutQuestionDetailHeaderBinding((ConstraintLayout) rootView, ivAvatar,
          ivQuestionIcon, tvNickTime, tvQuestion, tvReport, viewLine);
    }
    // Example: if tvQuestion is absent, the three lookups before it have succeeded, the ones for
    // tvReport and viewLine are skipped, and the message names only tvQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
