/*
 * Exposes the four child views of my_work_page_fragment and its ConstraintLayout root as final
 * fields. An instance is produced only by bind, called either directly or after an inflate
 * overload creates the hierarchy, and only when all four ids resolve.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.NestedSmartRefreshLayout;
import com.aldafen.ssm.module.my.R;

public final class MyWorkPageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeInviteRight;

  /**
   * A ConstraintLayout nested under the root; it is a separate view from rootView, found by its
   * own id.
   */
  @NonNull
  public final ConstraintLayout layoutCollection;

  @NonNull
  public final NestedSmartRefreshLayout myWorkRefreshLayout;

  @NonNull
  public final RecyclerView subTabContainer;

  private MyWorkPageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeInviteRight, @NonNull ConstraintLayout layoutCollection,
      @NonNull NestedSmartRefreshLayout myWorkRefreshLayout,
      @NonNull RecyclerView subTabContainer) {
    this.rootView = rootView;
    this.homeInviteRight = homeInviteRight;
    this.layoutCollection = layoutCollection;
    this.myWorkRefreshLayout = myWorkRefreshLayout;
    this.subTabContainer = subTabContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWorkPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWorkPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that the return value is the inflated root, not
    // parent.
    View root = inflater.inflate(R.layout.my_work_page_fragment, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWorkPageFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // On a break, id still holds the id that failed; with sub_tab_container missing, three lookups
    // pass and its name appears in the message.
    missingId: {
      id = R.id.home_invite_right;
      RecyclerView homeInviteRight = ViewBindings.findChildViewById(rootView, id);
      if (homeInviteRight == null) {
        break missingId;
      }

      id = R.id.layoutCollection;
      ConstraintLayout layoutCollection = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollection == null) {
        break missingId;
      }

      id = R.id.my_work_refreshLayout;
      NestedSmartRefreshLayout myWorkRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myWorkRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sub_tab_container;
      RecyclerView subTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (subTabContainer == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's top element is a ConstraintLayout.
      return new MyWorkPageFragmentBinding((ConstraintLayout) rootView, homeInviteRight,
          layoutCollection, myWorkRefreshLayout, subTabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
