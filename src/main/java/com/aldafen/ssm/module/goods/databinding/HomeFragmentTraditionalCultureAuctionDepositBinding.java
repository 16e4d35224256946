/*
 * Holds typed references to the twenty-three required child views of the
 * home_fragment_traditional_culture_auction_deposit layout. These are an EditText, ImageViews,
 * TextViews, two RadioButtons, a RadioGroup, nested layouts, plain Views and Space views under a
 * ConstraintLayout root. inflate creates the tree, and bind looks each child up by id in a fixed
 * order, building the holder only once all are found. The first null lookup stops the search and
 * throws, naming that id. As a result the message reports one missing view even when several are
 * absent.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;

public final class HomeFragmentTraditionalCultureAuctionDepositBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnPayNow;

  @NonNull
  public final View centerLine;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  /**
   * bind looks this up by R.id.layot_title, so the id in the layout and the lookup in bind must
   * change together.
   */
  @NonNull
  public final LinearLayout layotTitle;

  @NonNull
  public final ConstraintLayout layoutPrice;

  @NonNull
  public final Space layoutPriceSpace1;

  @NonNull
  public final Space layoutPriceSpace2;

  @NonNull
  public final ConstraintLayout layoutSettle;

  @NonNull
  public final TextView productDetails;

  @NonNull
  public final TextView productDetailsPricingPower;

  /**
   * radioAliPay, radioGroupPay and radioWechatPay are separate fields; bind looks all three up
   * against the root, not inside the group.
   */
  @NonNull
  public final RadioButton radioAliPay;

  @NonNull
  public final RadioGroup radioGroupPay;

  @NonNull
  public final RadioButton radioWechatPay;

  @NonNull
  public final TextView securityDepositRules;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView tvMoneySymbol2;

  /**
   * An EditText despite its tv prefix, and the only EditText held here; the layout must declare it
   * as an EditText or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final EditText tvPriceAmount;

  @NonNull
  public final TextView tvPriceAmountSymbol;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceDsc;

  /**
   * Takes the root and every child already checked non-null. The argument order must match the
   * call at the end of bind: several neighbouring parameters share a type, so a swap would still
   * compile.
   */
  private HomeFragmentTraditionalCultureAuctionDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnPayNow, @NonNull View centerLine,
      @NonNull ImageView ivMinus, @NonNull ImageView ivPlus, @NonNull LinearLayout layotTitle,
      @NonNull ConstraintLayout layoutPrice, @NonNull Space layoutPriceSpace1,
      @NonNull Space layoutPriceSpace2, @NonNull ConstraintLayout layoutSettle,
      @NonNull TextView productDetails, @NonNull TextView productDetailsPricingPower,
      @NonNull RadioButton radioAliPay, @NonNull RadioGroup radioGroupPay,
      @NonNull RadioButton radioWechatPay, @NonNull TextView securityDepositRules,
      @NonNull Space space1, @NonNull Space space2, @NonNull TextView tvMoneySymbol2,
      @NonNull EditText tvPriceAmount, @NonNull TextView tvPriceAmountSymbol,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvTotalPriceDsc) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPayNow = btnPayNow;
    this.centerLine = centerLine;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.layotTitle = layotTitle;
    this.layoutPrice = layoutPrice;
    this.layoutPriceSpace1 = layoutPriceSpace1;
    this.layoutPriceSpace2 = layoutPriceSpace2;
    this.layoutSettle = layoutSettle;
    this.productDetails = productDetails;
    this.productDetailsPricingPower = productDetailsPricingPower;
    this.radioAliPay = radioAliPay;
    this.radioGroupPay = radioGroupPay;
    this.radioWechatPay = radioWechatPay;
    this.securityDepositRules = securityDepositRules;
    this.space1 = space1;
    this.space2 = space2;
    this.tvMoneySymbol2 = tvMoneySymbol2;
    this.tvPriceAmount = tvPriceAmount;
    this.tvPriceAmountSymbol = tvPriceAmountSymbol;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceDsc = tvTotalPriceDsc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentTraditionalCultureAuctionDepositBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentTraditionalCultureAuctionDepositBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent only when asked; attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_fragment_traditional_culture_auction_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentTraditionalCultureAuctionDepositBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw after the block can name the one that
    // failed.
    int id;
    missingId: {
      // Lookups run in the listed order and stop at the first null; if both btn_close and
      // tv_total_price_dsc were absent, only btn_close would be reported.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_pay_now;
      TextView btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      // centerLine is held as a plain View, so a view of any class with this id passes.
      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.layot_title;
      LinearLayout layotTitle = ViewBindings.findChildViewById(rootView, id);
      if (layotTitle == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      ConstraintLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layoutPrice_space1;
      // Space views are looked up and required like any other child, so a layout without them
      // fails here even though a Space draws nothing.
      Space layoutPriceSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceSpace1 == null) {
        break missingId;
      }

      id = R.id.layoutPrice_space2;
      Space layoutPriceSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceSpace2 == null) {
        break missingId;
      }

      id = R.id.layout_settle;
      ConstraintLayout layoutSettle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettle == null) {
        break missingId;
      }

      id = R.id.product_details;
      TextView productDetails = ViewBindings.findChildViewById(rootView, id);
      if (productDetails == null) {
        break missingId;
      }

      id = R.id.product_details_pricing_power;
      TextView productDetailsPricingPower = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsPricingPower == null) {
        break missingId;
      }

      // The search finds each id anywhere below the root, so the radio views need not sit in any
      // particular parent for these lookups to succeed.
      id = R.id.radio_ali_pay;
      RadioButton radioAliPay = ViewBindings.findChildViewById(rootView, id);
      if (radioAliPay == null) {
        break missingId;
      }

      id = R.id.radio_group_pay;
      RadioGroup radioGroupPay = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPay == null) {
        break missingId;
      }

      id = R.id.radio_wechat_pay;
      RadioButton radioWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (radioWechatPay == null) {
        break missingId;
      }

      id = R.id.security_deposit_rules;
      TextView securityDepositRules = ViewBindings.findChildViewById(rootView, id);
      if (securityDepositRules == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol2;
      TextView tvMoneySymbol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol2 == null) {
        break missingId;
      }

      id = R.id.tvPriceAmount;
      // findChildViewById returns the requested type through an unchecked cast, so a view with
      // this id that is not an EditText raises ClassCastException here, not the missing-view
      // error.
      EditText tvPriceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAmount == null) {
        break missingId;
      }

      id = R.id.tv_price_amount_symbol;
      TextView tvPriceAmountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAmountSymbol == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price_dsc;
      TextView tvTotalPriceDsc = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceDsc == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the root cast assumes a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new HomeFragmentTraditionalCultureAuctionDepositBinding((ConstraintLayout) rootView,
          btnClose, btnPayNow, centerLine, ivMinus, ivPlus, layotTitle, layoutPrice,
          layoutPriceSpace1, layoutPriceSpace2, layoutSettle, productDetails,
          productDetailsPricingPower, radioAliPay, radioGroupPay, radioWechatPay,
          securityDepositRules, space1, space2, tvMoneySymbol2, tvPriceAmount, tvPriceAmountSymbol,
          tvTotalPrice, tvTotalPriceDsc);
    }
    // getResourceName gives the id's package:type/name form, so a missing tvPriceAmount is
    // reported with a name ending in id/tvPriceAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
