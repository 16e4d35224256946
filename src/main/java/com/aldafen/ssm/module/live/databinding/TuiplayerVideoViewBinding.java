/*
 * Binds the tuiplayer_video_view layout, which holds two TXCloudVideoView surfaces (a play view
 * and a link view) plus a relative container and two guidelines inside a ConstraintLayout root.
 * bind takes the root itself as clRoot, then finds the five children in order; inflate produces
 * the tree and ends in bind. The finished binding only hands out views and does not start or
 * attach any video.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class TuiplayerVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root view, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline glHorizontal;

  @NonNull
  public final Guideline glVertical;

  @NonNull
  public final RelativeLayout rlLinkVideoContainer;

  /**
   * Both video views are required, so bind throws if the layout lacks either one; a layout without
   * the link view cannot be bound with this class.
   */
  @NonNull
  public final TXCloudVideoView txcLinkVideoView;

  @NonNull
  public final TXCloudVideoView txcPlayVideoView;

  private TuiplayerVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Guideline glHorizontal,
      @NonNull Guideline glVertical, @NonNull RelativeLayout rlLinkVideoContainer,
      @NonNull TXCloudVideoView txcLinkVideoView, @NonNull TXCloudVideoView txcPlayVideoView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.glHorizontal = glHorizontal;
    this.glVertical = glVertical;
    this.rlLinkVideoContainer = rlLinkVideoContainer;
    this.txcLinkVideoView = txcLinkVideoView;
    this.txcPlayVideoView = txcPlayVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuiplayerVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuiplayerVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params; the tree is added to parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.tuiplayer_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuiplayerVideoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast happens before id is first set, so a root that is not a ConstraintLayout throws
      // ClassCastException here, not the NullPointerException below.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.gl_horizontal;
      Guideline glHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (glHorizontal == null) {
        break missingId;
      }

      id = R.id.gl_vertical;
      Guideline glVertical = ViewBindings.findChildViewById(rootView, id);
      if (glVertical == null) {
        break missingId;
      }

      id = R.id.rl_link_video_container;
      RelativeLayout rlLinkVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLinkVideoContainer == null) {
        break missingId;
      }

      // The link view is searched before the play view. If only txc_play_video_view is missing,
      // the four earlier lookups succeed and the message names txc_play_video_view.
      id = R.id.txc_link_video_view;
      TXCloudVideoView txcLinkVideoView = ViewBindings.findChildViewById(rootView, id);
      if (txcLinkVideoView == null) {
        break missingId;
      }

      id = R.id.txc_play_video_view;
      TXCloudVideoView txcPlayVideoView = ViewBindings.findChildViewById(rootView, id);
      if (txcPlayVideoView == null) {
        break missingId;
      }

      return new TuiplayerVideoViewBinding((ConstraintLayout) rootView, clRoot, glHorizontal,
          glVertical, rlLinkVideoContainer, txcLinkVideoView, txcPlayVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
