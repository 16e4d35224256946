/*
 * Wraps one inflated banner item layout and keeps typed references to its eleven child views: an
 * image, a cover, a pause icon, a seek row with a seek bar and two time labels, two shadow views,
 * and a video container holding a texture view. Every path to an instance goes through bind. The
 * two inflate methods build the tree from R.layout.together_detail_banner_item and pass it on, and
 * bind can also wrap a tree inflated elsewhere. bind looks each child up once by id, then either
 * builds the holder or throws, and the fields are final, so later reads need no further lookups.
 */
package com.aldafen.ssm.module.together.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.aldafen.ssm.module.together.R;

public final class TogetherDetailBannerItemBinding implements ViewBinding {
  /**
   * The same object that bind received. It is kept private and handed out only through getRoot,
   * and every public field refers to a view below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RImageView image;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final LinearLayout llSeek;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final View vBottomShadow;

  @NonNull
  public final View vTopShadow;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final TextureView videoView;

  private TogetherDetailBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RImageView image, @NonNull ImageView imgCover, @NonNull ImageView ivPause,
      @NonNull LinearLayout llSeek, @NonNull AppCompatSeekBar seekbar,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvTotalDuration,
      @NonNull View vBottomShadow, @NonNull View vTopShadow, @NonNull ConstraintLayout videoLayout,
      @NonNull TextureView videoView) {
    this.rootView = rootView;
    this.image = image;
    this.imgCover = imgCover;
    this.ivPause = ivPause;
    this.llSeek = llSeek;
    this.seekbar = seekbar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalDuration = tvTotalDuration;
    this.vBottomShadow = vBottomShadow;
    this.vTopShadow = vTopShadow;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  /**
   * Returns the root that bind was given, typed as ConstraintLayout instead of the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build params
   * from. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static TogetherDetailBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherDetailBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is left to the next step so it happens exactly once. Passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.together_detail_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish in bind, so a freshly inflated tree gets the same id and type
    // checks as a view passed in directly.
    return bind(root);
  }

  /**
   * Preconditions: rootView must itself be a ConstraintLayout, because the constructor call casts
   * it. Each id must also resolve below it to a view of the field's type; otherwise the assignment
   * throws ClassCastException before the missing-view path is reached.
   */
  @NonNull
  public static TogetherDetailBannerItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and that order decides the message. If img_cover and seekbar
      // are both absent, image is found, the walk stops at img_cover, and only that name is
      // reported.
      id = R.id.image;
      RImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ll_seek;
      LinearLayout llSeek = ViewBindings.findChildViewById(rootView, id);
      if (llSeek == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.v_bottom_shadow;
      View vBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (vBottomShadow == null) {
        break missingId;
      }

      id = R.id.v_top_shadow;
      View vTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (vTopShadow == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      TextureView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new TogetherDetailBannerItemBinding((ConstraintLayout) rootView, image, imgCover,
          ivPause, llSeek, seekbar, tvCurrentTime, tvTotalDuration, vBottomShadow, vTopShadow,
          videoLayout, videoView);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the missing view in readable form instead of as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
