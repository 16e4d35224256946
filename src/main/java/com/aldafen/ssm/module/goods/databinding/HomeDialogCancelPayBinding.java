/*
 * Binds the cancel-payment dialog layout: inflate builds it, and bind finds the two action texts,
 * the divider and the title by ID. bind constructs the holder only if all four exist; otherwise it
 * throws NullPointerException naming the first missing ID.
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

public final class HomeDialogCancelPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both action fields are typed TextView, not Button, so bind accepts any TextView subclass under
   * these IDs.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnContinuePayment;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView tvTitle;

  private HomeDialogCancelPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnContinuePayment, @NonNull View dividerLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinuePayment = btnContinuePayment;
    this.dividerLine = dividerLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogCancelPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogCancelPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is returned and bound; the
    // addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.home_dialog_cancel_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogCancelPayBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID of the view that was not found.
    int id;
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

      // divider_line is read as a bare View, so a view of any class under that ID passes the
      // lookup.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; casting the root to ConstraintLayout throws
      // ClassCastException for a root of any other class.
      return new HomeDialogCancelPayBinding((ConstraintLayout) rootView, btnCancel,
          btnContinuePayment, dividerLine, tvTitle);
    }
    // Example: a layout without btn_continue_payment breaks at that lookup, and the message ends
    // with id/btn_continue_payment; divider_line and tvTitle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
