/*
 * Wraps an inflated address list item, holding its root RConstraintLayout and ten child views: two
 * image views, two RTextViews, five text views and a plain divider-style View. Both inflate
 * overloads lead into bind, which looks up every child by id in a fixed order and builds the
 * binding through the private constructor only if all are found. The first absent id stops the
 * search and is reported by name in a NullPointerException. The fields are final and set once.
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

public final class CommonItemRechangeAddressLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind's cast requires the layout's top element to be an
   * RConstraintLayout.
   */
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
   * Reached only from bind after each lookup returned non-null, so no field is ever null.
   */
  private CommonItemRechangeAddressLayoutBinding(@NonNull RConstraintLayout rootView,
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

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemRechangeAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must place the returned root into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemRechangeAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies LayoutParams, and addView
    // below attaches. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.common_item_rechange_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemRechangeAddressLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The ids use snake_case while the fields are camelCase, so R.id.iv_check ends up in ivCheck.
    // Lookups stop at the first null, and that id is the one reported.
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

      // The unchecked cast here throws ClassCastException if the root is not an RConstraintLayout,
      // even though every child was found.
      return new CommonItemRechangeAddressLayoutBinding((RConstraintLayout) rootView, ivCheck,
          ivSelect, tvBg, tvCity, tvDefault, tvDelete, tvDetailAddress, tvEdit, tvNamePhone,
          viewLine);
    }
    // Resolves the id to a name such as package:id/entry so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
