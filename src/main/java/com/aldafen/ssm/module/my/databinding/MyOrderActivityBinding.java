/*
 * Gives typed access to the views of the my_order_activity layout, whose root is a LinearLayout.
 * The inflate methods inflate the layout and pass its root to bind. bind resolves four ids in
 * order and builds the binding only when all four are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.aldafen.ssm.common.ui.NestedViewPager;
import com.aldafen.ssm.module.my.R;

public final class MyOrderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTab;

  /**
   * A TitleBar from com.hjq.bar, looked up under R.id.my_address_titleBar.
   */
  @NonNull
  public final TitleBar myAddressTitleBar;

  @NonNull
  public final NestedViewPager myVp;

  @NonNull
  public final TabLayout xTablayout;

  private MyOrderActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTab,
      @NonNull TitleBar myAddressTitleBar, @NonNull NestedViewPager myVp,
      @NonNull TabLayout xTablayout) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.myAddressTitleBar = myAddressTitleBar;
    this.myVp = myVp;
    this.xTablayout = xTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_order_activity, parent, false);
    // With attachToParent true, parent must be non-null; inflation itself never attaches, so
    // addView here is the only attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // id is set before each lookup, so if only R.id.my_vp is missing, ll_tab and
    // my_address_titleBar pass and the message names my_vp.
    missingId: {
      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.my_address_titleBar;
      TitleBar myAddressTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (myAddressTitleBar == null) {
        break missingId;
      }

      id = R.id.my_vp;
      NestedViewPager myVp = ViewBindings.findChildViewById(rootView, id);
      if (myVp == null) {
        break missingId;
      }

      id = R.id.xTablayout;
      TabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed to bind is a LinearLayout.
      return new MyOrderActivityBinding((LinearLayout) rootView, llTab, myAddressTitleBar, myVp,
          xTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
