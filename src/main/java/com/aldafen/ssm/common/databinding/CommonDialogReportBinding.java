/*
 * Wraps the report dialog layout in a binding that holds its ConstraintLayout root and five
 * required children. inflate builds the tree from common_dialog_report, may add it to a parent,
 * and hands it to bind. bind resolves the children in a fixed order and fails fast with the name
 * of the first one that is absent. All fields are final, so a binding keeps the views found at
 * bind time.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class CommonDialogReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dialogTag;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatTextView mySelectConfirm;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private CommonDialogReportBinding(@NonNull ConstraintLayout rootView, @NonNull View dialogTag,
      @NonNull ImageView ivClose, @NonNull AppCompatTextView mySelectConfirm,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.dialogTag = dialogTag;
    this.ivClose = ivClose;
    this.mySelectConfirm = mySelectConfirm;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_report, parent, false);
    // attachToParent true needs a non-null parent. The one-argument inflate passes false, so its
    // null parent is never dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.dialogTag;
      View dialogTag = ViewBindings.findChildViewById(rootView, id);
      if (dialogTag == null) {
        break missingId;
      }

      // If dialogTag is present but iv_close and rv_list are both absent, the block is left at
      // iv_close, because it is checked first. rv_list is never looked up, and only iv_close is
      // named in the exception.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.my_select_confirm;
      AppCompatTextView mySelectConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mySelectConfirm == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonDialogReportBinding((ConstraintLayout) rootView, dialogTag, ivClose,
          mySelectConfirm, rvList, tvTitle);
    }
    // getResourceName returns the full package:type/entry name for the id. The message then
    // identifies the exact resource the layout lacks, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
