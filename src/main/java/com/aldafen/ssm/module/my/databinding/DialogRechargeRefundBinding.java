/*
 * Holds typed references to the views of the dialog_recharge_refund layout: an amount input, three
 * text views and the RLinearLayout root. Callers either call inflate, which builds the tree and
 * hands it to bind, or pass an already inflated tree straight to bind. Either way, bind resolves
 * every required child once, and the final fields then stay fixed for the life of the object.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.aldafen.ssm.module.my.R;

public final class DialogRechargeRefundBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final EditText etInputAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvMax;

  private DialogRechargeRefundBinding(@NonNull RLinearLayout rootView,
      @NonNull EditText etInputAmount, @NonNull TextView tvAmount, @NonNull TextView tvApply,
      @NonNull TextView tvMax) {
    this.rootView = rootView;
    this.etInputAmount = etInputAmount;
    this.tvAmount = tvAmount;
    this.tvApply = tvApply;
    this.tvMax = tvMax;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root's layout parameters be built for
    // that parent, and leaves the attachment to the explicit addView below, so bind sees the same
    // tree whether or not it was attached. When attachToParent is true, parent must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_recharge_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeRefundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are tried in a fixed order and id always holds the last one tried, so a break leaves
    // the missing id in place for the error below. For example, if et_input_amount and tv_amount
    // are found but tv_apply is not, the message names tv_apply and tv_max is never looked up.
    missingId: {
      id = R.id.et_input_amount;
      EditText etInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (etInputAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      // The root itself must be an RLinearLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new DialogRechargeRefundBinding((RLinearLayout) rootView, etInputAmount, tvAmount,
          tvApply, tvMax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
