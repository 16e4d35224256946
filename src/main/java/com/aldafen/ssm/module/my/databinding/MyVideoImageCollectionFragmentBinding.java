/*
 * Binds the two views of the my_video_image_collection_fragment layout, a CommonImageTabLayout and
 * a ViewPager2, to typed fields. inflate passes the layout root to bind, which looks up both by id
 * and throws a NullPointerException naming the first one missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.aldafen.ssm.common.ui.CommonImageTabLayout;
import com.aldafen.ssm.module.my.R;

public final class MyVideoImageCollectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CommonImageTabLayout, so the view with id tab_layout must be that type or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CommonImageTabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpFragments;

  private MyVideoImageCollectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonImageTabLayout tabLayout, @NonNull ViewPager2 vpFragments) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vpFragments = vpFragments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVideoImageCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVideoImageCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind. addView
    // attaches it only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.my_video_image_collection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVideoImageCollectionFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    missingId: {
      // tab_layout is checked first, so if both views were absent the message would name
      // tab_layout.
      id = R.id.tab_layout;
      CommonImageTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_fragments;
      ViewPager2 vpFragments = ViewBindings.findChildViewById(rootView, id);
      if (vpFragments == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MyVideoImageCollectionFragmentBinding((ConstraintLayout) rootView, tabLayout,
          vpFragments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
