/*
 * Wraps one inflated instance of the my_share_page_fragment layout: a LinearLayout root holding a
 * CommonLineTabLayout and a ViewPager2. inflate creates the tree and routes it into bind, which
 * finds both views by id and throws naming whichever is absent first.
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
import androidx.viewpager2.widget.ViewPager2;

import com.aldafen.ssm.common.ui.CommonLineTabLayout;
import com.aldafen.ssm.module.my.R;

public final class MySharePageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonLineTabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp2;

  private MySharePageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonLineTabLayout tabLayout, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySharePageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySharePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_share_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySharePageFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // tabLayout is checked before vp2, so when both are absent the error names tabLayout.
    missingId: {
      id = R.id.tabLayout;
      CommonLineTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The cast makes a root other than LinearLayout throw ClassCastException even when both
      // children were found.
      return new MySharePageFragmentBinding((LinearLayout) rootView, tabLayout, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
