/*
 * Wraps the crowdfunding_feed_div_item layout, whose root ConstraintLayout has no children
 * referenced here, so the binding exposes only that root.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldafen.ssm.module.share.R;

public final class CrowdfundingFeedDivItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CrowdfundingFeedDivItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrowdfundingFeedDivItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrowdfundingFeedDivItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.crowdfunding_feed_div_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrowdfundingFeedDivItemBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard against a null
    // argument. Without it the cast would pass null through and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CrowdfundingFeedDivItemBinding((ConstraintLayout) rootView);
  }
}
