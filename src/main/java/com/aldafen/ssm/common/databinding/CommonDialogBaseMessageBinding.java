/*
 * Provides typed access to the message dialog layout, whose root is an RLinearLayout. bind finds
 * five children by id: a bottom LinearLayout, cancel and confirm RTextViews, a line view and a
 * title. inflate loads R.layout.common_dialog_base_message without letting the inflater attach it,
 * then hands the root to bind. bind either builds the instance through the private constructor or
 * throws a NullPointerException naming the first missing id.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.R;

public final class CommonDialogBaseMessageBinding implements ViewBinding {
  /**
   * Declared as RLinearLayout, so getRoot returns that type; bind's cast requires the layout root
   * to be one.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final LinearLayout commonDialogBaseMessageBottom;

  @NonNull
  public final RTextView commonDialogBaseMessageCancel;

  @NonNull
  public final RTextView commonDialogBaseMessageConfirm;

  /**
   * Plain View, so whatever view class the layout places under this id is accepted.
   */
  @NonNull
  public final View commonDialogBaseMessageLine;

  @NonNull
  public final TextView commonDialogBaseMessageTitle;

  /**
   * Private; bind is the only caller and guarantees every argument is non-null.
   */
  private CommonDialogBaseMessageBinding(@NonNull RLinearLayout rootView,
      @NonNull LinearLayout commonDialogBaseMessageBottom,
      @NonNull RTextView commonDialogBaseMessageCancel,
      @NonNull RTextView commonDialogBaseMessageConfirm, @NonNull View commonDialogBaseMessageLine,
      @NonNull TextView commonDialogBaseMessageTitle) {
    this.rootView = rootView;
    this.commonDialogBaseMessageBottom = commonDialogBaseMessageBottom;
    this.commonDialogBaseMessageCancel = commonDialogBaseMessageCancel;
    this.commonDialogBaseMessageConfirm = commonDialogBaseMessageConfirm;
    this.commonDialogBaseMessageLine = commonDialogBaseMessageLine;
    this.commonDialogBaseMessageTitle = commonDialogBaseMessageTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBaseMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBaseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout's own root rather than the parent, so
    // bind sees the expected children.
    View root = inflater.inflate(R.layout.common_dialog_base_message, parent, false);
    // A true flag with a null parent would call addView on null, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up among rootView's descendants in the order bottom, cancel, confirm, line,
   * title; the first one missing is the one reported.
   */
  @NonNull
  public static CommonDialogBaseMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the error path, with id still holding the failed
    // lookup's value.
    missingId: {
      id = R.id.common_dialog_base_message_bottom;
      LinearLayout commonDialogBaseMessageBottom = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogBaseMessageBottom == null) {
        break missingId;
      }

      id = R.id.common_dialog_base_message_cancel;
      RTextView commonDialogBaseMessageCancel = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogBaseMessageCancel == null) {
        break missingId;
      }

      id = R.id.common_dialog_base_message_confirm;
      RTextView commonDialogBaseMessageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogBaseMessageConfirm == null) {
        break missingId;
      }

      id = R.id.common_dialog_base_message_line;
      View commonDialogBaseMessageLine = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogBaseMessageLine == null) {
        break missingId;
      }

      id = R.id.common_dialog_base_message_title;
      TextView commonDialogBaseMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogBaseMessageTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an RLinearLayout, even when every
      // child was found.
      return new CommonDialogBaseMessageBinding((RLinearLayout) rootView,
          commonDialogBaseMessageBottom, commonDialogBaseMessageCancel,
          commonDialogBaseMessageConfirm, commonDialogBaseMessageLine, commonDialogBaseMessageTitle);
    }
    // Resolves the failing id to its package:type/entry name so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
