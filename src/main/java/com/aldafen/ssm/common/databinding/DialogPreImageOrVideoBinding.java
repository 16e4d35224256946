/*
 * Binds the dialog_pre_image_or_video layout, which pairs a close image, a Banner and a text
 * indicator under a ConstraintLayout root. A caller either inflates it, optionally attaching it to
 * a parent, or binds an existing root. Either way it gets typed references to all three views plus
 * the root through getRoot.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.common.R;

public final class DialogPreImageOrVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageClose;

  /**
   * Typed as Banner, so the view under R.id.imgBanner must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final Banner imgBanner;

  @NonNull
  public final AppCompatTextView tvBannerIndicator;

  private DialogPreImageOrVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageClose, @NonNull Banner imgBanner,
      @NonNull AppCompatTextView tvBannerIndicator) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imgBanner = imgBanner;
    this.tvBannerIndicator = tvBannerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreImageOrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreImageOrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pre_image_or_video, parent, false);
    // Only this branch touches parent; with attachToParent false, the returned root stays
    // detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreImageOrVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it identifies the failed one.
    missingId: {
      id = R.id.imageClose;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      Banner imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.tvBannerIndicator;
      AppCompatTextView tvBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerIndicator == null) {
        break missingId;
      }

      // All three views were found; the root is cast to ConstraintLayout here, so a layout with
      // another root type throws ClassCastException.
      return new DialogPreImageOrVideoBinding((ConstraintLayout) rootView, imageClose, imgBanner,
          tvBannerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
