/*
 * Binds the discover page layout, a ConstraintLayout with one RecyclerView, to a typed object.
 * Both inflate overloads end in bind, which finds the RecyclerView under the root. bind throws a
 * NullPointerException with the view's resource name when it is absent.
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

public final class HomePageDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeDiscoverRv;

  /**
   * Only bind constructs this, after the RecyclerView lookup has succeeded.
   */
  private HomePageDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeDiscoverRv) {
    this.rootView = rootView;
    this.homeDiscoverRv = homeDiscoverRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it set the root's layout params; addView then
    // attaches once on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_page_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageDiscoverBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.home_discover_rv;
      RecyclerView homeDiscoverRv = ViewBindings.findChildViewById(rootView, id);
      if (homeDiscoverRv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new HomePageDiscoverBinding((ConstraintLayout) rootView, homeDiscoverRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
