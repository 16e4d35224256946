/*
 * Maps the host live room layout to typed fields. inflate builds the view tree and hands it to
 * bind, which requires a FrameLayout root. bind then looks up the TextureView, the ViewPager and
 * the Tencent cloud video view in that order before building the holder. A missing view stops the
 * lookups and raises a NullPointerException that names it.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.aldafen.ssm.module.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityLiveRoomSplidingHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root FrameLayout itself, the same reference as rootView.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final TextureView giftView;

  @NonNull
  public final ViewPager liveRoomViewpager;

  @NonNull
  public final TXCloudVideoView pusherTxCloudView;

  private ActivityLiveRoomSplidingHostBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull TextureView giftView,
      @NonNull ViewPager liveRoomViewpager, @NonNull TXCloudVideoView pusherTxCloudView) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.giftView = giftView;
    this.liveRoomViewpager = liveRoomViewpager;
    this.pusherTxCloudView = pusherTxCloudView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomSplidingHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomSplidingHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here, and addView below does the attaching.
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_room_spliding_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomSplidingHostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the root is not a FrameLayout, this cast fails with ClassCastException before any child
      // lookup runs.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.giftView;
      TextureView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      // This runs only when giftView was found. Lookups stop at the first null, so a layout
      // missing both this pager and the video view reports only the pager.
      id = R.id.live_room_viewpager;
      ViewPager liveRoomViewpager = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomViewpager == null) {
        break missingId;
      }

      id = R.id.pusher_tx_cloud_view;
      TXCloudVideoView pusherTxCloudView = ViewBindings.findChildViewById(rootView, id);
      if (pusherTxCloudView == null) {
        break missingId;
      }

      return new ActivityLiveRoomSplidingHostBinding((FrameLayout) rootView, flRoot, giftView,
          liveRoomViewpager, pusherTxCloudView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
