/*
 * Wraps the item_province layout, whose root is a LinearLayout that must contain a TextView with
 * id tv_label. bind checks that single child and exposes the root twice, through getRoot and
 * through itemCl.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.ugsc.R;

public final class ItemProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemCl;

  @NonNull
  public final TextView tvLabel;

  private ItemProvinceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemCl,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.itemCl = itemCl;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the addView below attaches, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProvinceBinding bind(@NonNull View rootView) {
    // itemCl is the root itself cast, not a looked-up child, so itemCl and getRoot() return the
    // same object. A root of any other type throws ClassCastException here, before the lookup
    // runs.
    LinearLayout itemCl = (LinearLayout) rootView;

    int id = R.id.tv_label;
    TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
    // With only one required child, absence is reported straight away, with no labeled block.
    if (tvLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemProvinceBinding((LinearLayout) rootView, itemCl, tvLabel);
  }
}
