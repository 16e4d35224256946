/*
 * Gives typed access to the views of the activity_live_room_spliding_audience layout. The layout's
 * outer FrameLayout serves as the root and is also exposed as the flRoot field. The children
 * include a ViewPager, a TextureView and a Tencent TXCloudVideoView, alongside cover, avatar,
 * countdown and end-of-live views. inflate builds the layout and calls bind, which must find all
 * thirteen children before it builds the holder. The first missing child aborts the bind with an
 * exception naming its ID.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityLiveRoomSplidingAudienceBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as flRoot, since bind uses the root view itself for
   * both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RTextView btnFollow;

  @NonNull
  public final ConstraintLayout endLiveStatusLayout;

  /**
   * Not looked up by ID: bind takes it from the root view, so it can never cause a missing-view
   * error.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final PorterShapeImageView ivAnchorAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEndClose;

  @NonNull
  public final RLinearLayout layoutCountdown;

  @NonNull
  public final FrameLayout layoutCover;

  @NonNull
  public final ImageView liveCover;

  @NonNull
  public final ViewPager liveRoomViewpager;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvCountdown;

  /**
   * A view type from the Tencent rtmp UI package, found the same way as the platform widgets.
   */
  @NonNull
  public final TXCloudVideoView txCloudVideoView;

  private ActivityLiveRoomSplidingAudienceBinding(@NonNull FrameLayout rootView,
      @NonNull RTextView btnFollow, @NonNull ConstraintLayout endLiveStatusLayout,
      @NonNull FrameLayout flRoot, @NonNull PorterShapeImageView ivAnchorAvatar,
      @NonNull ImageView ivBg, @NonNull ImageView ivEndClose,
      @NonNull RLinearLayout layoutCountdown, @NonNull FrameLayout layoutCover,
      @NonNull ImageView liveCover, @NonNull ViewPager liveRoomViewpager,
      @NonNull TextureView textureView, @NonNull TextView tvAnchorName,
      @NonNull TextView tvCountdown, @NonNull TXCloudVideoView txCloudVideoView) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.endLiveStatusLayout = endLiveStatusLayout;
    this.flRoot = flRoot;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivBg = ivBg;
    this.ivEndClose = ivEndClose;
    this.layoutCountdown = layoutCountdown;
    this.layoutCover = layoutCover;
    this.liveCover = liveCover;
    this.liveRoomViewpager = liveRoomViewpager;
    this.textureView = textureView;
    this.tvAnchorName = tvAnchorName;
    this.tvCountdown = tvCountdown;
    this.txCloudVideoView = txCloudVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomSplidingAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomSplidingAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to the parent only on request; a null parent with
    // attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.activity_live_room_spliding_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomSplidingAudienceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break leaves it on the view that was not found. For
    // example, a missing tvCountdown ends the search before txCloudVideoView is checked.
    missingId: {
      id = R.id.btnFollow;
      // The generic lookup is cast to the declared local type on assignment, so a view of another
      // type under this ID throws a ClassCastException rather than breaking out.
      RTextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.endLiveStatusLayout;
      ConstraintLayout endLiveStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLiveStatusLayout == null) {
        break missingId;
      }

      // The root doubles as flRoot and id is left unchanged here. The cast requires the layout's
      // outer element to be a FrameLayout; any other type throws a ClassCastException before the
      // remaining children are looked up.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivAnchorAvatar;
      PorterShapeImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivEndClose;
      ImageView ivEndClose = ViewBindings.findChildViewById(rootView, id);
      if (ivEndClose == null) {
        break missingId;
      }

      id = R.id.layoutCountdown;
      RLinearLayout layoutCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.layoutCover;
      FrameLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.liveCover;
      ImageView liveCover = ViewBindings.findChildViewById(rootView, id);
      if (liveCover == null) {
        break missingId;
      }

      id = R.id.live_room_viewpager;
      ViewPager liveRoomViewpager = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomViewpager == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tvAnchorName;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.txCloudVideoView;
      TXCloudVideoView txCloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (txCloudVideoView == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as flRoot, so both fields hold
      // the same FrameLayout.
      return new ActivityLiveRoomSplidingAudienceBinding((FrameLayout) rootView, btnFollow,
          endLiveStatusLayout, flRoot, ivAnchorAvatar, ivBg, ivEndClose, layoutCountdown,
          layoutCover, liveCover, liveRoomViewpager, textureView, tvAnchorName, tvCountdown,
          txCloudVideoView);
    }
    // Turns the last assigned ID into its resource name, for example one ending in
    // id/live_room_viewpager when the ViewPager is absent, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
