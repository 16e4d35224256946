/*
 * Connects the share_a_mixed_list_fragment layout to typed fields for a refresh layout and a
 * RecyclerView. The layout's child IDs match those of the my_demand_fragment binding. inflate
 * builds the tree from this layout resource and optionally attaches it, then passes the root to
 * bind. bind resolves both children by ID and stores them with the root.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.NestedSmartRefreshLayout;
import com.aldafen.ssm.module.share.R;

public final class ShareAMixedListFragmentBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the given view to LinearLayoutCompat after
   * both lookups pass.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NestedSmartRefreshLayout myWorkRefreshLayout;

  @NonNull
  public final RecyclerView recycler;

  private ShareAMixedListFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NestedSmartRefreshLayout myWorkRefreshLayout, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.myWorkRefreshLayout = myWorkRefreshLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareAMixedListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareAMixedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the addView below does so only when asked, and it then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.share_a_mixed_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareAMixedListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The refresh layout is checked first, then the recycler. The first null breaks out with id
    // naming the missing view.
    missingId: {
      id = R.id.my_work_refreshLayout;
      NestedSmartRefreshLayout myWorkRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myWorkRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ShareAMixedListFragmentBinding((LinearLayoutCompat) rootView, myWorkRefreshLayout,
          recycler);
    }
    // Resolves the failing ID to its name. For example, a layout lacking the refresh layout yields
    // a message ending in ":id/my_work_refreshLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
