/*
 * Binds the activity_recharge layout to typed fields under a ConstraintLayout root: a card, a
 * title row, a scroll view, a title bar, four text views and an included recharge layout. The
 * inflate methods build the tree and pass it to bind. bind resolves each id in turn and builds the
 * holder only when all are present. The first missing id ends the lookups and is reported by
 * resource name in a NullPointerException. The included layout gets its own binding object,
 * reached through viewRecharge, rather than separate fields here.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.common.databinding.LayoutRechargeBinding;
import com.aldafen.ssm.module.my.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView ivRechargeBg;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCustomerNumber;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvRechargeTitle;

  @NonNull
  public final LayoutRechargeBinding viewRecharge;

  private ActivityRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView ivRechargeBg, @NonNull LinearLayout llTitle, @NonNull ConstraintLayout main,
      @NonNull ScrollView sv, @NonNull TitleBar titleBar, @NonNull TextView tvBalance,
      @NonNull TextView tvCustomerNumber, @NonNull TextView tvDiamond,
      @NonNull TextView tvRechargeTitle, @NonNull LayoutRechargeBinding viewRecharge) {
    this.rootView = rootView;
    this.ivRechargeBg = ivRechargeBg;
    this.llTitle = llTitle;
    this.main = main;
    this.sv = sv;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.tvCustomerNumber = tvCustomerNumber;
    this.tvDiamond = tvDiamond;
    this.tvRechargeTitle = tvRechargeTitle;
    this.viewRecharge = viewRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so attachToParent true with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the exception below can name the missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. For example, if sv and tv_balance are
      // both missing, sv is checked first, so the exception names sv.
      id = R.id.iv_recharge_bg;
      CardView ivRechargeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeBg == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // main is the root itself, taken by cast with no lookup, so it is the same object getRoot
      // returns.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_customer_number;
      TextView tvCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNumber == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_recharge_title;
      TextView tvRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTitle == null) {
        break missingId;
      }

      id = R.id.view_recharge;
      // The included layout is found as a plain View and null-checked like the others before
      // LayoutRechargeBinding.bind wraps it. Callers therefore reach its children through
      // viewRecharge.
      View viewRecharge = ViewBindings.findChildViewById(rootView, id);
      if (viewRecharge == null) {
        break missingId;
      }
      LayoutRechargeBinding binding_viewRecharge = LayoutRechargeBinding.bind(viewRecharge);

      return new ActivityRechargeBinding((ConstraintLayout) rootView, ivRechargeBg, llTitle, main,
          sv, titleBar, tvBalance, tvCustomerNumber, tvDiamond, tvRechargeTitle,
          binding_viewRecharge);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message identifies
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
