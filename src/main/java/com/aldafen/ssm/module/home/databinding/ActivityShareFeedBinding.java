/*
 * Wraps the activity_share_feed layout, whose root is a LinearLayout, exposing a close image, a
 * NestedViewPager, a right-hand text view and a TabLayout. The inflate methods end in bind, which
 * finds the four ids in order, throws an exception naming the first one missing, and otherwise
 * creates the binding through the private constructor, so no field is ever null.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.aldafen.ssm.common.ui.NestedViewPager;
import com.aldafen.ssm.module.home.R;

public final class ActivityShareFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NestedViewPager myVp;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final TabLayout xTablayout;

  /**
   * Private; only bind calls it, after confirming each view exists.
   */
  private ActivityShareFeedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull NestedViewPager myVp, @NonNull AppCompatTextView tvRight,
      @NonNull TabLayout xTablayout) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.myVp = myVp;
    this.tvRight = tvRight;
    this.xTablayout = xTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; inflating
   * with attachToRoot false keeps the returned view the layout root, which bind needs.
   */
  @NonNull
  public static ActivityShareFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout; iv_close, my_vp, tv_right and xTablayout must all
   * be present.
   */
  @NonNull
  public static ActivityShareFeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks here with id still pointing at it, so e.g. if both tv_right and
    // xTablayout are absent, tv_right is the one named.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.my_vp;
      NestedViewPager myVp = ViewBindings.findChildViewById(rootView, id);
      if (myVp == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.xTablayout;
      TabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
      if (xTablayout == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the root is of another class.
      return new ActivityShareFeedBinding((LinearLayout) rootView, ivClose, myVp, tvRight,
          xTablayout);
    }
    // Reports the missing id by its package:type/entry name rather than the int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
