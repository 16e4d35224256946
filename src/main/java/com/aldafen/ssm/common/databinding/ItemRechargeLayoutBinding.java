/*
 * Binds the item_recharge_layout layout: a ConstraintLayout root with one LinearLayout and three
 * TextViews. inflate creates the view tree and passes its root to bind. bind looks up the four
 * children by id in order and builds the binding through the private constructor, or throws a
 * NullPointerException naming the first id not found.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class ItemRechargeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final TextView tvDiamondNum;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvPrice;

  private ItemRechargeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDiamond, @NonNull TextView tvDiamondNum, @NonNull TextView tvFirst,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.llDiamond = llDiamond;
    this.tvDiamondNum = tvDiamondNum;
    this.tvFirst = tvFirst;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the error: with tvFirst and tvPrice both missing, the message names
      // tvFirst.
      id = R.id.ll_diamond;
      LinearLayout llDiamond = ViewBindings.findChildViewById(rootView, id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.tvDiamondNum;
      TextView tvDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast happens after all four lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only when every child was found.
      return new ItemRechargeLayoutBinding((ConstraintLayout) rootView, llDiamond, tvDiamondNum,
          tvFirst, tvPrice);
    }
    // Converts the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
