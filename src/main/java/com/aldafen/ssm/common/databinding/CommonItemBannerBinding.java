/*
 * Binds the banner item layout common_item_banner to its ConstraintLayout root and two required
 * image views, image and ivPlay. inflate builds the tree, optionally attaches it, and calls bind.
 * bind checks image first, then ivPlay, and builds the binding only when both are present.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class CommonItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.image. It is checked before ivPlay, so when both are missing, image is the
   * one reported.
   */
  @NonNull
  public final AppCompatImageView image;

  /**
   * Resolved from R.id.ivPlay, the second and last lookup in bind.
   */
  @NonNull
  public final AppCompatImageView ivPlay;

  private CommonItemBannerBinding(@NonNull ConstraintLayout rootView,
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
  public static CommonItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent supplied, so the root's layout params can come from parent.
    // Attachment happens below only when the caller asks for it.
    View root = inflater.inflate(R.layout.common_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // If image was found but ivPlay was not, id holds R.id.ivPlay when the block is left. The
      // exception then names ivPlay.
      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      return new CommonItemBannerBinding((ConstraintLayout) rootView, image, ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
