/*
 * Binds the select dialog layout, whose root is an RLinearLayout, to a cancel view and two option
 * views. inflate builds the tree from common_dialog_select_layout and passes it to bind. bind
 * checks tv_cancel, tv_select0 and tv_select1 in that order and returns a binding only when all
 * three exist.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.R;

public final class CommonDialogSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView tvCancel;

  /**
   * Declared as a plain TextView, unlike its two RTextView siblings. The lookup is generic, so if
   * the layout element's type does not match the declared type, a ClassCastException is raised at
   * the assignment in bind.
   */
  @NonNull
  public final TextView tvSelect0;

  @NonNull
  public final RTextView tvSelect1;

  private CommonDialogSelectLayoutBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView tvCancel, @NonNull TextView tvSelect0, @NonNull RTextView tvSelect1) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSelect0 = tvSelect0;
    this.tvSelect1 = tvSelect1;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build the root's layout
    // params. Callers that need those params should use the three-argument form with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogSelectLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select0;
      TextView tvSelect0 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect0 == null) {
        break missingId;
      }

      id = R.id.tv_select1;
      RTextView tvSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be an RLinearLayout. A layout with any other root
      // type fails here, even when all three children were found.
      return new CommonDialogSelectLayoutBinding((RLinearLayout) rootView, tvCancel, tvSelect0,
          tvSelect1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
