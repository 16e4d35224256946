/*
 * Exposes the seven views of a banner item that can show either an image or a video, as typed
 * fields. inflate builds the item layout, adds it to a parent if asked, and passes the root to
 * bind. bind finds fragment, iv_image, iv_play, ll_seek, rl_videoLayout, seekbar and videoView in
 * that order. Every one is required: the first that cannot be found stops the lookups and is
 * reported by resource name in a NullPointerException. The root must be a RelativeLayout, or the
 * final cast fails.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.ugsc.R;

public final class UgscItemBannerImageOrVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llSeek;

  @NonNull
  public final RelativeLayout rlVideoLayout;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextureView videoView;

  private UgscItemBannerImageOrVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragment, @NonNull AppCompatImageView ivImage, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llSeek, @NonNull RelativeLayout rlVideoLayout,
      @NonNull AppCompatSeekBar seekbar, @NonNull TextureView videoView) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.llSeek = llSeek;
    this.rlVideoLayout = rlVideoLayout;
    this.seekbar = seekbar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgscItemBannerImageOrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that attach the root themselves; no parent is given, so no parent layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgscItemBannerImageOrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand with addView keeps this the only place the root joins a parent. A true
    // attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.ugsc_item_banner_image_or_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgscItemBannerImageOrVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order only decides which id gets reported. If both iv_play and seekbar were
    // absent, the break at iv_play fires first and the message names iv_play.
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_seek;
      LinearLayout llSeek = ViewBindings.findChildViewById(rootView, id);
      if (llSeek == null) {
        break missingId;
      }

      id = R.id.rl_videoLayout;
      RelativeLayout rlVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoLayout == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.videoView;
      TextureView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so every public field honours its
      // @NonNull mark.
      return new UgscItemBannerImageOrVideoBinding((RelativeLayout) rootView, fragment, ivImage,
          ivPlay, llSeek, rlVideoLayout, seekbar, videoView);
    }
    // id still holds the id of the lookup that failed, because each step assigns id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
