/*
 * Holds the views of the goods_dialog_question_answer_report_action layout as typed fields, with a
 * ConstraintLayout as the root. inflate builds the layout and calls bind, and bind can also be
 * used on a view inflated elsewhere. bind looks up seven children in order and throws on the first
 * missing one, so an instance always has every field set.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;

/**
 * Immutable after construction; the private constructor is reachable only through bind, which
 * supplies non-null views.
 */
public final class GoodsDialogQuestionAnswerReportActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dialogTag;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClose;

  /**
   * A ConstraintLayout nested inside the ConstraintLayout root; it is found by its own id, which
   * is separate from getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutReport;

  /**
   * The three text fields are AppCompatTextView, so callers can use its API on them without a
   * cast.
   */
  @NonNull
  public final AppCompatTextView tvAnswerUser;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final AppCompatTextView tvTitle;

  private GoodsDialogQuestionAnswerReportActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dialogTag, @NonNull ImageView ivArrow, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layoutReport, @NonNull AppCompatTextView tvAnswerUser,
      @NonNull AppCompatTextView tvReport, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.dialogTag = dialogTag;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.layoutReport = layoutReport;
    this.tvAnswerUser = tvAnswerUser;
    this.tvReport = tvReport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDialogQuestionAnswerReportActionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDialogQuestionAnswerReportActionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so its return value is the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.goods_dialog_question_answer_report_action, parent, false
    );
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDialogQuestionAnswerReportActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break from this block leaves it naming the view that
    // was not found, for example R.id.layoutReport if only the first three lookups succeed.
    missingId: {
      id = R.id.dialogTag;
      View dialogTag = ViewBindings.findChildViewById(rootView, id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutReport;
      ConstraintLayout layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }

      id = R.id.tvAnswerUser;
      AppCompatTextView tvAnswerUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerUser == null) {
        break missingId;
      }

      id = R.id.tvReport;
      AppCompatTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a non-ConstraintLayout root throws
      // ClassCastException instead of the missing-view error.
      return new GoodsDialogQuestionAnswerReportActionBinding((ConstraintLayout) rootView, dialogTag,
          ivArrow, ivClose, layoutReport, tvAnswerUser, tvReport, tvTitle);
    }
    // getResourceName can throw Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
