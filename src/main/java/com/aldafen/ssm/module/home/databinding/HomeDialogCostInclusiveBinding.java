/*
 * Binds the home_dialog_cost_inclusive layout, a ConstraintLayout root holding an RLinearLayout
 * block and an ImageView. inflate builds the tree and passes its root to bind, which finds both
 * children by ID. bind returns a holder only when both exist; otherwise it throws with the missing
 * ID's name.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.aldafen.ssm.module.home.R;

public final class HomeDialogCostInclusiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RLinearLayout homeDialogCostBlock;

  /**
   * An ImageView despite its tv suffix; bind looks it up with that type, so the layout must
   * declare an ImageView at this ID.
   */
  @NonNull
  public final ImageView homeDialogCostTv;

  /**
   * Only bind calls this, after both lookups succeed, so neither argument is null.
   */
  private HomeDialogCostInclusiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RLinearLayout homeDialogCostBlock, @NonNull ImageView homeDialogCostTv) {
    this.rootView = rootView;
    this.homeDialogCostBlock = homeDialogCostBlock;
    this.homeDialogCostTv = homeDialogCostTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogCostInclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogCostInclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets inflate return the root rather than the parent, so bind receives the view
    // it must cast.
    View root = inflater.inflate(R.layout.home_dialog_cost_inclusive, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogCostInclusiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left early on the first failed lookup, so only one missing ID is ever reported,
    // even if both are absent.
    missingId: {
      id = R.id.home_dialog_cost_block;
      RLinearLayout homeDialogCostBlock = ViewBindings.findChildViewById(rootView, id);
      if (homeDialogCostBlock == null) {
        break missingId;
      }

      id = R.id.home_dialog_cost_tv;
      ImageView homeDialogCostTv = ViewBindings.findChildViewById(rootView, id);
      if (homeDialogCostTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new HomeDialogCostInclusiveBinding((ConstraintLayout) rootView, homeDialogCostBlock,
          homeDialogCostTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
