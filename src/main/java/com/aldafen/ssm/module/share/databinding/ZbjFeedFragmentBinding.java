/*
 * Binds the zbj_feed_fragment layout to its two required children, a SmartRefreshLayout and a
 * RecyclerView, under a LinearLayoutCompat root. inflate builds the tree and may attach it, then
 * bind finds both views by id and returns the binding, or throws naming the missing one.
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

public final class ZbjFeedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound from the id my_work_refreshLayout, whose spelling differs from the field name.
   */
  @NonNull
  public final SmartRefreshLayout myWorkRefreshLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private; bind is the only caller.
   */
  private ZbjFeedFragmentBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ZbjFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZbjFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false a non-null parent still supplies layout params; the attach, when asked
    // for, happens below.
    View root = inflater.inflate(R.layout.zbj_feed_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZbjFeedFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A break here skips the return, leaving id on the view that was not found.
    missingId: {
      // This id mixes underscores and camel case; it must match the layout exactly or bind throws.
      id = R.id.my_work_refreshLayout;
      SmartRefreshLayout myWorkRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myWorkRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Both views were found; rootView must be a LinearLayoutCompat or the cast fails.
      return new ZbjFeedFragmentBinding((LinearLayoutCompat) rootView, myWorkRefreshLayout,
          recycler);
    }
    // Gives the missing id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
