/*
 * Binds the brand story layout, rooted at a ConstraintLayout, to three typed views: statusBar,
 * titleBar and viewPager. inflate loads the layout and defers to bind, which finds the views in
 * that order and throws a NullPointerException naming the first missing id.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.base.view.StatusBarHeightView;
import com.aldafen.ssm.module.goods.R;

public final class GoodsActivityBrandStoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final StatusBarHeightView statusBar;

  /**
   * This TitleBar is the com.hjq.bar class, not the CommonTitleBar used by the anti-bidding
   * binding in this package.
   */
  public final TitleBar titleBar;

  public final ViewPager2 viewPager;

  private GoodsActivityBrandStoryBinding(ConstraintLayout rootView,
      StatusBarHeightView statusBar, TitleBar titleBar,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GoodsActivityBrandStoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GoodsActivityBrandStoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.goods_activity_brand_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GoodsActivityBrandStoryBinding bind(View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // If only viewPager is missing, statusBar and titleBar are found, id ends as R.id.viewPager,
    // and the exception names it.
    missingId: {
      id = R.id.statusBar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new GoodsActivityBrandStoryBinding((ConstraintLayout) rootView, statusBar, titleBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
