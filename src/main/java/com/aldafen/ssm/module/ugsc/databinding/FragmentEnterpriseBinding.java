/*
 * Binds the enterprise fragment layout: a LinearLayout root holding a SmartRefreshLayout and a
 * RecyclerView, both required. inflate inflates the resource and calls bind, which finds each ID
 * beneath the root and throws an exception naming the first one absent.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.ugsc.R;

public final class FragmentEnterpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout hotRefreshLayout;

  @NonNull
  public final RecyclerView rvHot;

  private FragmentEnterpriseBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout hotRefreshLayout, @NonNull RecyclerView rvHot) {
    this.rootView = rootView;
    this.hotRefreshLayout = hotRefreshLayout;
    this.rvHot = rvHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the LinearLayout root is returned rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_enterprise, parent, false);
    // If this flag is set, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterpriseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // hot_refresh_layout is checked before rv_hot; if both are missing, only hot_refresh_layout
      // is reported.
      id = R.id.hot_refresh_layout;
      SmartRefreshLayout hotRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentEnterpriseBinding((LinearLayout) rootView, hotRefreshLayout, rvHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
