/*
 * Holds the views of the home_fragment_traditional_culture layout: an ImageView, a TabLayout, a
 * LinearLayout and a HomeViewPager below a ConstraintLayout root. inflate builds the tree, and
 * bind finds the four children by id in order and then reuses the root as rlRoot. The first lookup
 * that fails ends the search with an exception naming its id.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.aldafen.ssm.common.ui.widget.HomeViewPager;
import com.aldafen.ssm.module.goods.R;

public final class HomeFragmentTraditionalCultureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final TabLayout magicLayout;

  @NonNull
  public final LinearLayout navigationLayout;

  @NonNull
  public final HomeViewPager pageContainer;

  /**
   * Same object as rootView. bind takes it by cast because findChildViewById searches only below
   * the root and would not return the root itself.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  private HomeFragmentTraditionalCultureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAdd, @NonNull TabLayout magicLayout,
      @NonNull LinearLayout navigationLayout, @NonNull HomeViewPager pageContainer,
      @NonNull ConstraintLayout rlRoot) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.magicLayout = magicLayout;
    this.navigationLayout = navigationLayout;
    this.pageContainer = pageContainer;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentTraditionalCultureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentTraditionalCultureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds only on request; a null parent with attachToParent true throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.home_fragment_traditional_culture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentTraditionalCultureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.magic_layout;
      TabLayout magicLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicLayout == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.page_container;
      // The found view must be a HomeViewPager or a subclass, or the assignment throws
      // ClassCastException instead of the missing-view error.
      HomeViewPager pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      // Cast only after all four lookups pass, so a missing child is reported before a wrong root
      // type.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      return new HomeFragmentTraditionalCultureBinding((ConstraintLayout) rootView, btnAdd,
          magicLayout, navigationLayout, pageContainer, rlRoot);
    }
    // id still holds the failed lookup, e.g. R.id.magic_layout when btn_add was found but the tab
    // layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
