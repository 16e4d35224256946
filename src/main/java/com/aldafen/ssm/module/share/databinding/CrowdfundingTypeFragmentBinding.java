/*
 * Gives typed access to the crowdfunding_type_fragment layout: a SmartRefreshLayout and two
 * RecyclerViews under a LinearLayoutCompat root. inflate builds the layout and passes the root to
 * bind. bind finds all three children or throws a NullPointerException naming the first one
 * missing. The final references never change after construction.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.share.R;

public final class CrowdfundingTypeFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayoutCompat after the three
   * lookups, so a root of another class throws ClassCastException.
   */
  private final LinearLayoutCompat rootView;

  public final SmartRefreshLayout myWorkRefreshLayout;

  public final RecyclerView recyclerView;

  public final RecyclerView typeRecyclerView;

  private CrowdfundingTypeFragmentBinding(LinearLayoutCompat rootView,
      SmartRefreshLayout myWorkRefreshLayout, RecyclerView recyclerView,
      RecyclerView typeRecyclerView) {
    this.rootView = rootView;
    this.myWorkRefreshLayout = myWorkRefreshLayout;
    this.recyclerView = recyclerView;
    this.typeRecyclerView = typeRecyclerView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static CrowdfundingTypeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent supplies proper layout parameters, while adding the view manually
   * keeps the inflated root, not the parent, as bind's input; parent must be non-null when
   * attachToParent is true.
   */
  public static CrowdfundingTypeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.crowdfunding_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CrowdfundingTypeFragmentBinding bind(View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // Checks run in the order refresh layout, recyclerView, typeRecyclerView; if several are
    // absent, only the earliest is reported.
    missingId: {
      id = R.id.my_work_refreshLayout;
      SmartRefreshLayout myWorkRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myWorkRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.typeRecyclerView;
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      return new CrowdfundingTypeFragmentBinding((LinearLayoutCompat) rootView, myWorkRefreshLayout,
          recyclerView, typeRecyclerView);
    }
    // id holds the ID of the failed lookup, converted to package:type/name form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
