/*
 * Wraps the home_discover_head_view layout, exposing its single RecyclerView as a typed field. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds the RecyclerView
 * below the root, casts the root to ConstraintLayout and stores both, or throws if the
 * RecyclerView is absent.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.home.R;

public final class HomeDiscoverHeadViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeDiscoverHeadRv;

  private HomeDiscoverHeadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeDiscoverHeadRv) {
    this.rootView = rootView;
    this.homeDiscoverHeadRv = homeDiscoverHeadRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDiscoverHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscoverHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching happens below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_discover_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDiscoverHeadViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_discover_head_rv;
      // findChildViewById searches below rootView, not rootView itself, so this id must be on a
      // descendant.
      RecyclerView homeDiscoverHeadRv = ViewBindings.findChildViewById(rootView, id);
      if (homeDiscoverHeadRv == null) {
        break missingId;
      }

      return new HomeDiscoverHeadViewBinding((ConstraintLayout) rootView, homeDiscoverHeadRv);
    }
    // Reached only when the RecyclerView lookup failed; the message carries the full resource name
    // of home_discover_head_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
