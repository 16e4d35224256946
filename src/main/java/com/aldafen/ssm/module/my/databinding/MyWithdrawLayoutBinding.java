/*
 * Maps the my_withdraw_layout layout onto seven final view fields and a ConstraintLayout root.
 * inflate creates the views and delegates to bind; bind can also wrap a root inflated elsewhere.
 * bind resolves the ids in order and constructs the object only when all seven are present;
 * otherwise it throws, naming the first absent one.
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

import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.my.R;

public final class MyWithdrawLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivWithdrawType;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final RTextView tvToBind;

  @NonNull
  public final TextView tvWithdrawType;

  /**
   * Parameters are positional and three are ImageView, so the order here and in bind's final call
   * must stay aligned for imgArrow, ivCheck and ivWithdrawType to hold the right views.
   */
  private MyWithdrawLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrow, @NonNull ImageView ivCheck, @NonNull ImageView ivWithdrawType,
      @NonNull LinearLayout llBind, @NonNull TextView tvAccount, @NonNull RTextView tvToBind,
      @NonNull TextView tvWithdrawType) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.ivCheck = ivCheck;
    this.ivWithdrawType = ivWithdrawType;
    this.llBind = llBind;
    this.tvAccount = tvAccount;
    this.tvToBind = tvToBind;
    this.tvWithdrawType = tvWithdrawType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and its layout_
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make LayoutParams for it; the false keeps the inflated root
    // as the return value even when attaching follows.
    View root = inflater.inflate(R.layout.my_withdraw_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWithdrawLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break carries the last assigned id out of the block: if only tv_to_bind is missing, five
    // lookups pass and id is R.id.tv_to_bind at the throw.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_type;
      ImageView ivWithdrawType = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawType == null) {
        break missingId;
      }

      id = R.id.ll_bind;
      // The cast to LinearLayout happens on assignment, so a different widget carrying ll_bind
      // throws ClassCastException here.
      LinearLayout llBind = ViewBindings.findChildViewById(rootView, id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_to_bind;
      RTextView tvToBind = ViewBindings.findChildViewById(rootView, id);
      if (tvToBind == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_type;
      TextView tvWithdrawType = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawType == null) {
        break missingId;
      }

      // Reached only after all seven checks pass; the root cast still requires a ConstraintLayout.
      return new MyWithdrawLayoutBinding((ConstraintLayout) rootView, imgArrow, ivCheck,
          ivWithdrawType, llBind, tvAccount, tvToBind, tvWithdrawType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
