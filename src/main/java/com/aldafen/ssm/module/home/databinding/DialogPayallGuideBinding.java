/*
 * Gives typed access to the seven named child views of the dialog_payall_guide layout, whose root
 * is an RConstraintLayout. inflate builds the tree from that resource and passes its root to bind.
 * bind looks up each child by id in a fixed order. It then either returns a binding holding all of
 * them or throws, naming the first id that was not found. Instances come only from inflate or
 * bind, since the constructor is private.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.aldafen.ssm.module.home.R;

public final class DialogPayallGuideBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSign;

  /**
   * Kept like the other views so callers can reach the guideline, though a ConstraintLayout
   * Guideline draws nothing itself.
   */
  @NonNull
  public final Guideline verticalCenterline;

  private DialogPayallGuideBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivChange, @NonNull RecyclerView rvSign, @NonNull TextView tvCancel,
      @NonNull TextView tvLocation, @NonNull TextView tvSign, @NonNull Guideline verticalCenterline) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivChange = ivChange;
    this.rvSign = rvSign;
    this.tvCancel = tvCancel;
    this.tvLocation = tvLocation;
    this.tvSign = tvSign;
    this.verticalCenterline = verticalCenterline;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayallGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayallGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below so bind gets the inflated root; parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_payall_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayallGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id of the latest lookup, and a null result breaks out of this block, skipping
    // the return and reaching the throw. For example, if iv_bg and iv_change are found but rv_sign
    // is not, id still equals R.id.rv_sign when the block is left, and the later views are never
    // searched.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.rv_sign;
      RecyclerView rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.vertical_centerline;
      Guideline verticalCenterline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterline == null) {
        break missingId;
      }

      // The root cast is reached only after every child was found, and throws ClassCastException
      // if rootView is not an RConstraintLayout.
      return new DialogPayallGuideBinding((RConstraintLayout) rootView, ivBg, ivChange, rvSign,
          tvCancel, tvLocation, tvSign, verticalCenterline);
    }
    // Turns the numeric id of the missing view into its full resource name so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
