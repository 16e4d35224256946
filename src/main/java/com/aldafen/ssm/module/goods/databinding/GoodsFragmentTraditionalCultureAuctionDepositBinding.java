/*
 * Holds typed references to the views of the auction deposit layout, among them the close and pay
 * buttons, the minus and plus icons, an editable amount field and a payment radio group. Callers
 * get an instance from inflate, which inflates the layout and hands its root to bind, or they call
 * bind on a root inflated elsewhere. bind resolves twenty-three child IDs in a fixed order and
 * builds the object only when all of them are found. The first absent ID stops the search with an
 * exception naming it.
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

public final class GoodsFragmentTraditionalCultureAuctionDepositBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind takes it from the view it receives
   * instead of searching for it, so that view must already be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnPayNow;

  /**
   * Typed only as View, so callers get no widget-specific methods on it, yet it is still required:
   * bind throws if no view with this ID exists.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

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
   * Unlike the neighbouring TextView fields this is an EditText, so the user can type into it and
   * its content may be empty when read.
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
   * Private, so instances come only through bind, which has already confirmed every argument is
   * non-null; the constructor just stores them in final fields that never change afterwards.
   */
  private GoodsFragmentTraditionalCultureAuctionDepositBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the root with its concrete ConstraintLayout type, so callers get layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's own layout attributes are not resolved against
   * any container, and the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static GoodsFragmentTraditionalCultureAuctionDepositBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureAuctionDepositBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here;
    // attaching is done below on request, so the root is added at most once.
    View root = inflater.inflate(R.layout.goods_fragment_traditional_culture_auction_deposit, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child view throws even after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureAuctionDepositBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching, so when a search returns null and breaks
    // out of the missingId block, id still names the view that failed. For example, if btn_close
    // is found but btn_pay_now is not, the break after the second search leaves id equal to
    // R.id.btn_pay_now, later IDs are never searched, and the message names that resource.
    int id;
    missingId: {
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

      // Reached only when all twenty-three lookups succeed; the cast throws ClassCastException,
      // not the missing-view exception, if the root given to bind is not a ConstraintLayout.
      return new GoodsFragmentTraditionalCultureAuctionDepositBinding((ConstraintLayout) rootView,
          btnClose, btnPayNow, centerLine, ivMinus, ivPlus, layotTitle, layoutPrice,
          layoutPriceSpace1, layoutPriceSpace2, layoutSettle, productDetails,
          productDetailsPricingPower, radioAliPay, radioGroupPay, radioWechatPay,
          securityDepositRules, space1, space2, tvMoneySymbol2, tvPriceAmount, tvPriceAmountSymbol,
          tvTotalPrice, tvTotalPriceDsc);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view by name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
