/*
 * Binds the item_image_or_video layout, whose root is a ConstraintLayout, to ten typed children,
 * among them a TextureView, an AppCompatSeekBar, three text views and a second ConstraintLayout.
 * The inflate overloads parse the layout and pass its root to bind, which resolves the ten ids in
 * a fixed sequence, stops at the first absent one and throws, and otherwise hands all ten to the
 * private constructor. A returned binding therefore has every field non-null.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class ItemImageOrVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconPlay;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTotalStart;

  /**
   * Declared as plain View, so whatever widget carries v_top_shadow in the layout is accepted.
   */
  @NonNull
  public final View vTopShadow;

  /**
   * A ConstraintLayout child distinct from the root; bind finds it by the videoLayout id, not as
   * the root.
   */
  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final TextureView videoView;

  /**
   * Private; the parameters follow the same order as the lookups in bind, which is the only
   * caller.
   */
  private ItemImageOrVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconPlay, @NonNull AppCompatImageView image,
      @NonNull ImageView ivPause, @NonNull AppCompatSeekBar seekbar,
      @NonNull AppCompatTextView tvTime, @NonNull TextView tvTotalDuration,
      @NonNull TextView tvTotalStart, @NonNull View vTopShadow,
      @NonNull ConstraintLayout videoLayout, @NonNull TextureView videoView) {
    this.rootView = rootView;
    this.iconPlay = iconPlay;
    this.image = image;
    this.ivPause = ivPause;
    this.seekbar = seekbar;
    this.tvTime = tvTime;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalStart = tvTotalStart;
    this.vTopShadow = vTopShadow;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageOrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent for layout params but is not attached by the inflater; when
   * attachToParent is true it is added here, which fails with a null parent.
   */
  @NonNull
  public static ItemImageOrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_or_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageOrVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Ids mix camel case, as in iconPlay and videoView, with snake case, as in iv_pause, so the
    // name in an error message uses whichever spelling the layout declares.
    missingId: {
      AppCompatImageView iconPlay = ViewBindings.findChildViewById(rootView, R.id.iconPlay);
      if (iconPlay == null) {
        id = R.id.iconPlay;
        break missingId;
      }

      AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      ImageView ivPause = ViewBindings.findChildViewById(rootView, R.id.iv_pause);
      if (ivPause == null) {
        id = R.id.iv_pause;
        break missingId;
      }

      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, R.id.seekbar);
      if (seekbar == null) {
        id = R.id.seekbar;
        break missingId;
      }

      // Example: if iconPlay, image, iv_pause and seekbar resolve but tvTime is missing, id
      // becomes tvTime on the fifth lookup and the last five ids are not checked.
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }

      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, R.id.tv_total_duration);
      if (tvTotalDuration == null) {
        id = R.id.tv_total_duration;
        break missingId;
      }

      TextView tvTotalStart = ViewBindings.findChildViewById(rootView, R.id.tv_total_start);
      if (tvTotalStart == null) {
        id = R.id.tv_total_start;
        break missingId;
      }

      View vTopShadow = ViewBindings.findChildViewById(rootView, R.id.v_top_shadow);
      if (vTopShadow == null) {
        id = R.id.v_top_shadow;
        break missingId;
      }

      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, R.id.videoLayout);
      if (videoLayout == null) {
        id = R.id.videoLayout;
        break missingId;
      }

      // A view with id videoView that is not a TextureView or a subclass of it makes this
      // assignment throw ClassCastException.
      TextureView videoView = ViewBindings.findChildViewById(rootView, R.id.videoView);
      if (videoView == null) {
        id = R.id.videoView;
        break missingId;
      }

      // Reached after all ten lookups pass; the cast requires the given root to be a
      // ConstraintLayout.
      return new ItemImageOrVideoBinding((ConstraintLayout) rootView, iconPlay, image, ivPause,
          seekbar, tvTime, tvTotalDuration, tvTotalStart, vTopShadow, videoLayout, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
