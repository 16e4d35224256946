/*
 * Binds the goods_dialog_cancel_pay layout: a ConstraintLayout root with a title text and two
 * button texts, one to cancel and one to continue paying. bind looks up the three views in order
 * and throws NullPointerException for the first missing one.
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

public final class GoodsDialogCancelPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the lookup is done here; nothing in this binding sets the title's text.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnContinuePayment;

  private GoodsDialogCancelPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull TextView btnCancel, @NonNull TextView btnContinuePayment) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnCancel = btnCancel;
    this.btnContinuePayment = btnContinuePayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDialogCancelPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the result is detached and its XML layout params
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDialogCancelPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_dialog_cancel_pay, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDialogCancelPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when tvTitle was found; each check guards all the lookups after it.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinuePayment;
      TextView btnContinuePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuePayment == null) {
        break missingId;
      }

      return new GoodsDialogCancelPayBinding((ConstraintLayout) rootView, tvTitle, btnCancel, btnContinuePayment);
    }
    // Example: if only btnContinuePayment is missing, execution arrives here with id equal to
    // R.id.btnContinuePayment, and the message ends in id/btnContinuePayment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
