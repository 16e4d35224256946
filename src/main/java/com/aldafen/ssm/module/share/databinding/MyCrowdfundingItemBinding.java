/*
 * Binds my_crowdfunding_item to typed final fields: a LinearLayoutCompat with a
 * PorterShapeImageView cover, a container of operation views and several text views. Either
 * inflate overload produces the view and hands it to bind. bind looks up the ten children in
 * declaration order and builds the binding only if all are present. The first child not found ends
 * the lookup and its resource name goes into a NullPointerException, so a layout missing several
 * children reports only the earliest in this order.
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

/**
 * A view Binding object class for the layout file {@code my_crowdfunding_item.xml}.
 */
public final class MyCrowdfundingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by ID like the others, so the layout's imageCover entry must be a PorterShapeImageView
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final PorterShapeImageView imageCover;

  @NonNull
  public final LinearLayoutCompat llOperateButtons;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvApply2;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes ten child references plus the root. Only bind calls this, after every lookup succeeded.
   */
  private MyCrowdfundingItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PorterShapeImageView imageCover, @NonNull LinearLayoutCompat llOperateButtons,
      @NonNull AppCompatTextView tvApply, @NonNull AppCompatTextView tvApply2,
      @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvEdit, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.llOperateButtons = llOperateButtons;
    this.tvApply = tvApply;
    this.tvApply2 = tvApply2;
    this.tvClose = tvClose;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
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
  public static MyCrowdfundingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's own layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCrowdfundingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below instead of by the inflater, so passing true with
    // a null parent throws.
    View root = inflater.inflate(R.layout.my_crowdfunding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCrowdfundingItemBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup. For example, if tvApply is present but tvApply2 is
    // missing, id is R.id.tvApply2 when the block is left.
    int id;
    // Each break jumps past the constructor call to the error path after this block.
    missingId: {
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

      id = R.id.tvApply2;
      AppCompatTextView tvApply2 = ViewBindings.findChildViewById(rootView, id);
      if (tvApply2 == null) {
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

      // Reached only when all ten lookups succeeded. The cast throws a ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new MyCrowdfundingItemBinding((LinearLayoutCompat) rootView, imageCover,
          llOperateButtons, tvApply, tvApply2, tvClose, tvDelete, tvEdit, tvStatus, tvTime, tvTitle);
    }
    // getResourceName gives the textual name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
