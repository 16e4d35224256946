/*
 * Binds the together_detail_banner_image_item layout, rooted in a ConstraintLayout, to two
 * AppCompatImageView references found by the ids image and iv_play. The inflate methods produce
 * the root and then call bind. bind looks up both ids and builds the instance only when both
 * exist; otherwise it throws with the name of the missing id.
 */
package com.aldafen.ssm.module.together.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.together.R;

public final class TogetherDetailBannerImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * Both view parameters share the type AppCompatImageView, so only the argument order in bind
   * keeps image and ivPlay from being swapped.
   */
  private TogetherDetailBannerImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView ivPlay) {
    this.rootView = rootView;
    this.image = image;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogetherDetailBannerImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherDetailBannerImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.together_detail_banner_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherDetailBannerImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      return new TogetherDetailBannerImageItemBinding((ConstraintLayout) rootView, image, ivPlay);
    }
    // Reached only after a break. For example, a layout without iv_play ends up here with id still
    // equal to R.id.iv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
