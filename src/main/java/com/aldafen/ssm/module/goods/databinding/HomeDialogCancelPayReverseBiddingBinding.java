/*
 * Gives typed, non-null references to the required views of the
 * home_dialog_cancel_pay_reverse_bidding layout: four TextViews and a plain View under a
 * ConstraintLayout root. Either inflate overload builds the view tree and passes it to bind. bind
 * looks each child up by id in a fixed order and returns a filled holder, or throws naming the
 * first id it could not find. The root itself is kept apart and is reached through getRoot.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;

public final class HomeDialogCancelPayReverseBiddingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnContinuePayment;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to create an instance, and every field has already been
   * checked non-null by then.
   */
  private HomeDialogCancelPayReverseBiddingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnContinuePayment,
      @NonNull View dividerLine, @NonNull TextView msg, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinuePayment = btnContinuePayment;
    this.dividerLine = dividerLine;
    this.msg = msg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogCancelPayReverseBiddingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogCancelPayReverseBiddingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root by hand; the parent still supplies layout
    // params. Passing attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_dialog_cancel_pay_reverse_bidding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogCancelPayReverseBiddingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw after the block can name the one that
    // failed.
    int id;
    // Each lookup that returns null breaks out of this block to the throw below; only the path
    // where all five are found returns from inside it.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_continue_payment;
      TextView btnContinuePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuePayment == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new HomeDialogCancelPayReverseBiddingBinding((ConstraintLayout) rootView, btnCancel,
          btnContinuePayment, dividerLine, msg, title);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
