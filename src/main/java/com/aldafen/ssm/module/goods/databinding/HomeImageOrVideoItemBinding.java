/*
 * Holds typed references to the children of the home_image_or_video_item layout: the still image,
 * the play and pause icons, the seek row with its bar and time labels, and the TextureView inside
 * videoLayout. Both inflate overloads end in bind, which finds each child once and passes them to
 * the private constructor, so callers read fields instead of repeating findViewById. The fields
 * are final, so one binding stays tied to the one view tree it was built from.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;

public final class HomeImageOrVideoItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and returned by getRoot; every public field below is
   * found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconPlay;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final LinearLayout llSeek;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTotalStart;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final TextureView videoView;

  private HomeImageOrVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconPlay, @NonNull AppCompatImageView image,
      @NonNull ImageView ivPause, @NonNull LinearLayout llSeek, @NonNull AppCompatSeekBar seekbar,
      @NonNull AppCompatTextView tvTime, @NonNull TextView tvTotalDuration,
      @NonNull TextView tvTotalStart, @NonNull LinearLayout videoLayout,
      @NonNull TextureView videoView) {
    this.rootView = rootView;
    this.iconPlay = iconPlay;
    this.image = image;
    this.ivPause = ivPause;
    this.llSeek = llSeek;
    this.seekbar = seekbar;
    this.tvTime = tvTime;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalStart = tvTotalStart;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeImageOrVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes get no LayoutParams from a container, and
    // the view is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeImageOrVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate would otherwise return
    // the parent instead of the layout root that bind needs; the parent still supplies
    // LayoutParams. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.home_image_or_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeImageOrVideoItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each step sets id before its lookup, so on a break id holds the first id not found; lookups
    // run in field order, so if iv_pause and seekbar are both absent the message names iv_pause.
    missingId: {
      id = R.id.iconPlay;
      AppCompatImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tv_total_start;
      TextView tvTotalStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStart == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      TextureView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Assumes the layout's root element is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new HomeImageOrVideoItemBinding((ConstraintLayout) rootView, iconPlay, image, ivPause,
          llSeek, seekbar, tvTime, tvTotalDuration, tvTotalStart, videoLayout, videoView);
    }
    // getResourceName returns the full package:type/entry name, so the message pinpoints which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
