/*
 * Binds the views of the goods_fragment_traditional_culture_order layout to typed, final fields,
 * so callers reach each child without repeated lookups. A caller either inflates the layout
 * through one of the two inflate overloads, which both end in bind, or passes an already inflated
 * view straight to bind. bind resolves every required child by id. It either returns a binding
 * whose fields are all non-null or throws before any binding exists, so a partly filled instance
 * is never handed out. The root is kept private and exposed through getRoot as a ConstraintLayout.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;

/**
 * Holds one reference per required child view. Every field is final and set once in the private
 * constructor, so instances come only from bind and never change which views they point to.
 */
public final class GoodsFragmentTraditionalCultureOrderBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts it to ConstraintLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnOrderNow;

  @NonNull
  public final ImageView btnSubtract;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final ConstraintLayout clAliPay;

  @NonNull
  public final ConstraintLayout clWechatPay;

  @NonNull
  public final TextView fillNow;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final LinearLayout layotTitle;

  @NonNull
  public final ConstraintLayout layoutFillAddress;

  @NonNull
  public final ConstraintLayout layoutModifyAmount;

  @NonNull
  public final ConstraintLayout layoutSettle;

  @NonNull
  public final TextView productDetails;

  @NonNull
  public final ImageView radioAliPay;

  @NonNull
  public final ImageView radioWechatPay;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv;

  /**
   * Declared as an EditText rather than a TextView like the other tv-prefixed fields, so its text
   * is editable.
   */
  @NonNull
  public final EditText tvAmount;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvExpressPrice;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvMoneySymbol2;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView userAddress;

  /**
   * Private, so every instance passes through bind's checks. It only stores references and does no
   * lookup or validation of its own.
   */
  private GoodsFragmentTraditionalCultureOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRight, @NonNull ImageView btnAdd, @NonNull ImageView btnClose,
      @NonNull TextView btnOrderNow, @NonNull ImageView btnSubtract, @NonNull View centerLine,
      @NonNull ConstraintLayout clAliPay, @NonNull ConstraintLayout clWechatPay,
      @NonNull TextView fillNow, @NonNull ImageView ivGoods, @NonNull LinearLayout layotTitle,
      @NonNull ConstraintLayout layoutFillAddress, @NonNull ConstraintLayout layoutModifyAmount,
      @NonNull ConstraintLayout layoutSettle, @NonNull TextView productDetails,
      @NonNull ImageView radioAliPay, @NonNull ImageView radioWechatPay, @NonNull RecyclerView rv,
      @NonNull TextView tv, @NonNull EditText tvAmount, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvExpressPrice, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvMoneySymbol, @NonNull TextView tvMoneySymbol2,
      @NonNull TextView tvTotalPrice, @NonNull TextView userAddress) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.btnAdd = btnAdd;
    this.btnClose = btnClose;
    this.btnOrderNow = btnOrderNow;
    this.btnSubtract = btnSubtract;
    this.centerLine = centerLine;
    this.clAliPay = clAliPay;
    this.clWechatPay = clWechatPay;
    this.fillNow = fillNow;
    this.ivGoods = ivGoods;
    this.layotTitle = layotTitle;
    this.layoutFillAddress = layoutFillAddress;
    this.layoutModifyAmount = layoutModifyAmount;
    this.layoutSettle = layoutSettle;
    this.productDetails = productDetails;
    this.radioAliPay = radioAliPay;
    this.radioWechatPay = radioWechatPay;
    this.rv = rv;
    this.tv = tv;
    this.tvAmount = tvAmount;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvExpressPrice = tvExpressPrice;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvMoneySymbol2 = tvMoneySymbol2;
    this.tvTotalPrice = tvTotalPrice;
    this.userAddress = userAddress;
  }

  /**
   * Returns the same root that was passed to bind. When attachToParent was false, this is the view
   * the caller must add to a hierarchy itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false, so the root is inflated without a parent's
   * layout params and is left unattached.
   */
  @NonNull
  public static GoodsFragmentTraditionalCultureOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params from it, but always with attachToRoot
   * false. With true, inflate would return parent instead of the layout's root, and bind needs the
   * root.
   */
  @NonNull
  public static GoodsFragmentTraditionalCultureOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_fragment_traditional_culture_order, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child id in turn and stops at the first lookup that returns null. In
   * that case it throws instead of returning, so a successful result has all 27 child fields set.
   */
  @NonNull
  public static GoodsFragmentTraditionalCultureOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves this block with id still holding the id that failed, which the code after
    // the block turns into a readable name. Falling through to the return is the only exit that
    // yields a binding.
    missingId: {
      // id is reassigned before each lookup, so at any break it names the lookup just attempted.
      id = R.id.arrow_right;
      // The lookup's result type is inferred from the variable. A view of a different class under
      // this id therefore fails with a ClassCastException at the assignment rather than producing
      // null.
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_order_now;
      TextView btnOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderNow == null) {
        break missingId;
      }

      id = R.id.btn_subtract;
      ImageView btnSubtract = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtract == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.cl_ali_pay;
      ConstraintLayout clAliPay = ViewBindings.findChildViewById(rootView, id);
      if (clAliPay == null) {
        break missingId;
      }

      id = R.id.cl_wechat_pay;
      ConstraintLayout clWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (clWechatPay == null) {
        break missingId;
      }

      id = R.id.fill_now;
      TextView fillNow = ViewBindings.findChildViewById(rootView, id);
      if (fillNow == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.layot_title;
      LinearLayout layotTitle = ViewBindings.findChildViewById(rootView, id);
      if (layotTitle == null) {
        break missingId;
      }

      id = R.id.layout_fill_address;
      ConstraintLayout layoutFillAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutFillAddress == null) {
        break missingId;
      }

      id = R.id.layout_modify_amount;
      ConstraintLayout layoutModifyAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyAmount == null) {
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

      id = R.id.radio_ali_pay;
      ImageView radioAliPay = ViewBindings.findChildViewById(rootView, id);
      if (radioAliPay == null) {
        break missingId;
      }

      id = R.id.radio_wechat_pay;
      ImageView radioWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (radioWechatPay == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      // tv_amount is expected as an EditText here, so a plain TextView under this id would fail
      // the cast at this assignment.
      EditText tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_express_price;
      TextView tvExpressPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol;
      TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol2;
      TextView tvMoneySymbol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol2 == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.user_address;
      TextView userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a ConstraintLayout. Arguments must follow
      // the constructor's parameter order: many neighbours share a type, so a swap would still
      // compile and wire the wrong views.
      return new GoodsFragmentTraditionalCultureOrderBinding((ConstraintLayout) rootView,
          arrowRight, btnAdd, btnClose, btnOrderNow, btnSubtract, centerLine, clAliPay,
          clWechatPay, fillNow, ivGoods, layotTitle, layoutFillAddress, layoutModifyAmount,
          layoutSettle, productDetails, radioAliPay, radioWechatPay, rv, tv, tvAmount,
          tvDeliveryTime, tvExpressPrice, tvGoodsPrice, tvMoneySymbol, tvMoneySymbol2,
          tvTotalPrice, userAddress);
    }
    // Example: if arrow_right is found but btn_add is not, id holds R.id.btn_add here, and
    // getResourceName gives it in package:id/btn_add form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The check happens once, at bind time, so a missing view is reported here rather than when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
