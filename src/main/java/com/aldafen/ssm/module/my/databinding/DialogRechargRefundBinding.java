/*
 * Binds the dialog_recharg_refund layout to five typed fields over a ConstraintLayout root.
 * inflate builds the layout and calls bind, which looks up each id in order. At the first missing
 * id, bind breaks out of its labeled block and throws a NullPointerException that names it.
 * Otherwise it builds the binding with the root cast to ConstraintLayout.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.my.R;

/**
 * 退款弹框
 */
public final class DialogRechargRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * dialogRefundNum is a LinearLayout, and the three dialogRefund TextView fields below are
   * separate views. The names follow the ids, which mix snake_case with camel case, as in
   * dialog_refund_refundAmount.
   */
  @NonNull
  public final LinearLayout dialogRefundNum;

  @NonNull
  public final TextView dialogRefundRefundAmount;

  @NonNull
  public final TextView dialogRefundRefundCoinDeduction;

  @NonNull
  public final TextView dialogRefundTitle;

  /**
   * refunfClose is typed as plain View, so bind accepts any view class under R.id.refunf_close. A
   * click listener can be set without a cast, but widget-specific methods need one.
   */
  @NonNull
  public final View refunfClose;

  private DialogRechargRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dialogRefundNum, @NonNull TextView dialogRefundRefundAmount,
      @NonNull TextView dialogRefundRefundCoinDeduction, @NonNull TextView dialogRefundTitle,
      @NonNull View refunfClose) {
    this.rootView = rootView;
    this.dialogRefundNum = dialogRefundNum;
    this.dialogRefundRefundAmount = dialogRefundRefundAmount;
    this.dialogRefundRefundCoinDeduction = dialogRefundRefundCoinDeduction;
    this.dialogRefundTitle = dialogRefundTitle;
    this.refunfClose = refunfClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.dialog_recharg_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargRefundBinding bind(@NonNull View rootView) {
    // id is updated before every lookup. For example, if dialog_refund_title is missing, the first
    // three lookups pass and the message names that id.
    int id;
    missingId: {
      id = R.id.dialog_refund_num;
      LinearLayout dialogRefundNum = ViewBindings.findChildViewById(rootView, id);
      if (dialogRefundNum == null) {
        break missingId;
      }

      id = R.id.dialog_refund_refundAmount;
      TextView dialogRefundRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (dialogRefundRefundAmount == null) {
        break missingId;
      }

      id = R.id.dialog_refund_refundCoinDeduction;
      TextView dialogRefundRefundCoinDeduction = ViewBindings.findChildViewById(rootView, id);
      if (dialogRefundRefundCoinDeduction == null) {
        break missingId;
      }

      id = R.id.dialog_refund_title;
      TextView dialogRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRefundTitle == null) {
        break missingId;
      }

      id = R.id.refunf_close;
      View refunfClose = ViewBindings.findChildViewById(rootView, id);
      if (refunfClose == null) {
        break missingId;
      }

      return new DialogRechargRefundBinding((ConstraintLayout) rootView, dialogRefundNum,
          dialogRefundRefundAmount, dialogRefundRefundCoinDeduction, dialogRefundTitle,
          refunfClose);
    }
    // Only the first missing id is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
