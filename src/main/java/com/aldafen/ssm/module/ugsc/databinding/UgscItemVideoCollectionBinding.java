/*
 * Gives typed access to the views of one video-collection item: a cover frame and its image, a
 * play icon, a playing mask, a playing label and a title. Callers either inflate the item layout,
 * optionally attaching it to a parent, or call bind on a view that is already inflated; both paths
 * end in bind. bind requires all six children and resolves them in field order. It throws a
 * NullPointerException naming the first missing id, and it casts the root to ConstraintLayout.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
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

import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.ugsc.R;

public final class UgscItemVideoCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCover;

  /**
   * The generic lookup in bind casts to this class. A view of another class under img_cover fails
   * with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PorterDuffImageView imgCover;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView ivPlayingMask;

  @NonNull
  public final TextView tvPlaying;

  @NonNull
  public final TextView tvTitle;

  private UgscItemVideoCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCover, @NonNull PorterDuffImageView imgCover,
      @NonNull ImageView imgPlay, @NonNull ImageView ivPlayingMask, @NonNull TextView tvPlaying,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.imgCover = imgCover;
    this.imgPlay = imgPlay;
    this.ivPlayingMask = ivPlayingMask;
    this.tvPlaying = tvPlaying;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgscItemVideoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgscItemVideoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while addView below does the attaching. A null parent with
    // attachToParent set throws a NullPointerException.
    View root = inflater.inflate(R.layout.ugsc_item_video_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgscItemVideoCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if fl_cover, img_cover and img_play resolve but iv_playing_mask does not, the break
    // leaves id at R.id.iv_playing_mask and the lookups for tv_playing and tv_title never run.
    missingId: {
      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.img_cover;
      PorterDuffImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.iv_playing_mask;
      ImageView ivPlayingMask = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayingMask == null) {
        break missingId;
      }

      id = R.id.tv_playing;
      TextView tvPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaying == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. tvPlaying and tvTitle are both
      // TextView, so swapping them would still compile but would bind the wrong labels.
      return new UgscItemVideoCollectionBinding((ConstraintLayout) rootView, flCover, imgCover,
          imgPlay, ivPlayingMask, tvPlaying, tvTitle);
    }
    // Only a break reaches this line, so id is always the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
