/*
 * Wraps the root and three child views of the together_pre_image_or_video_dialog layout so callers
 * reach them as typed fields instead of repeated lookups. Either inflate overload builds the view
 * tree and passes it to bind. bind finds each child by id in a fixed order and either returns a
 * filled binding or throws with the first id it could not find.
 */
package com.aldafen.ssm.module.together.databinding;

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
import com.aldafen.ssm.module.together.R;

public final class TogetherPreImageOrVideoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final Banner imgBanner;

  @NonNull
  public final AppCompatTextView tvBannerIndicator;

  private TogetherPreImageOrVideoDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static TogetherPreImageOrVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherPreImageOrVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is left
    // to the next step, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.together_pre_image_or_video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherPreImageOrVideoDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so when a lookup returns null and the block is left, id
    // still holds that view's id for the message below; with imageClose and imgBanner both
    // missing, only imageClose is reported.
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

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout,
      // even after all three children were found.
      return new TogetherPreImageOrVideoDialogBinding((ConstraintLayout) rootView, imageClose,
          imgBanner, tvBannerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
