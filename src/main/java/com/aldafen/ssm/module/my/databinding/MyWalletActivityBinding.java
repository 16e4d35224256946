/*
 * Gives typed, final references to the twelve child views of the my_wallet_activity layout plus
 * its ConstraintLayout root. Both inflate overloads end in bind, and bind can also be called on a
 * root view inflated some other way. bind looks the ids up in a fixed order and creates the object
 * only after every lookup succeeds, so an instance never holds a null field. After construction
 * nothing is reassigned, and getRoot returns the same top view the lookups searched beneath.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.my.R;

/**
 * Implementing ViewBinding lets this object be handled through that interface; getRoot overrides
 * it with the narrower ConstraintLayout return type.
 */
public final class MyWalletActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDiamondIcon;

  @NonNull
  public final TextView ivGoReal;

  @NonNull
  public final RConstraintLayout ivTopBg;

  @NonNull
  public final TitleBar mySettingTitleBar;

  @NonNull
  public final RecyclerView rvExpend;

  @NonNull
  public final RecyclerView rvIncome;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvExpend;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final RTextView tvRecharge;

  @NonNull
  public final TextView tvRechargeNum;

  @NonNull
  public final TextView tvWalletDiamond;

  /**
   * Private, so an instance can only come from bind, after all twelve views have been found.
   */
  private MyWalletActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDiamondIcon, @NonNull TextView ivGoReal,
      @NonNull RConstraintLayout ivTopBg, @NonNull TitleBar mySettingTitleBar,
      @NonNull RecyclerView rvExpend, @NonNull RecyclerView rvIncome, @NonNull TextView tvDiamond,
      @NonNull TextView tvExpend, @NonNull TextView tvIncome, @NonNull RTextView tvRecharge,
      @NonNull TextView tvRechargeNum, @NonNull TextView tvWalletDiamond) {
    this.rootView = rootView;
    this.ivDiamondIcon = ivDiamondIcon;
    this.ivGoReal = ivGoReal;
    this.ivTopBg = ivTopBg;
    this.mySettingTitleBar = mySettingTitleBar;
    this.rvExpend = rvExpend;
    this.rvIncome = rvIncome;
    this.tvDiamond = tvDiamond;
    this.tvExpend = tvExpend;
    this.tvIncome = tvIncome;
    this.tvRecharge = tvRecharge;
    this.tvRechargeNum = tvRechargeNum;
    this.tvWalletDiamond = tvWalletDiamond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no LayoutParams from the top element's layout_
   * attributes, so those are not applied to the returned root.
   */
  @NonNull
  public static MyWalletActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though the inflater is told not to attach, so it can still build
    // LayoutParams suited to parent; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.my_wallet_activity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static MyWalletActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the view that failed:
    // with tv_diamond absent, the first six lookups pass, id holds R.id.tv_diamond, and that name
    // is reported.
    missingId: {
      id = R.id.iv_diamond_icon;
      // The result is cast to the local's type, so a view with this id but of another class throws
      // ClassCastException here rather than the missing-view error.
      ImageView ivDiamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamondIcon == null) {
        break missingId;
      }

      id = R.id.iv_go_real;
      TextView ivGoReal = ViewBindings.findChildViewById(rootView, id);
      if (ivGoReal == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      RConstraintLayout ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.my_setting_titleBar;
      TitleBar mySettingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mySettingTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_expend;
      RecyclerView rvExpend = ViewBindings.findChildViewById(rootView, id);
      if (rvExpend == null) {
        break missingId;
      }

      id = R.id.rv_income;
      RecyclerView rvIncome = ViewBindings.findChildViewById(rootView, id);
      if (rvIncome == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_expend;
      TextView tvExpend = ViewBindings.findChildViewById(rootView, id);
      if (tvExpend == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      RTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge_num;
      TextView tvRechargeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeNum == null) {
        break missingId;
      }

      id = R.id.tv_wallet_diamond;
      TextView tvWalletDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDiamond == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root throws
      // ClassCastException even when all twelve views exist.
      return new MyWalletActivityBinding((ConstraintLayout) rootView, ivDiamondIcon, ivGoReal,
          ivTopBg, mySettingTitleBar, rvExpend, rvIncome, tvDiamond, tvExpend, tvIncome, tvRecharge,
          tvRechargeNum, tvWalletDiamond);
    }
    // Reached only by a break; getResourceName returns the qualified name, which ends in id/ and
    // the entry, such as id/tv_recharge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
