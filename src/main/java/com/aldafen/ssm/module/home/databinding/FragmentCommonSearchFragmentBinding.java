/*
 * Binds the fragment_common_search_fragment layout, whose root is a SmartRefreshLayout wrapping a
 * RecyclerView with id rv_search_common. inflate creates the view tree and hands its root to bind.
 * bind reuses the root as refreshLayout, looks up the list by id, and throws with the resource
 * name if it is absent. getRoot() and refreshLayout therefore return the same object.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.home.R;

public final class FragmentCommonSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSearchCommon;

  private FragmentCommonSearchFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvSearchCommon) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvSearchCommon = rvSearchCommon;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done on the next lines so bind always gets the inflated root; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonSearchFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the list lookup can fail; on a null result the break leaves id at R.id.rv_search_common
    // for the message below.
    missingId: {
      // refreshLayout is the root itself rather than a looked-up child, so this cast throws
      // ClassCastException before any lookup if the root has another type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_search_common;
      RecyclerView rvSearchCommon = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchCommon == null) {
        break missingId;
      }

      return new FragmentCommonSearchFragmentBinding((SmartRefreshLayout) rootView, refreshLayout,
          rvSearchCommon);
    }
    // Builds the error text from the resource name of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
