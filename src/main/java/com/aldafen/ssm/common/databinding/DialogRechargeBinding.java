package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

/**
 * A view binding class for the dialog_recharge.xml layout file.
 */
public final class DialogRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The `dialogTag` is a reference to a `View` element with the ID `dialogTag`.
   */
  @NonNull
  public final View dialogTag;

  /**
   * The `layoutRecharge` is a reference to a `LayoutRechargeBinding` for the included
   * recharge layout.
   */
  @NonNull
  public final LayoutRechargeBinding layoutRecharge;

  /**
   * tvDiamond is a TextView element in the layout file for the diamond amount.
   */
  @NonNull
  public final TextView tvDiamond;

  /**
   * The `tvTitle` is a TextView element in the layout file. It is used to display the title
   * information for the dialog.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after every view and the included layout have been
   * found.
   */
  private DialogRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull View dialogTag,
      @NonNull LayoutRechargeBinding layoutRecharge, @NonNull TextView tvDiamond,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogTag = dialogTag;
    this.layoutRecharge = layoutRecharge;
    this.tvDiamond = tvDiamond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout using the given LayoutInflater.
   */
  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no parent params to apply to.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout using the given LayoutInflater.
   * If attachToRoot is true, the inflated layout is attached to the specified parent.
   */
  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always inflates with attachToRoot false; the parent only supplies layout params, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    // A true attachToRoot with a null parent makes addView throw a NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the view hierarchy rooted by the given root view to a new instance of this class.
   */
  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The first missing id is reported in this order: dialogTag, layoutRecharge, tvDiamond,
    // tvTitle.
    missingId: {
      id = R.id.dialogTag;
      View dialogTag = ViewBindings.findChildViewById(rootView, id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.layoutRecharge;
      View layoutRecharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecharge == null) {
        break missingId;
      }
      // The include is wrapped only after its null check. Anything LayoutRechargeBinding.bind
      // throws is not caught and passes straight out of this method.
      LayoutRechargeBinding binding_layoutRecharge = LayoutRechargeBinding.bind(layoutRecharge);

      id = R.id.tvDiamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogRechargeBinding((ConstraintLayout) rootView, dialogTag,
          binding_layoutRecharge, tvDiamond, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
