/*
 * Finds the views of the criticize_image_or_video_item layout, which holds an image, a
 * TextureView, a seek bar and several text and icon views, and keeps them in typed, final fields.
 * inflate creates the layout and passes its root to bind. bind looks up ten children by id in a
 * fixed order and builds the binding only if every one exists. This means every field is non-null
 * once a binding is obtained. A missing child ends the lookups at once and raises an exception
 * carrying that child's resource name.
 */
package com.aldafen.ssm.module.criticize.databinding;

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

import com.aldafen.ssm.module.criticize.R;

public final class CriticizeImageOrVideoItemBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private CriticizeImageOrVideoItemBinding(@NonNull ConstraintLayout rootView,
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
  public static CriticizeImageOrVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CriticizeImageOrVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs to search
    // and cast. Attaching is done afterwards with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.criticize_image_or_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The declared field types must match the view classes in the layout. findChildViewById returns
   * a generic view type, so a mismatch fails with a ClassCastException when it is assigned, not
   * with the missing-view message.
   */
  @NonNull
  public static CriticizeImageOrVideoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id pointing at the first absent child.
      // Example: with iconPlay present and image absent, the message names R.id.image.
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

      // The id here is camelCase tvTime while neighbouring ids such as tv_total_duration use
      // underscores; each lookup must match the id exactly as it is spelled in the layout.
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

      // Reached only after all ten lookups succeeded. rootView must be a ConstraintLayout for the
      // cast to succeed.
      return new CriticizeImageOrVideoItemBinding((ConstraintLayout) rootView, iconPlay, image,
          ivPause, llSeek, seekbar, tvTime, tvTotalDuration, tvTotalStart, videoLayout, videoView);
    }
    // Turns the failed id into its resource name for the exception message, so a log shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
