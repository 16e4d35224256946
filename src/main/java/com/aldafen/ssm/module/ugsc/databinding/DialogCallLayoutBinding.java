/*
 * Binds the views of dialog_call_layout to final fields of one binding object: a CustomHeadView, a
 * close image, a content LinearLayout and three text views. inflate builds the tree detached from
 * any parent, adds it to the parent if asked, and then calls bind. bind finds each child in
 * declaration order and stops at the first one that is missing. The root must be a RelativeLayout,
 * and it is exposed twice, through getRoot() and as llRoot.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.CustomHeadView;
import com.aldafen.ssm.module.ugsc.R;

public final class DialogCallLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomHeadView chHead;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  /**
   * This is the same object as rootView. It is taken from the root itself rather than looked up,
   * so bind can never report it as the missing view.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final TextView specialEffectTitleTv;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisagree;

  private DialogCallLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomHeadView chHead, @NonNull ImageView ivClose, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout llRoot, @NonNull TextView specialEffectTitleTv,
      @NonNull TextView tvAgree, @NonNull TextView tvDisagree) {
    this.rootView = rootView;
    this.chHead = chHead;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llRoot = llRoot;
    this.specialEffectTitleTv = specialEffectTitleTv;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while the add below
    // stays explicit. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_call_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id still names the view that failed.
      // For example, if ch_head is found but iv_close is missing, the message names iv_close and
      // the four remaining lookups never run.
      id = R.id.ch_head;
      CustomHeadView chHead = ViewBindings.findChildViewById(rootView, id);
      if (chHead == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // This cast runs before the last three lookups. A root of the wrong type therefore throws
      // ClassCastException even when those views are also missing.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.special_effect_title_tv;
      TextView specialEffectTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (specialEffectTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      return new DialogCallLayoutBinding((RelativeLayout) rootView, chHead, ivClose, llContent,
          llRoot, specialEffectTitleTv, tvAgree, tvDisagree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
