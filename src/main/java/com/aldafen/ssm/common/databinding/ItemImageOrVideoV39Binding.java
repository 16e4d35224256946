/*
 * Wraps the views of the item_image_or_video_v39 layout in one object holding typed, non-null
 * references to its root and ten child views. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks each child up by id in a fixed order, then either builds the
 * binding through the private constructor or throws for the first id it cannot find. Instances are
 * immutable after construction, so a caller can keep one per inflated view and read its fields
 * without further lookups.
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

import com.luck.picture.lib.photoview.PhotoView;
import com.aldafen.ssm.common.R;

public final class ItemImageOrVideoV39Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the passed view to ConstraintLayout, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconPlay;

  @NonNull
  public final PhotoView image;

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

  @NonNull
  public final View vTopShadow;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final TextureView videoView;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null.
   */
  private ItemImageOrVideoV39Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconPlay, @NonNull PhotoView image, @NonNull ImageView ivPause,
      @NonNull AppCompatSeekBar seekbar, @NonNull AppCompatTextView tvTime,
      @NonNull TextView tvTotalDuration, @NonNull TextView tvTotalStart, @NonNull View vTopShadow,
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
  public static ItemImageOrVideoV39Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageOrVideoV39Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params from the
    // parent while still returning the inflated root itself, which bind needs; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_image_or_video_v39, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageOrVideoV39Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order and the first absent one ends the block: if both seekbar and
      // tvTime are missing, the error names seekbar.
      id = R.id.iconPlay;
      AppCompatImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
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

      // Reached only when all ten lookups succeeded.
      return new ItemImageOrVideoV39Binding((ConstraintLayout) rootView, iconPlay, image, ivPause,
          seekbar, tvTime, tvTotalDuration, tvTotalStart, vTopShadow, videoLayout, videoView);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
