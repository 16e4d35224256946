/*
 * Binds a recharge panel rooted at a ConstraintLayout: a check box, a RecyclerView list, a login
 * hint text and two CenterTextView payment options. inflate creates the tree and calls bind. bind
 * verifies five child ids in a fixed order and builds the holder only when all of them exist. A
 * missing child throws NullPointerException with that id's resource name. The root is never
 * searched, only cast.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.base.view.CenterTextView;
import com.aldafen.ssm.common.R;

public final class LayoutRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbRecharge;

  @NonNull
  public final RecyclerView rvRechargeList;

  @NonNull
  public final TextView tvLoginHint;

  @NonNull
  public final CenterTextView tvPayAli;

  @NonNull
  public final CenterTextView tvPayWechat;

  /**
   * Private, so each instance comes from bind with all five children confirmed non-null.
   */
  private LayoutRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbRecharge,
      @NonNull RecyclerView rvRechargeList, @NonNull TextView tvLoginHint,
      @NonNull CenterTextView tvPayAli, @NonNull CenterTextView tvPayWechat) {
    this.rootView = rootView;
    this.cbRecharge = cbRecharge;
    this.rvRechargeList = rvRechargeList;
    this.tvLoginHint = tvLoginHint;
    this.tvPayAli = tvPayAli;
    this.tvPayWechat = tvPayWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the ConstraintLayout root that bind casts, not
    // parent.
    View root = inflater.inflate(R.layout.layout_recharge, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The checks run from cb_recharge through tvPayWechat. If several views are absent, only the
    // earliest in this order is named.
    missingId: {
      id = R.id.cb_recharge;
      CheckBox cbRecharge = ViewBindings.findChildViewById(rootView, id);
      if (cbRecharge == null) {
        break missingId;
      }

      id = R.id.rv_recharge_list;
      // Only the view's existence is checked here; the list's adapter and layout manager are left
      // to the caller.
      RecyclerView rvRechargeList = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeList == null) {
        break missingId;
      }

      id = R.id.tv_login_hint;
      TextView tvLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHint == null) {
        break missingId;
      }

      id = R.id.tvPayAli;
      // findChildViewById returns the view cast to the declared type, so a view with this id that
      // is not a CenterTextView throws ClassCastException rather than the missing-view error.
      CenterTextView tvPayAli = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAli == null) {
        break missingId;
      }

      id = R.id.tvPayWechat;
      CenterTextView tvPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWechat == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views.
      return new LayoutRechargeBinding((ConstraintLayout) rootView, cbRecharge, rvRechargeList,
          tvLoginHint, tvPayAli, tvPayWechat);
    }
    // For example, if only tvPayWechat is missing, id holds R.id.tvPayWechat and the message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
