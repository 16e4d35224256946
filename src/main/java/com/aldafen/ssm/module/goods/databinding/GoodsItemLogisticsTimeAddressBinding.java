/*
 * Binds an address row with a ConstraintLayout root to eleven required descendant views:
 * containers, an image, a divider and several text views, so callers can fill and wire them
 * without repeated lookups. The inflate overloads load the layout and pass its root to bind, the
 * only place the private constructor is called. bind checks each id in a fixed order and stops at
 * the first absent view, turning that id into a readable resource name for the exception. The
 * bound references are final and are fixed to the views that existed when bind ran.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;

public final class GoodsItemLogisticsTimeAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutDefault;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so every instance comes from bind after all eleven lookups have succeeded; each
   * parameter is therefore non-null in practice.
   */
  private GoodsItemLogisticsTimeAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDefault, @NonNull LinearLayout layoutAction,
      @NonNull ConstraintLayout layoutAddress, @NonNull LinearLayout layoutDefault,
      @NonNull TextView tvAddress, @NonNull TextView tvCopy, @NonNull TextView tvDefault,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvNamePhone,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivDefault = ivDefault;
    this.layoutAction = layoutAction;
    this.layoutAddress = layoutAddress;
    this.layoutDefault = layoutDefault;
    this.tvAddress = tvAddress;
    this.tvCopy = tvCopy;
    this.tvDefault = tvDefault;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvNamePhone = tvNamePhone;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemLogisticsTimeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemLogisticsTimeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters while attach stays false, so root is the
    // layout itself. Attaching manually afterwards needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.goods_item_logistics_time_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemLogisticsTimeAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in declaration order and id is reassigned before each one. For example, if
    // ivDefault is found but layoutAction is not, id still holds R.id.layoutAction at the break,
    // so the message names layoutAction even when later views are also missing.
    missingId: {
      id = R.id.ivDefault;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      // The lookup is generic in its return type, so a view with this id that is not a
      // ConstraintLayout fails with a ClassCastException at this assignment, not with the
      // missing-view exception.
      ConstraintLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutDefault;
      LinearLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvNamePhone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Declared as a plain View, so any widget type carrying this id satisfies the lookup.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new GoodsItemLogisticsTimeAddressBinding((ConstraintLayout) rootView, ivDefault,
          layoutAction, layoutAddress, layoutDefault, tvAddress, tvCopy, tvDefault, tvDelete,
          tvEdit, tvNamePhone, viewDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the failure
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
