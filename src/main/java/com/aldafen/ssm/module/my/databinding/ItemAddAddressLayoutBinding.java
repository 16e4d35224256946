/*
 * Gives typed access to the eleven child views of the item_add_address_layout resource, whose root
 * is an RConstraintLayout. Both inflate methods end in bind. bind looks up each child by ID in a
 * fixed order and throws at the first one that is absent, or else passes all eleven to the private
 * constructor. An instance only holds the references it was given and does no work of its own.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.aldafen.ssm.module.my.R;

public final class ItemAddAddressLayoutBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it with its RConstraintLayout type.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llDefault;

  /**
   * Declared as a plain View, so only View members can be used on it without a cast.
   */
  @NonNull
  public final View tvBg;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final AppCompatTextView tvDefault;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvNamePhone;

  @NonNull
  public final View viewLine;

  /**
   * Private, so each instance comes from bind, after every argument has been checked against null.
   */
  private ItemAddAddressLayoutBinding(@NonNull RConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llDefault, @NonNull View tvBg, @NonNull AppCompatTextView tvCity,
      @NonNull TextView tvCopy, @NonNull AppCompatTextView tvDefault, @NonNull TextView tvDelete,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvNamePhone,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivEdit = ivEdit;
    this.llDefault = llDefault;
    this.tvBg = tvBg;
    this.tvCity = tvCity;
    this.tvCopy = tvCopy;
    this.tvDefault = tvDefault;
    this.tvDelete = tvDelete;
    this.tvDetail = tvDetail;
    this.tvNamePhone = tvNamePhone;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no ViewGroup to build layout params from, so the root's
    // layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout params for root from
    // parent. Inflating with attach true would return parent instead, so attaching by hand keeps
    // root as the view handed to bind.
    View root = inflater.inflate(R.layout.item_add_address_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAddressLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this fixed order, and a null breaks out with id holding the ID just tried.
      // If iv_check is found but iv_edit is not, the block exits at the second check and the other
      // nine are never searched.
      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_default;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      View tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_default;
      AppCompatTextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      AppCompatTextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the inflated root is an RConstraintLayout; any other root type fails here
      // with ClassCastException, after all eleven lookups have succeeded.
      return new ItemAddAddressLayoutBinding((RConstraintLayout) rootView, ivCheck, ivEdit,
          llDefault, tvBg, tvCity, tvCopy, tvDefault, tvDelete, tvDetail, tvNamePhone, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
