/*
 * Binds the my_interact_fragment layout, a ConstraintLayout root holding a pager and a Material
 * TabLayout, to final typed fields. inflate creates the view and passes it to bind. bind exposes
 * the root as clRoot and resolves my_vp and then tab_layout by id. It returns the binding when
 * both are found and otherwise throws naming the first missing child.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.aldafen.ssm.common.ui.NestedViewPager;
import com.aldafen.ssm.module.my.R;

public final class MyInteractFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself under a second name; clRoot and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final NestedViewPager myVp;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so instances come only from bind with both children already resolved.
   */
  private MyInteractFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull NestedViewPager myVp,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.myVp = myVp;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyInteractFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyInteractFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the addView below does so only on request, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.my_interact_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInteractFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type throws ClassCastException ahead of any
      // missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      id = R.id.my_vp;
      NestedViewPager myVp = ViewBindings.findChildViewById(rootView, id);
      if (myVp == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // tab_layout must be com.google.android.material.tabs.TabLayout here, or this assignment
      // throws ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new MyInteractFragmentBinding((ConstraintLayout) rootView, clRoot, myVp, tabLayout);
    }
    // Reached only through a break, so id names the child that was absent, for example tab_layout
    // when my_vp exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
