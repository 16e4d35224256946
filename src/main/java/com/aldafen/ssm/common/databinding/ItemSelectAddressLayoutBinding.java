/*
 * Binds the item_select_address_layout layout, whose root is an RConstraintLayout, to typed
 * references for six child views. inflate creates the view tree and forwards its root to bind.
 * bind looks each child up by id in order and, once all six are found, casts the root and builds
 * the immutable binding through the private constructor. The first id not found aborts the lookups
 * and becomes the subject of a NullPointerException.
 */
package com.aldafen.ssm.common.databinding;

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
import com.aldafen.ssm.common.R;

public final class ItemSelectAddressLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RConstraintLayout; bind's cast makes a root of any other type
   * fail with ClassCastException.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RTextView tvBg;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so every instance comes from bind with all seven views already found.
   */
  private ItemSelectAddressLayoutBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull RTextView tvBg, @NonNull TextView tvCity,
      @NonNull TextView tvDetailAddress, @NonNull TextView tvNamePhone, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvBg = tvBg;
    this.tvCity = tvCity;
    this.tvDetailAddress = tvDetailAddress;
    this.tvNamePhone = tvNamePhone;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there; attaching is done below
    // when requested.
    View root = inflater.inflate(R.layout.item_select_address_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAddressLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The six lookups run in field order, and the first null ends the block: with tv_city and
      // view_bottom both absent, the message names tv_city.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      RTextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ItemSelectAddressLayoutBinding((RConstraintLayout) rootView, ivSelect, tvBg,
          tvCity, tvDetailAddress, tvNamePhone, viewBottom);
    }
    // Reports the failed id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
