/*
 * Connects the my_demand_item layout to typed fields: a cover image, a container of operation
 * buttons, and several text views. inflate builds the tree from the layout and may attach it to a
 * parent before passing the root to bind. bind finds each required child by ID in a fixed order
 * and fails fast on the first one absent. On success every public field refers to a view inside
 * the same root.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.share.R;

public final class MyDemandItemBinding implements ViewBinding {
  /**
   * Root of the item tree, returned by getRoot. bind casts its argument to LinearLayoutCompat only
   * after all ten lookups have succeeded.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PorterShapeImageView imageCover;

  /**
   * A container nested under the root and found by ID like the other children. It shares the
   * root's type but is a different view.
   */
  @NonNull
  public final LinearLayoutCompat llOperateButtons;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvInvoice;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MyDemandItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PorterShapeImageView imageCover, @NonNull LinearLayoutCompat llOperateButtons,
      @NonNull AppCompatTextView tvApply, @NonNull AppCompatTextView tvClose,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvInvoice, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.llOperateButtons = llOperateButtons;
    this.tvApply = tvApply;
    this.tvClose = tvClose;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvInvoice = tvInvoice;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDemandItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root gets no layout parameters from a container and
    // stays unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDemandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while still letting parent supply
    // layout parameters. If attachToParent is true, parent must not be null, or addView below
    // throws.
    View root = inflater.inflate(R.layout.my_demand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDemandItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and each one overwrites id before it is tried. If several
    // views are missing, only the first in this sequence is reported.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. It returns null when no match exists.
      id = R.id.imageCover;
      PorterShapeImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.ll_operate_buttons;
      LinearLayoutCompat llOperateButtons = ViewBindings.findChildViewById(rootView, id);
      if (llOperateButtons == null) {
        break missingId;
      }

      id = R.id.tvApply;
      AppCompatTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvInvoice;
      AppCompatTextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views, which upholds the @NonNull
      // contract on every public field.
      return new MyDemandItemBinding((LinearLayoutCompat) rootView, imageCover, llOperateButtons,
          tvApply, tvClose, tvDelete, tvEdit, tvInvoice, tvStatus, tvTime, tvTitle);
    }
    // Builds the message from the resource name of the missing ID and reports it as a
    // NullPointerException rather than leaving a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
