/*
 * Gives typed access to the bank-card screen layout: a title bar, a RecyclerView and four
 * TextViews under a ConstraintLayout root. Both inflate overloads end in bind. bind checks the six
 * ids in declaration order, from titleBar to tv_disagree. The first one that is absent stops the
 * checks and is reported in a NullPointerException. A binding is only created once all six views
 * are present.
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
import com.aldafen.ssm.module.my.R;
import com.hjq.bar.TitleBar;

/** Typed references to the views of my_bank_card_activity. */
public final class MyBankCardActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAddBank;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisagree;

  /**
   * Private; bind passes the views already found, in this order.
   */
  private MyBankCardActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar titleBar, @NonNull RecyclerView rv, @NonNull TextView tvAddBank, @NonNull TextView tvTitle, @NonNull TextView tvAgree, @NonNull TextView tvDisagree) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.rv = rv;
    this.tvAddBank = tvAddBank;
    this.tvTitle = tvTitle;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBankCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBankCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then attaches manually only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.my_bank_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBankCardActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the exception can name it.
    int id;
    missingId: {
      // Lookups are ordered; for example, if tv_add_bank is missing, titleBar and rv have already
      // been found and the report names tv_add_bank.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_add_bank;
      TextView tvAddBank = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBank == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MyBankCardActivityBinding((ConstraintLayout) rootView, titleBar, rv, tvAddBank, tvTitle, tvAgree, tvDisagree);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
