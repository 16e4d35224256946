/*
 * Provides typed access to the pager, image tab strip and title bar of the
 * my_interact_detail_activity layout. Both inflate overloads end in bind. bind takes the root
 * itself as clRoot and resolves the three children by id, returning a binding only when every one
 * exists. The first child it cannot find causes a NullPointerException carrying that child's
 * resource name.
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

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.common.ui.CommonImageTabLayout;
import com.aldafen.ssm.common.ui.NestedViewPager;
import com.aldafen.ssm.module.my.R;

public final class MyInteractDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, not a separate view found by id. clRoot and getRoot() return one
   * instance.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final NestedViewPager myVp;

  @NonNull
  public final CommonImageTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private; bind calls it once all lookups have passed.
   */
  private MyInteractDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull NestedViewPager myVp,
      @NonNull CommonImageTabLayout tabLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.myVp = myVp;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyInteractDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyInteractDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes layout params only. Attaching is done below, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_interact_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInteractDetailActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      id = R.id.my_vp;
      NestedViewPager myVp = ViewBindings.findChildViewById(rootView, id);
      if (myVp == null) {
        break missingId;
      }

      // tab_layout must be a CommonImageTabLayout. A view of another type with this id throws
      // ClassCastException on assignment.
      id = R.id.tab_layout;
      CommonImageTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new MyInteractDetailActivityBinding((ConstraintLayout) rootView, clRoot, myVp,
          tabLayout, titleBar);
    }
    // id holds whichever lookup broke out, for example title_bar when my_vp and tab_layout were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
