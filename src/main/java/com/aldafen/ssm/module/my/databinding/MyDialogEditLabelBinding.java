/*
 * Gives typed access to the my_dialog_edit_label layout, whose root is an RConstraintLayout. It
 * exposes a label EditText with clear and close images, two FastFlowLayout containers, the
 * ll_label container, and the all, confirm, custom-confirm and label texts. The inflate overloads
 * build the tree and pass it to bind, which checks ten child IDs in a fixed order. bind then
 * returns one binding holding all of them, or throws naming the first absent ID.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.aldafen.ssm.common.ui.widget.FastFlowLayout;
import com.aldafen.ssm.module.my.R;

public final class MyDialogEditLabelBinding implements ViewBinding {
  /**
   * Typed as RConstraintLayout, so getRoot returns that type and bind requires the inflated root
   * to be one.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final EditText etLabel;

  /**
   * fflCustomLabel and fflSystemLabel share a type but come from separate IDs, ffl_custom_label
   * and ffl_system_label. bind cannot detect if the layout swaps the two.
   */
  @NonNull
  public final FastFlowLayout fflCustomLabel;

  @NonNull
  public final FastFlowLayout fflSystemLabel;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgClose;

  /**
   * Bound as a ConstraintLayout, so the lookup in bind fails with ClassCastException if ll_label
   * is any other kind of view.
   */
  @NonNull
  public final ConstraintLayout llLabel;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCustomConfirm;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private; bind is its only caller and passes the cast root plus the ten looked-up views, in the
   * same order as the fields.
   */
  private MyDialogEditLabelBinding(@NonNull RConstraintLayout rootView, @NonNull EditText etLabel,
      @NonNull FastFlowLayout fflCustomLabel, @NonNull FastFlowLayout fflSystemLabel,
      @NonNull ImageView imgClear, @NonNull ImageView imgClose, @NonNull ConstraintLayout llLabel,
      @NonNull TextView tvAll, @NonNull TextView tvConfirm, @NonNull TextView tvCustomConfirm,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.etLabel = etLabel;
    this.fflCustomLabel = fflCustomLabel;
    this.fflSystemLabel = fflSystemLabel;
    this.imgClear = imgClear;
    this.imgClose = imgClose;
    this.llLabel = llLabel;
    this.tvAll = tvAll;
    this.tvConfirm = tvConfirm;
    this.tvCustomConfirm = tvCustomConfirm;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params; the caller must add getRoot() to a dialog
   * or container before it is shown.
   */
  @NonNull
  public static MyDialogEditLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDialogEditLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, so the parent only shapes the root's layout
    // params until the explicit addView below.
    View root = inflater.inflate(R.layout.my_dialog_edit_label, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDialogEditLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw after it; only a complete set of ten
    // views reaches the return inside.
    missingId: {
      // Order matters for the error: et_label is checked first and tv_label last, so with several
      // views absent the earliest in this sequence is named.
      id = R.id.et_label;
      EditText etLabel = ViewBindings.findChildViewById(rootView, id);
      if (etLabel == null) {
        break missingId;
      }

      id = R.id.ffl_custom_label;
      FastFlowLayout fflCustomLabel = ViewBindings.findChildViewById(rootView, id);
      if (fflCustomLabel == null) {
        break missingId;
      }

      id = R.id.ffl_system_label;
      FastFlowLayout fflSystemLabel = ViewBindings.findChildViewById(rootView, id);
      if (fflSystemLabel == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_label;
      ConstraintLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_custom_confirm;
      TextView tvCustomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomConfirm == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast to RConstraintLayout only here, after all lookups pass; a different root
      // type throws ClassCastException at this point.
      return new MyDialogEditLabelBinding((RConstraintLayout) rootView, etLabel, fflCustomLabel,
          fflSystemLabel, imgClear, imgClose, llLabel, tvAll, tvConfirm, tvCustomConfirm, tvLabel);
    }
    // id is the failing lookup's ID; for example, R.id.ffl_system_label if that container is
    // absent, turned by getResourceName into its full package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
