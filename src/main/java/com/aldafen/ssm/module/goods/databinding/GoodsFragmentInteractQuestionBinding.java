/*
 * Gives typed access to the two children of the goods_fragment_interact_question layout, a
 * TabLayout and a NestedViewPager, under a ConstraintLayout root. inflate creates the layout and
 * calls bind, which finds both by id and throws naming whichever id is missing first.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.aldafen.ssm.common.ui.NestedViewPager;
import com.aldafen.ssm.module.goods.R;

/**
 * Holds only references; any link between tabLayout and viewPager has to be made by the caller.
 */
public final class GoodsFragmentInteractQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NestedViewPager viewPager;

  private GoodsFragmentInteractQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull NestedViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentInteractQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentInteractQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root; passing parent still lets it supply LayoutParams.
    View root = inflater.inflate(R.layout.goods_fragment_interact_question, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentInteractQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The layout ids use underscores, tab_layout and view_pager, while the fields use camel
      // case; renaming an id in the layout means changing the R.id references here.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NestedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new GoodsFragmentInteractQuestionBinding((ConstraintLayout) rootView, tabLayout,
          viewPager);
    }
    // id still holds the lookup that failed, so if only tab_layout is found, the message names
    // view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
