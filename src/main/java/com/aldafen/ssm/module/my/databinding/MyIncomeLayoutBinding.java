/*
 * Binds the my_income_layout view, whose root is an RConstraintLayout, to three typed text fields.
 * inflate creates the tree and calls bind. bind resolves tv_diamond, tv_diamond_num and
 * tv_income_title in that order. It constructs the binding only when all three are found and
 * otherwise throws naming the first one that is absent.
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
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.my.R;

public final class MyIncomeLayoutBinding implements ViewBinding {
  /**
   * Typed as RConstraintLayout, so getRoot returns that type and bind's cast requires the layout
   * root to be one.
   */
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * tv_diamond must be an RTextView in this layout, while the other two children are plain
   * TextViews.
   */
  @NonNull
  public final RTextView tvDiamond;

  @NonNull
  public final TextView tvDiamondNum;

  @NonNull
  public final TextView tvIncomeTitle;

  /**
   * Only bind constructs this, after every child has been found.
   */
  private MyIncomeLayoutBinding(@NonNull RConstraintLayout rootView, @NonNull RTextView tvDiamond,
      @NonNull TextView tvDiamondNum, @NonNull TextView tvIncomeTitle) {
    this.rootView = rootView;
    this.tvDiamond = tvDiamond;
    this.tvDiamondNum = tvDiamondNum;
    this.tvIncomeTitle = tvIncomeTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyIncomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyIncomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater never attaches, and attaching happens below only on request. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.my_income_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyIncomeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // If tv_diamond_num alone is missing, tv_diamond resolves and the break fires at the second
    // check, so the error names tv_diamond_num.
    missingId: {
      id = R.id.tv_diamond;
      RTextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_diamond_num;
      TextView tvDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      id = R.id.tv_income_title;
      TextView tvIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeTitle == null) {
        break missingId;
      }

      return new MyIncomeLayoutBinding((RConstraintLayout) rootView, tvDiamond, tvDiamondNum,
          tvIncomeTitle);
    }
    // getResourceName renders the failing int id as its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
