/*
 * Maps the audience container layout to typed fields. inflate builds the view tree from the layout
 * resource and passes it to bind. bind checks that the refresh layout and the ViewPager2 exist
 * below a ConstraintLayout root, then builds the holder, and throws if either view is absent.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.live.R;

public final class ActivityLiveRoomSplidingAudienceContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind gets it by casting the root instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 vp;

  private ActivityLiveRoomSplidingAudienceContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flRoot, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.refreshLayout = refreshLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomSplidingAudienceContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomSplidingAudienceContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the root is attached only once. If attachToParent is
    // true and parent is null, the call fails there.
    View root = inflater.inflate(R.layout.activity_live_room_spliding_audience_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomSplidingAudienceContainerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the latest lookup. For example, if vp is missing, the break leaves id at
    // R.id.vp and the exception names vp.
    missingId: {
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityLiveRoomSplidingAudienceContainerBinding((ConstraintLayout) rootView, flRoot,
          refreshLayout, vp);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
