/*
 * Binds the goods_dialog_goods_auction_bind layout, which puts eleven views beneath a
 * ConstraintLayout root. They include a price EditText between minus and plus images, a
 * LinearLayout of tips, recharge and confirm texts, and two countdown texts. inflate creates the
 * tree and passes it to bind, which can also take a tree inflated elsewhere. bind resolves the
 * eleven ids in a fixed order and builds an instance only if all are present; the first absent one
 * ends the walk with a NullPointerException naming it. Every field is final, so an instance keeps
 * pointing at the views found at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aldafen.ssm.module.goods.R;

public final class GoodsDialogGoodsAuctionBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields follow the lookup order in bind, and that order decides which missing view is reported
   * first.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCurrentPriceAmount;

  @NonNull
  public final ImageView ivMinus;

  /**
   * This is the only editable view in the binding; because it is held as an EditText, the view
   * under this id must be an EditText or a subclass.
   */
  @NonNull
  public final EditText etPriceAmount;

  @NonNull
  public final ImageView ivPlus;

  /**
   * Held as a LinearLayout container; bind checks only that a LinearLayout exists under this id.
   */
  @NonNull
  public final LinearLayout layoutTips;

  @NonNull
  public final TextView tvCountTips;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Two separate countdown texts are kept, and bind requires both, so a layout holding only one of
   * them fails.
   */
  @NonNull
  public final TextView tvCountDownTimeNormal;

  @NonNull
  public final TextView tvCountDownTimeTips;

  /**
   * Private; its only caller is bind, after all eleven lookups succeed.
   */
  private GoodsDialogGoodsAuctionBindBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvCurrentPriceAmount, @NonNull ImageView ivMinus, @NonNull EditText etPriceAmount, @NonNull ImageView ivPlus, @NonNull LinearLayout layoutTips, @NonNull TextView tvCountTips, @NonNull TextView tvRecharge, @NonNull TextView tvConfirm, @NonNull TextView tvCountDownTimeNormal, @NonNull TextView tvCountDownTimeTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCurrentPriceAmount = tvCurrentPriceAmount;
    this.ivMinus = ivMinus;
    this.etPriceAmount = etPriceAmount;
    this.ivPlus = ivPlus;
    this.layoutTips = layoutTips;
    this.tvCountTips = tvCountTips;
    this.tvRecharge = tvRecharge;
    this.tvConfirm = tvConfirm;
    this.tvCountDownTimeNormal = tvCountDownTimeNormal;
    this.tvCountDownTimeTips = tvCountDownTimeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDialogGoodsAuctionBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent LayoutParams applied; the caller adds it to a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDialogGoodsAuctionBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because an attaching inflate returns
    // parent and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.goods_dialog_goods_auction_bind, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDialogGoodsAuctionBindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      // Each lookup searches the root's descendants; if the root is not a ViewGroup, this first
      // lookup already returns null and ivClose is reported.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCurrentPriceAmount;
      TextView tvCurrentPriceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceAmount == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.etPriceAmount;
      // The assignment casts to EditText, so a plain TextView under this id throws
      // ClassCastException rather than the missing-view error.
      EditText etPriceAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPriceAmount == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.layoutTips;
      LinearLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.tvCountTips;
      TextView tvCountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTips == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCountDownTimeNormal;
      TextView tvCountDownTimeNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTimeNormal == null) {
        break missingId;
      }

      id = R.id.tvCountDownTimeTips;
      TextView tvCountDownTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTimeTips == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast of the root to ConstraintLayout can
      // still fail for a different root type.
      return new GoodsDialogGoodsAuctionBindBinding((ConstraintLayout) rootView, ivClose, tvCurrentPriceAmount, ivMinus, etPriceAmount, ivPlus, layoutTips, tvCountTips, tvRecharge, tvConfirm, tvCountDownTimeNormal, tvCountDownTimeTips);
    }
    // Example: with tvRecharge absent, id stops at R.id.tvRecharge, the eighth lookup, and the
    // message ends in id/tvRecharge even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
