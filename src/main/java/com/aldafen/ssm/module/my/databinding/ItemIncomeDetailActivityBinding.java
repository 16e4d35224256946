/*
 * Wraps the item_income_detail_activity layout, an RConstraintLayout holding three text views, in
 * a binding whose fields are fixed at construction. inflate produces the view and hands it to
 * bind. bind finds the three children by ID in order and throws NullPointerException naming the
 * first one that is not present.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.aldafen.ssm.module.my.R;

public final class ItemIncomeDetailActivityBinding implements ViewBinding {
  /**
   * The inflated root itself, not one of the looked-up children.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvIncomeTitle;

  @NonNull
  public final TextView tvTime;

  private ItemIncomeDetailActivityBinding(@NonNull RConstraintLayout rootView,
      @NonNull TextView tvCoin, @NonNull TextView tvIncomeTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCoin = tvCoin;
    this.tvIncomeTitle = tvIncomeTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the inflater does not attach the view; with a
    // null parent the root's layout_* attributes are dropped.
    View root = inflater.inflate(R.layout.item_income_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only three lookups can fail: tv_coin, tv_income_title and tv_time, checked in that order. Only
   * the first missing one appears in the exception.
   */
  @NonNull
  public static ItemIncomeDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_income_title;
      TextView tvIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemIncomeDetailActivityBinding((RConstraintLayout) rootView, tvCoin,
          tvIncomeTitle, tvTime);
    }
    // Reached only by a break, so id is always one of the three IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
