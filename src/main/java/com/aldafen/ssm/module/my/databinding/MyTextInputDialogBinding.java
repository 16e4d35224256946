/*
 * Inflates or wraps R.layout.my_text_input_dialog and stores eight of its descendants in public
 * final fields beside the ConstraintLayout root: an EditText, a FrameLayout, two ImageViews, three
 * TextViews and a plain View. inflate defers to bind, which checks each id in turn and calls the
 * private constructor only when all eight were found. Any absent id ends binding with a
 * NullPointerException that names it. All fields are final, so a binding keeps the same view
 * references for as long as it is held.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.my.R;

public final class MyTextInputDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etTextInputDialogContent;

  @NonNull
  public final FrameLayout flTextInputDialogEditor;

  @NonNull
  public final ImageView ivTextInputDialogClear;

  @NonNull
  public final ImageView ivTextInputDialogLogo;

  @NonNull
  public final TextView tvTextInputDialogCancel;

  @NonNull
  public final TextView tvTextInputDialogConfirm;

  @NonNull
  public final TextView tvTextInputDialogTitle;

  /**
   * Declared as a plain View, so any view class under this id satisfies bind; callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View vTextInputDialogButtonDivider;

  /**
   * The argument order matches the field order and the lookup order in bind; swapping two
   * arguments of the same type, such as the two ImageViews, would still compile but would bind the
   * wrong views.
   */
  private MyTextInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etTextInputDialogContent, @NonNull FrameLayout flTextInputDialogEditor,
      @NonNull ImageView ivTextInputDialogClear, @NonNull ImageView ivTextInputDialogLogo,
      @NonNull TextView tvTextInputDialogCancel, @NonNull TextView tvTextInputDialogConfirm,
      @NonNull TextView tvTextInputDialogTitle, @NonNull View vTextInputDialogButtonDivider) {
    this.rootView = rootView;
    this.etTextInputDialogContent = etTextInputDialogContent;
    this.flTextInputDialogEditor = flTextInputDialogEditor;
    this.ivTextInputDialogClear = ivTextInputDialogClear;
    this.ivTextInputDialogLogo = ivTextInputDialogLogo;
    this.tvTextInputDialogCancel = tvTextInputDialogCancel;
    this.tvTextInputDialogConfirm = tvTextInputDialogConfirm;
    this.tvTextInputDialogTitle = tvTextInputDialogTitle;
    this.vTextInputDialogButtonDivider = vTextInputDialogButtonDivider;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTextInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTextInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here supplies layout params for root without adding it; the add happens
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.my_text_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: in a tree missing only tv_text_input_dialog_cancel, the lookups for the EditText, the
   * FrameLayout and both ImageViews succeed, the fifth returns null, and the error names
   * tv_text_input_dialog_cancel.
   */
  @NonNull
  public static MyTextInputDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_text_input_dialog_content;
      EditText etTextInputDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (etTextInputDialogContent == null) {
        break missingId;
      }

      id = R.id.fl_text_input_dialog_editor;
      FrameLayout flTextInputDialogEditor = ViewBindings.findChildViewById(rootView, id);
      if (flTextInputDialogEditor == null) {
        break missingId;
      }

      id = R.id.iv_text_input_dialog_clear;
      ImageView ivTextInputDialogClear = ViewBindings.findChildViewById(rootView, id);
      if (ivTextInputDialogClear == null) {
        break missingId;
      }

      id = R.id.iv_text_input_dialog_logo;
      ImageView ivTextInputDialogLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTextInputDialogLogo == null) {
        break missingId;
      }

      id = R.id.tv_text_input_dialog_cancel;
      TextView tvTextInputDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTextInputDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_text_input_dialog_confirm;
      TextView tvTextInputDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTextInputDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_text_input_dialog_title;
      TextView tvTextInputDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextInputDialogTitle == null) {
        break missingId;
      }

      // This last lookup is typed View, so it matches whatever class the layout uses under this
      // id.
      id = R.id.v_text_input_dialog_button_divider;
      View vTextInputDialogButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTextInputDialogButtonDivider == null) {
        break missingId;
      }

      // Reached only after eight non-null lookups; the cast of rootView to ConstraintLayout is the
      // one check left.
      return new MyTextInputDialogBinding((ConstraintLayout) rootView, etTextInputDialogContent,
          flTextInputDialogEditor, ivTextInputDialogClear, ivTextInputDialogLogo,
          tvTextInputDialogCancel, tvTextInputDialogConfirm, tvTextInputDialogTitle,
          vTextInputDialogButtonDivider);
    }
    // id holds the last value assigned before the break, which is the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
