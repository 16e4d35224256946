/*
 * Holds typed references to the root LinearLayout of the fragment_hot layout and its three
 * children: a HomeViewPager, a nested LinearLayout and a TabLayout. Inflating and binding follow
 * one path, and bind checks every child before anything is constructed.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.aldafen.ssm.common.ui.widget.HomeViewPager;
import com.aldafen.ssm.module.ugsc.R;

public final class FragmentHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeViewPager homeContainer;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TabLayout xTablayout;

  private FragmentHotBinding(@NonNull LinearLayout rootView, @NonNull HomeViewPager homeContainer,
      @NonNull LinearLayout llTab, @NonNull TabLayout xTablayout) {
    this.rootView = rootView;
    this.homeContainer = homeContainer;
    this.llTab = llTab;
    this.xTablayout = xTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the layout with parent layout parameters but unattached, adds it to parent only when
   * attachToParent is true, then binds it.
   */
  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three IDs are searched below the root in the order home_container, ll_tab, xTablayout;
    // the first one not found jumps to the throw below with id still set to it.
    missingId: {
      id = R.id.home_container;
      HomeViewPager homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.xTablayout;
      TabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      // Every lookup succeeded here, and the root is cast to LinearLayout to match getRoot.
      return new FragmentHotBinding((LinearLayout) rootView, homeContainer, llTab, xTablayout);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
