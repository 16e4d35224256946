/*
 * Holds typed references to the views of the goods_image_or_video_item layout: a ConstraintLayout
 * root and ten children, among them image views, two LinearLayouts, a seek bar, text views and a
 * TextureView. Both inflate overloads inflate the layout and pass the root to bind. bind resolves
 * every child id and calls the private constructor only after all of them are found. An instance
 * therefore never holds a null view, and its fields do not change after construction.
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

public final class GoodsImageOrVideoItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers get the ConstraintLayout type rather than a
   * bare View.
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

  /**
   * Private, so bind is the only way to build an instance; the constructor stores its arguments
   * unchecked because bind has already rejected nulls.
   */
  private GoodsImageOrVideoItemBinding(@NonNull ConstraintLayout rootView,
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
  public static GoodsImageOrVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; use the three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsImageOrVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the inflater use parent to build layout params, and it
    // returns the layout's own root rather than the parent; the root is then added by hand if
    // requested.
    View root = inflater.inflate(R.layout.goods_image_or_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsImageOrVideoItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first miss: if both image and seekbar are
    // absent, the break happens at image and the message names image only.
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

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all ten children were found.
      return new GoodsImageOrVideoItemBinding((ConstraintLayout) rootView, iconPlay, image, ivPause,
          llSeek, seekbar, tvTime, tvTotalDuration, tvTotalStart, videoLayout, videoView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
