/*
 * Binds the fragment_search_all_fragment layout: a LinearLayout root with four required
 * descendants, which are a NestedScrollView, a SmartRefreshLayout and two RecyclerViews. inflate
 * creates the tree and passes its root to bind. bind looks each view up by id and returns a
 * binding only when all four are found. Otherwise it throws with the resource name of the first
 * one missing. Here refreshLayout is a child found by id, not the root as in the common search
 * binding.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.home.R;

public final class FragmentSearchAllFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nslSearchAll;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSearchCommon;

  @NonNull
  public final RecyclerView rvSearchUser;

  private FragmentSearchAllFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView nslSearchAll, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvSearchCommon, @NonNull RecyclerView rvSearchUser) {
    this.rootView = rootView;
    this.nslSearchAll = nslSearchAll;
    this.refreshLayout = refreshLayout;
    this.rvSearchCommon = rvSearchCommon;
    this.rvSearchUser = rvSearchUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below so bind gets the inflated root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_all_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAllFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block with id left at the view being searched. For
    // example, if nsl_search_all and refreshLayout are found but rv_search_common is not, the
    // message names rv_search_common and rv_search_user is never searched.
    missingId: {
      id = R.id.nsl_search_all;
      NestedScrollView nslSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (nslSearchAll == null) {
        break missingId;
      }

      // This id is spelled refreshLayout, not in the snake case used by the others; the lookup
      // only succeeds if the layout uses exactly this name.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_search_common;
      RecyclerView rvSearchCommon = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchCommon == null) {
        break missingId;
      }

      id = R.id.rv_search_user;
      RecyclerView rvSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchUser == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentSearchAllFragmentBinding((LinearLayout) rootView, nslSearchAll,
          refreshLayout, rvSearchCommon, rvSearchUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
