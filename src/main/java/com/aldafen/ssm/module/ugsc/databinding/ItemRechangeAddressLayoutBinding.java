/*
 * Binds the item_rechange_address_layout view tree, whose root is an RConstraintLayout, to ten
 * typed child references. inflate builds the tree with the root detached, optionally adds it to
 * the parent, then hands it to bind. bind looks up each child in a fixed order, stops at the first
 * absent id, and throws a NullPointerException naming it. tvBg and tvDefault are typed RTextView
 * rather than TextView. A layout that uses a plain TextView for either id therefore fails with a
 * ClassCastException at the assignment, not with the missing-view exception.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.ugsc.R;

/**
 * All ten child references are final and non-null once bind returns, so callers may use them
 * without null checks.
 */
public final class ItemRechangeAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RTextView tvBg;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final RTextView tvDefault;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final View viewLine;

  /**
   * Five parameters are TextView, so their order must match the call in bind, which the compiler
   * cannot check.
   */
  private ItemRechangeAddressLayoutBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivSelect, @NonNull RTextView tvBg,
      @NonNull TextView tvCity, @NonNull RTextView tvDefault, @NonNull TextView tvDelete,
      @NonNull TextView tvDetailAddress, @NonNull TextView tvEdit, @NonNull TextView tvNamePhone,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivSelect = ivSelect;
    this.tvBg = tvBg;
    this.tvCity = tvCity;
    this.tvDefault = tvDefault;
    this.tvDelete = tvDelete;
    this.tvDetailAddress = tvDetailAddress;
    this.tvEdit = tvEdit;
    this.tvNamePhone = tvNamePhone;
    this.viewLine = viewLine;
  }

  /**
   * Returns the root bind received, typed as RConstraintLayout so callers can reach that class's
   * own methods without casting.
   */
  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechangeAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechangeAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent contributes only layout parameters. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rechange_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be an RConstraintLayout; the cast runs in the final constructor call, after
   * every lookup.
   */
  @NonNull
  public static ItemRechangeAddressLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with iv_check, iv_select and tv_bg present but tv_city absent, id equals
    // R.id.tv_city at the break. The six later lookups never run, and the exception names tv_city.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      // Assigning the generic result to RTextView adds a cast: a view of another class under tv_bg
      // throws ClassCastException here.
      RTextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_default;
      RTextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the argument order follows the constructor's
      // parameter list.
      return new ItemRechangeAddressLayoutBinding((RConstraintLayout) rootView, ivCheck, ivSelect,
          tvBg, tvCity, tvDefault, tvDelete, tvDetailAddress, tvEdit, tvNamePhone, viewLine);
    }
    // The numeric id is resolved to its resource name so the message identifies the absent view by
    // name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
