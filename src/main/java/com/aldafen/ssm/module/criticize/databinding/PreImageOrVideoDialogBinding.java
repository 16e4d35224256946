/*
 * Binds the pre_image_or_video_dialog layout, whose top view is a ConstraintLayout, to a close
 * image, a Banner and the Banner's indicator text view. It uses the same R.id.imgBanner and
 * R.id.tvBannerIndicator ids, with the same Banner and AppCompatTextView types, as
 * CriticizeMyItemBinding. Each binding looks these ids up only under its own rootView. inflate
 * creates the layout and bind resolves the three views, throwing with the first missing id's name.
 */
package com.aldafen.ssm.module.criticize.databinding;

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
import com.aldafen.ssm.module.criticize.R;

public final class PreImageOrVideoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final Banner imgBanner;

  @NonNull
  public final AppCompatTextView tvBannerIndicator;

  private PreImageOrVideoDialogBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * With a null parent, the root's layout params are not resolved until it is added to a
   * container.
   */
  @NonNull
  public static PreImageOrVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params to the inflater but is attached only through addView, so it
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static PreImageOrVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pre_image_or_video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go imageClose, imgBanner, tvBannerIndicator. If imgBanner and the indicator are both
   * missing, the error names imgBanner.
   */
  @NonNull
  public static PreImageOrVideoDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that a missing view can be reported by name.
    int id;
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

      // The cast of rootView is unchecked, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new PreImageOrVideoDialogBinding((ConstraintLayout) rootView, imageClose, imgBanner,
          tvBannerIndicator);
    }
    // At this point id holds the id whose lookup returned null. Its resource name makes the
    // message identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
