/*
 * Binds the views of the dialog_video_question layout into public final fields, among them a
 * CustomRecycleView held as rv. The inflate overloads inflate the layout and pass it to bind. bind
 * casts the root to ConstraintLayout, then looks up nine child ids in order. It throws with the
 * first missing one's resource name before any instance is built.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.CustomRecycleView;
import com.aldafen.ssm.module.ugsc.R;

public final class DialogVideoQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root, not from an id.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPen;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final CustomRecycleView rv;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine0;

  @NonNull
  public final View vLine1;

  /**
   * Only stores references. Callers cannot reach it, so every instance comes from bind with all
   * views present.
   */
  private DialogVideoQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView imgClose, @NonNull ImageView imgPen,
      @NonNull LinearLayout llInput, @NonNull CustomRecycleView rv, @NonNull TextView tvEmpty,
      @NonNull TextView tvInput, @NonNull TextView tvTitle, @NonNull View vLine0,
      @NonNull View vLine1) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imgClose = imgClose;
    this.imgPen = imgPen;
    this.llInput = llInput;
    this.rv = rv;
    this.tvEmpty = tvEmpty;
    this.tvInput = tvInput;
    this.tvTitle = tvTitle;
    this.vLine0 = vLine0;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done by the following addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out of this block lead to the throw. Lookups go in the order below, so with both
    // tv_empty and v_line1 absent only tv_empty is reported.
    missingId: {
      // The root cast comes first, before id is ever set, so clContainer needs no null check. A
      // wrong root type fails with a ClassCastException rather than with the missing-id message.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_pen;
      ImageView imgPen = ViewBindings.findChildViewById(rootView, id);
      if (imgPen == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rv;
      // The generic lookup returns the view already typed to the target variable, so a view with
      // this id but of another type would fail with a ClassCastException rather than coming back
      // null.
      CustomRecycleView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line0;
      View vLine0 = ViewBindings.findChildViewById(rootView, id);
      if (vLine0 == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      return new DialogVideoQuestionBinding((ConstraintLayout) rootView, clContainer, imgClose,
          imgPen, llInput, rv, tvEmpty, tvInput, tvTitle, vLine0, vLine1);
    }
    // Resolves the id of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
