/*
 * Binds the pay-success screen layout: inflate builds R.layout.goods_activity_pay_success and
 * hands it to bind, which finds four views by id under the root and takes the root itself as main.
 * bind throws on the first id it cannot find, so every field of an instance is non-null.
 */
package com.aldafen.ssm.module.goods.databinding;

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

import com.aldafen.ssm.module.goods.R;

public final class GoodsActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Same object as rootView; bind takes it from the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvPaySuccess;

  private GoodsActivityPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnSure, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout main, @NonNull TextView tvPaySuccess) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSure = btnSure;
    this.ivLogo = ivLogo;
    this.main = main;
    this.tvPaySuccess = tvPaySuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_activity_pay_success, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityPaySuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // No lookup here: the root is cast and used as main, so a wrong root type throws
      // ClassCastException instead of the missing-id error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_pay_success;
      TextView tvPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySuccess == null) {
        break missingId;
      }

      return new GoodsActivityPaySuccessBinding((ConstraintLayout) rootView, btnBack, btnSure,
          ivLogo, main, tvPaySuccess);
    }
    // Only the first missing id in lookup order is named, e.g. if btn_sure and tv_pay_success are
    // both absent the message names btn_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
