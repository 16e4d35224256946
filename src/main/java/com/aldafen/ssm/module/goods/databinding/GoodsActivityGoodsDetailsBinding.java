/*
 * Binds the goods details layout, rooted at a FrameLayout, to its single ViewPager2, vp2. inflate
 * loads the layout and calls bind, which either returns the binding or throws a
 * NullPointerException naming vp2's id when that view is absent.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.aldafen.ssm.module.goods.R;

public final class GoodsActivityGoodsDetailsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ViewPager2 vp2;

  private GoodsActivityGoodsDetailsBinding(FrameLayout rootView,
      ViewPager2 vp2) {
    this.rootView = rootView;
    this.vp2 = vp2;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static GoodsActivityGoodsDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GoodsActivityGoodsDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the later addView. Inflation itself never attaches, so bind
    // always receives the same root view.
    View root = inflater.inflate(R.layout.goods_activity_goods_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GoodsActivityGoodsDetailsBinding bind(View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // With only one lookup, a break can only leave id equal to R.id.vp2.
    missingId: {
      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout.
      return new GoodsActivityGoodsDetailsBinding((FrameLayout) rootView, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
