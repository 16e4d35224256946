/*
 * Maps the eleven views of the my_income_activity layout to final typed fields: the title bar, the
 * refresh layout wrapping a wallet list, and a set of diamond and income text views. inflate
 * creates the tree and passes its root to bind. bind resolves each child by id in declaration
 * order, then calls the private constructor with all of them. The first child that cannot be found
 * ends the search with a NullPointerException naming its resource id. The fields are set once, so
 * a binding belongs to a single inflated tree.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.my.R;

public final class MyIncomeActivityBinding implements ViewBinding {
  /**
   * The root handed to bind. It must be a ConstraintLayout, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDiamondIcon;

  /**
   * Typed as TextView and bound from R.id.iv_go_real. Its view must be a TextView even though the
   * id carries an iv prefix.
   */
  @NonNull
  public final TextView ivGoReal;

  /**
   * Bound from R.id.iv_top_bg as a CardView, so that id must sit on a CardView in the layout.
   */
  @NonNull
  public final CardView ivTopBg;

  /**
   * Bound from the mixed-case id R.id.my_setting_titleBar. Renaming the id in the layout requires
   * the same change in bind.
   */
  @NonNull
  public final TitleBar mySettingTitleBar;

  /**
   * A SmartRefreshLayout found by R.id.refresh_layout. Pull-to-refresh handling is wired by
   * whoever holds the binding.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvWallet;

  /**
   * tvData and tvRecharge are RTextView, while the other text fields are plain TextView. Each
   * layout view must match its field's type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RTextView tvData;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvMyIncome;

  @NonNull
  public final RTextView tvRecharge;

  @NonNull
  public final TextView tvWalletDiamond;

  /**
   * Reachable only from bind, which has already confirmed that each of the eleven views exists.
   */
  private MyIncomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDiamondIcon, @NonNull TextView ivGoReal, @NonNull CardView ivTopBg,
      @NonNull TitleBar mySettingTitleBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvWallet, @NonNull RTextView tvData, @NonNull TextView tvDiamond,
      @NonNull TextView tvMyIncome, @NonNull RTextView tvRecharge,
      @NonNull TextView tvWalletDiamond) {
    this.rootView = rootView;
    this.ivDiamondIcon = ivDiamondIcon;
    this.ivGoReal = ivGoReal;
    this.ivTopBg = ivTopBg;
    this.mySettingTitleBar = mySettingTitleBar;
    this.refreshLayout = refreshLayout;
    this.rvWallet = rvWallet;
    this.tvData = tvData;
    this.tvDiamond = tvDiamond;
    this.tvMyIncome = tvMyIncome;
    this.tvRecharge = tvRecharge;
    this.tvWalletDiamond = tvWalletDiamond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyIncomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses no parent, so the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyIncomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only contributes layout params. The
    // addView below does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.my_income_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyIncomeActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Eleven lookups run in this order. For example, if both rv_wallet and tv_recharge are absent,
    // rv_wallet is reported, because its check comes first.
    missingId: {
      id = R.id.iv_diamond_icon;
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
      CardView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.my_setting_titleBar;
      // The generic return adopts the declared type. A view with this id that is not a TitleBar
      // fails with ClassCastException here.
      TitleBar mySettingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mySettingTitleBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_wallet;
      RecyclerView rvWallet = ViewBindings.findChildViewById(rootView, id);
      if (rvWallet == null) {
        break missingId;
      }

      id = R.id.tv_data;
      RTextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_my_income;
      TextView tvMyIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvMyIncome == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      RTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_wallet_diamond;
      TextView tvWalletDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDiamond == null) {
        break missingId;
      }

      return new MyIncomeActivityBinding((ConstraintLayout) rootView, ivDiamondIcon, ivGoReal,
          ivTopBg, mySettingTitleBar, refreshLayout, rvWallet, tvData, tvDiamond, tvMyIncome,
          tvRecharge, tvWalletDiamond);
    }
    // id keeps the value of the lookup that broke out, and getResourceName expands it to the full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
