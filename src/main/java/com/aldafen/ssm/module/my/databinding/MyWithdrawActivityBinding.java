/*
 * Binds the my_withdraw_activity layout to ten final view fields and its ConstraintLayout root. An
 * instance comes only from inflate, which inflates the layout and then calls bind, or from bind on
 * an already inflated root. bind checks the ids one after another and throws before building
 * anything if one is absent, so every field is non-null once an instance exists.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.my.R;

public final class MyWithdrawActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView btnWithdraw;

  @NonNull
  public final REditText etInputAmount;

  @NonNull
  public final RecyclerView rvWithdraw;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAllWithdraw;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawAmount;

  @NonNull
  public final TextView tvWithdrawDesc;

  @NonNull
  public final TextView tvWithdrawRecord;

  /**
   * Typed as plain View, so whatever widget the layout uses for view_line passes the lookup
   * without a narrower class check.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters are positional and several share the TextView type, so this order must match the
   * arguments in bind's final call; a swap would still compile but put views in the wrong fields.
   */
  private MyWithdrawActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RTextView btnWithdraw, @NonNull REditText etInputAmount,
      @NonNull RecyclerView rvWithdraw, @NonNull TitleBar titleBar, @NonNull TextView tvAllWithdraw,
      @NonNull TextView tvWithdraw, @NonNull TextView tvWithdrawAmount,
      @NonNull TextView tvWithdrawDesc, @NonNull TextView tvWithdrawRecord,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.etInputAmount = etInputAmount;
    this.rvWithdraw = rvWithdraw;
    this.titleBar = titleBar;
    this.tvAllWithdraw = tvAllWithdraw;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawAmount = tvWithdrawAmount;
    this.tvWithdrawDesc = tvWithdrawDesc;
    this.tvWithdrawRecord = tvWithdrawRecord;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWithdrawActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so no parent-based
    // LayoutParams are built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWithdrawActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that attaching is done by the addView below rather
    // than inside the inflater, which keeps the returned view the layout's own root instead of
    // parent.
    View root = inflater.inflate(R.layout.my_withdraw_activity, parent, false);
    if (attachToParent) {
      // NullPointerException here when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWithdrawActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is declared outside the block so it survives the break; if btn_withdraw exists but
    // et_input_amount does not, id equals R.id.et_input_amount when control leaves the block.
    missingId: {
      id = R.id.btn_withdraw;
      RTextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.et_input_amount;
      REditText etInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (etInputAmount == null) {
        break missingId;
      }

      id = R.id.rv_withdraw;
      RecyclerView rvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdraw == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_withdraw;
      TextView tvAllWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvAllWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_amount;
      TextView tvWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_desc;
      TextView tvWithdrawDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawDesc == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_record;
      TextView tvWithdrawRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRecord == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new MyWithdrawActivityBinding((ConstraintLayout) rootView, btnWithdraw, etInputAmount,
          rvWithdraw, titleBar, tvAllWithdraw, tvWithdraw, tvWithdrawAmount, tvWithdrawDesc,
          tvWithdrawRecord, viewLine);
    }
    // Only a break reaches here; the message is the fixed prefix followed by the qualified
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
