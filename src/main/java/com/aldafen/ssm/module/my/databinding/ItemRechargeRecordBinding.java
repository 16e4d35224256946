/*
 * Binds the seven child views of the item_recharge_record layout, whose root is a plain
 * ConstraintLayout, to typed fields. inflate creates the view hierarchy and then calls bind, which
 * finds each child by ID in a fixed order. A missing child stops the search and raises
 * NullPointerException; otherwise all seven references go to the private constructor and stay
 * fixed.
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

import com.aldafen.ssm.module.my.R;

public final class ItemRechargeRecordBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, so getRoot and the cast in bind both need the root to be that class or
   * a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llRechargeStatus;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvRechargePrice;

  @NonNull
  public final TextView tvRechargeStatus;

  @NonNull
  public final TextView tvRechargeTime;

  /**
   * Argument order matches the field order and the order of lookups in bind.
   */
  private ItemRechargeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgStatus, @NonNull LinearLayout llRechargeStatus,
      @NonNull TextView tvAccount, @NonNull TextView tvDiamond, @NonNull TextView tvRechargePrice,
      @NonNull TextView tvRechargeStatus, @NonNull TextView tvRechargeTime) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.llRechargeStatus = llRechargeStatus;
    this.tvAccount = tvAccount;
    this.tvDiamond = tvDiamond;
    this.tvRechargePrice = tvRechargePrice;
    this.tvRechargeStatus = tvRechargeStatus;
    this.tvRechargeTime = tvRechargeTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller is responsible for adding the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the returned View is the layout root; with attach true
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_recharge_record, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is assigned to a variable of its field's type. A child with the right ID but a
   * different class fails with ClassCastException rather than the NullPointerException below.
   */
  @NonNull
  public static ItemRechargeRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If img_status and ll_recharge_status resolve but tv_account does not, the break leaves id
    // equal to R.id.tv_account.
    missingId: {
      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.ll_recharge_status;
      LinearLayout llRechargeStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeStatus == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_recharge_price;
      TextView tvRechargePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargePrice == null) {
        break missingId;
      }

      id = R.id.tv_recharge_status;
      TextView tvRechargeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeStatus == null) {
        break missingId;
      }

      id = R.id.tv_recharge_time;
      TextView tvRechargeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTime == null) {
        break missingId;
      }

      // All seven lookups succeeded; only now is rootView cast to ConstraintLayout.
      return new ItemRechargeRecordBinding((ConstraintLayout) rootView, imgStatus, llRechargeStatus,
          tvAccount, tvDiamond, tvRechargePrice, tvRechargeStatus, tvRechargeTime);
    }
    // Resolves the failing ID to its resource name, so the message shows the name rather than the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
