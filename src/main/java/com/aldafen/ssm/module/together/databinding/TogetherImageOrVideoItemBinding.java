/*
 * Gives typed access to the together_image_or_video_item layout. A ConstraintLayout root holds
 * both a still image and a video area in the same item. The video area has a TextureView inside a
 * frame, play and pause icons, a seek row with a seek bar, and time labels. The inflate overloads
 * create the tree and call bind, which resolves all ten children and builds the holder. All ten
 * children are required in every inflation, whether the item later shows an image or a video.
 * Choosing which of them to show is left to the caller.
 */
package com.aldafen.ssm.module.together.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.aldafen.ssm.module.together.R;

public final class TogetherImageOrVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the camel-case ID iconPlay while neighbours such as iv_pause use underscores;
   * the lookup uses each R.id constant exactly as named.
   */
  @NonNull
  public final AppCompatImageView iconPlay;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final LinearLayout llSeek;

  /**
   * An AppCompatSeekBar is required under seekbar; a plain SeekBar would fail the typed lookup.
   */
  @NonNull
  public final AppCompatSeekBar seekbar;

  /**
   * Requires AppCompatTextView, whereas tvTotalDuration and tvTotalStart accept any TextView, so
   * each element's class in the layout must match its own field type.
   */
  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTotalStart;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * A TextureView is required, so a SurfaceView or another view class under videoView would make
   * bind throw ClassCastException.
   */
  @NonNull
  public final TextureView videoView;

  private TogetherImageOrVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconPlay, @NonNull AppCompatImageView image,
      @NonNull ImageView ivPause, @NonNull LinearLayout llSeek, @NonNull AppCompatSeekBar seekbar,
      @NonNull AppCompatTextView tvTime, @NonNull TextView tvTotalDuration,
      @NonNull TextView tvTotalStart, @NonNull FrameLayout videoLayout,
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
  public static TogetherImageOrVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherImageOrVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new ConstraintLayout rather than the parent,
    // which bind needs. The manual addView then needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.together_image_or_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherImageOrVideoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // IDs are checked in this order, so with iv_pause and videoView both missing, id ends as
    // R.id.iv_pause and only that ID is reported.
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
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      TextureView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after every child has been found.
      return new TogetherImageOrVideoItemBinding((ConstraintLayout) rootView, iconPlay, image,
          ivPause, llSeek, seekbar, tvTime, tvTotalDuration, tvTotalStart, videoLayout, videoView);
    }
    // Builds the message from the resource's full "package:type/entry" name, e.g. ending in
    // "id/seekbar" when the seek bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
