/*
 * Binds a layout whose root is itself a TextView, so tvName and the root are the same object and
 * bind does no child lookups, only a null check and casts.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldafen.ssm.module.goods.R;

public final class HomeItemAntiBiddingBrandBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private HomeItemAntiBiddingBrandBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemAntiBiddingBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemAntiBiddingBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the TextView itself comes back rather than the parent; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_anti_bidding_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemAntiBiddingBrandBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null view would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvName = (TextView) rootView;

    return new HomeItemAntiBiddingBrandBinding((TextView) rootView, tvName);
  }
}
