/*
 * Binds the default home page, whose root layout is a SmartRefreshLayout with a RecyclerView
 * beneath it. bind uses the root twice, once as getRoot() and once as homeDefaultRefreshLayout. It
 * looks up only the RecyclerView, throwing if that view is absent.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.home.R;

public final class HomePageDefaultBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Same object that getRoot() returns. findChildViewById searches only below the root, so this
   * view comes from a cast instead of a lookup.
   */
  @NonNull
  public final SmartRefreshLayout homeDefaultRefreshLayout;

  @NonNull
  public final RecyclerView homeDefaultRv;

  private HomePageDefaultBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout homeDefaultRefreshLayout, @NonNull RecyclerView homeDefaultRv) {
    this.rootView = rootView;
    this.homeDefaultRefreshLayout = homeDefaultRefreshLayout;
    this.homeDefaultRv = homeDefaultRv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching with attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.home_page_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageDefaultBinding bind(@NonNull View rootView) {
    // The root layout is itself the refresh layout.
    SmartRefreshLayout rootView_ = (SmartRefreshLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException rather than the missing-view error.
    int id;
    missingId: {
      id = R.id.home_default_rv;
      RecyclerView homeDefaultRv = ViewBindings.findChildViewById(rootView, id);
      if (homeDefaultRv == null) {
        break missingId;
      }

      return new HomePageDefaultBinding((SmartRefreshLayout) rootView, rootView_, homeDefaultRv);
    }
    // The only id that can reach this point is home_default_rv, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
