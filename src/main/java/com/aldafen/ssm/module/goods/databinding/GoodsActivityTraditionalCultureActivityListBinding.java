/*
 * Binds the goods_activity_traditional_culture_activity_list layout, whose LinearLayout root holds
 * an included title bar, a CommonImageTabLayout and a ViewPager2. inflate builds the tree and
 * hands it to bind. bind resolves the three views in order and throws NullPointerException naming
 * the first one it cannot find.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.aldafen.ssm.common.databinding.CommonTitleBarBinding;
import com.aldafen.ssm.common.ui.CommonImageTabLayout;
import com.aldafen.ssm.module.goods.R;

public final class GoodsActivityTraditionalCultureActivityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding rather than a view, built from the root of the included title bar.
   */
  @NonNull
  public final CommonTitleBarBinding titleBar;

  @NonNull
  public final CommonImageTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private GoodsActivityTraditionalCultureActivityListBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding titleBar, @NonNull CommonImageTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsActivityTraditionalCultureActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityTraditionalCultureActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.goods_activity_traditional_culture_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityTraditionalCultureActivityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar;
      View titleBar_v = ViewBindings.findChildViewById(rootView, id);
      if (titleBar_v == null) {
        break missingId;
      }
      // The null check above keeps CommonTitleBarBinding.bind from ever receiving null; that
      // class's own bind then resolves the included view.
      CommonTitleBarBinding titleBar = CommonTitleBarBinding.bind(titleBar_v);

      id = R.id.tabLayout;
      CommonImageTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root has a different
      // type.
      return new GoodsActivityTraditionalCultureActivityListBinding((LinearLayout) rootView, titleBar, tabLayout, viewPager);
    }
    // id still holds the last id tried, so a missing viewPager, for instance, yields a message
    // ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
