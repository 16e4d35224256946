/*
 * Holds typed references to the views of the my_user_more_dialog layout so callers reach them
 * without repeated id lookups. The inflate overloads inflate that layout and pass its root to
 * bind, and bind can also be called on a view already inflated from it. bind finds fourteen views
 * below the root by id in a fixed order and hands them, with the root cast to ConstraintLayout, to
 * the private constructor. The first id not found ends the search with a NullPointerException
 * naming it, so no partly filled instance is returned.
 */
package com.aldafen.ssm.module.my.databinding;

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

import com.google.android.material.materialswitch.MaterialSwitch;
import com.aldafen.ssm.module.my.R;

/**
 * Every field is final and assigned once in the private constructor, so instances come only from
 * bind, called directly or through inflate.
 */
public final class MyUserMoreDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and each public view field below are non-null because bind calls the constructor only
   * after all fourteen lookups returned a view.
   */
  @NonNull
  public final View dialogTag;

  @NonNull
  public final View dividerBlackForever;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutBlack;

  @NonNull
  public final LinearLayout layoutBlockGroup;

  @NonNull
  public final LinearLayout layoutForever;

  /**
   * Declared as MaterialSwitch, so the view with id switch_black must be that type or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialSwitch switchBlack;

  @NonNull
  public final MaterialSwitch switchForever;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvForever;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSsmId;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the arguments as given, without checks, in the order bind finds them, because bind has
   * already ruled out nulls.
   */
  private MyUserMoreDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View dialogTag,
      @NonNull View dividerBlackForever, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutBlack, @NonNull LinearLayout layoutBlockGroup,
      @NonNull LinearLayout layoutForever, @NonNull MaterialSwitch switchBlack,
      @NonNull MaterialSwitch switchForever, @NonNull TextView tvBlack, @NonNull TextView tvForever,
      @NonNull TextView tvRemark, @NonNull TextView tvReport, @NonNull TextView tvSsmId,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogTag = dialogTag;
    this.dividerBlackForever = dividerBlackForever;
    this.ivClose = ivClose;
    this.layoutBlack = layoutBlack;
    this.layoutBlockGroup = layoutBlockGroup;
    this.layoutForever = layoutForever;
    this.switchBlack = switchBlack;
    this.switchForever = switchForever;
    this.tvBlack = tvBlack;
    this.tvForever = tvForever;
    this.tvRemark = tvRemark;
    this.tvReport = tvReport;
    this.tvSsmId = tvSsmId;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyUserMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params, and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyUserMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching so that inflate returns the layout's own root, not the
    // parent, for bind to use; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.my_user_more_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyUserMoreDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of this labelled block to the error path after it, and reaching
    // the return inside means all fourteen views were found.
    missingId: {
      // Lookups stop at the first miss, so if both tv_black and tv_title were absent, only
      // tv_black would be named.
      id = R.id.dialog_tag;
      View dialogTag = ViewBindings.findChildViewById(rootView, id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.divider_black_forever;
      View dividerBlackForever = ViewBindings.findChildViewById(rootView, id);
      if (dividerBlackForever == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_black;
      LinearLayout layoutBlack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlack == null) {
        break missingId;
      }

      id = R.id.layout_block_group;
      LinearLayout layoutBlockGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlockGroup == null) {
        break missingId;
      }

      id = R.id.layout_forever;
      LinearLayout layoutForever = ViewBindings.findChildViewById(rootView, id);
      if (layoutForever == null) {
        break missingId;
      }

      id = R.id.switch_black;
      MaterialSwitch switchBlack = ViewBindings.findChildViewById(rootView, id);
      if (switchBlack == null) {
        break missingId;
      }

      id = R.id.switch_forever;
      MaterialSwitch switchForever = ViewBindings.findChildViewById(rootView, id);
      if (switchForever == null) {
        break missingId;
      }

      id = R.id.tv_black;
      TextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_forever;
      TextView tvForever = ViewBindings.findChildViewById(rootView, id);
      if (tvForever == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_ssm_id;
      TextView tvSsmId = ViewBindings.findChildViewById(rootView, id);
      if (tvSsmId == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has passed.
      return new MyUserMoreDialogBinding((ConstraintLayout) rootView, dialogTag,
          dividerBlackForever, ivClose, layoutBlack, layoutBlockGroup, layoutForever, switchBlack,
          switchForever, tvBlack, tvForever, tvRemark, tvReport, tvSsmId, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so a miss on tv_forever gives a message
    // ending in id/tv_forever.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
