/*
 * Binds the dialog_large_amount_deposit layout, a ConstraintLayout with a prohibit image, title,
 * description, and auth and cancel texts, to public final fields. inflate builds the tree from the
 * layout resource and optionally attaches it. bind then checks each required child and only
 * afterwards calls the private constructor, which is the only way to obtain an instance.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class DialogLargeAmountDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgProhibit;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogLargeAmountDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgProhibit, @NonNull TextView tvAuth, @NonNull TextView tvCancel,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgProhibit = imgProhibit;
    this.tvAuth = tvAuth;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLargeAmountDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLargeAmountDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root pick up parent-matched layout
    // params without being added yet.
    View root = inflater.inflate(R.layout.dialog_large_amount_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLargeAmountDepositBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup in this block either assigns its local or breaks out, so the return at its end
    // is reached only when all five views exist.
    missingId: {
      id = R.id.img_prohibit;
      ImageView imgProhibit = ViewBindings.findChildViewById(rootView, id);
      if (imgProhibit == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLargeAmountDepositBinding((ConstraintLayout) rootView, imgProhibit, tvAuth,
          tvCancel, tvDesc, tvTitle);
    }
    // Reached only through a break; id holds the last ID set, which is the one whose lookup
    // returned null, and its name goes into a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
