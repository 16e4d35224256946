/*
 * Binds the views of the dialog_buy_video_success_layout layout to typed fields: one close image
 * and two text views. Callers can use inflate, which builds the view tree and passes it to bind,
 * or they can call bind on a tree they already have. bind resolves the three children in a fixed
 * order and casts the root to RLinearLayout, so the layout's root must be of that type. The fields
 * are final references captured once at bind time.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.aldafen.ssm.module.ugsc.R;

public final class DialogBuyVideoSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView llPay;

  @NonNull
  public final TextView tvPaySuccess;

  private DialogBuyVideoSuccessLayoutBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull TextView llPay, @NonNull TextView tvPaySuccess) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.llPay = llPay;
    this.tvPaySuccess = tvPaySuccess;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVideoSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVideoSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attaching is
    // left to the next step. If attachToParent is true and the parent is null, the addView call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_buy_video_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVideoSuccessLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      TextView llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_success;
      TextView tvPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySuccess == null) {
        break missingId;
      }

      // This cast runs only after all three child lookups have succeeded. It throws
      // ClassCastException if the given view is not an RLinearLayout.
      return new DialogBuyVideoSuccessLayoutBinding((RLinearLayout) rootView, ivDialogClose,
          llPay, tvPaySuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
