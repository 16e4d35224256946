/*
 * Binds the crowdfunding_feed_fragment layout: a LinearLayoutCompat root with a SmartRefreshLayout
 * and a RecyclerView. inflate delegates to bind, which finds both children by id and throws naming
 * the first one it cannot find.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.share.R;

public final class CrowdfundingFeedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by the id my_work_refreshLayout; the field name is that id written in camel case.
   */
  @NonNull
  public final SmartRefreshLayout myWorkRefreshLayout;

  @NonNull
  public final RecyclerView recycler;

  private CrowdfundingFeedFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SmartRefreshLayout myWorkRefreshLayout, @NonNull RecyclerView recycler) {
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
  public static CrowdfundingFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrowdfundingFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's top view for the cast in bind. parent, when
    // given, supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.crowdfunding_feed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrowdfundingFeedFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.my_work_refreshLayout;
      SmartRefreshLayout myWorkRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myWorkRefreshLayout == null) {
        break missingId;
      }

      // recycler is looked up only once the refresh layout is found; if both are absent the
      // message names my_work_refreshLayout.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new CrowdfundingFeedFragmentBinding((LinearLayoutCompat) rootView, myWorkRefreshLayout,
          recycler);
    }
    // Reached only through a break, with id holding the absent view's id; getResourceName gives
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
