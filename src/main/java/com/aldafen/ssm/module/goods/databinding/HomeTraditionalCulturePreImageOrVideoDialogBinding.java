/*
 * Wraps the dialog layout that holds a close image, a Banner and a banner indicator text, so
 * callers reach those views through typed final fields instead of repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves each required child and either
 * returns a fully populated binding or throws, and callers that already own an inflated view can
 * call bind directly. getRoot hands back the ConstraintLayout to place in a dialog or container.
 */
package com.aldafen.ssm.module.goods.databinding;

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
import com.aldafen.ssm.module.goods.R;

public final class HomeTraditionalCulturePreImageOrVideoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final Banner imgBanner;

  @NonNull
  public final AppCompatTextView tvBannerIndicator;

  private HomeTraditionalCulturePreImageOrVideoDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static HomeTraditionalCulturePreImageOrVideoDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and stays
    // detached until the caller adds it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTraditionalCulturePreImageOrVideoDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot is
    // false here so attaching happens below, under the caller's flag.
    View root = inflater.inflate(R.layout.home_traditional_culture_pre_image_or_video_dialog, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTraditionalCulturePreImageOrVideoDialogBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error below can name the missing one.
    int id;
    // Each lookup leaves the labeled block on the first absent view, so if both imageClose and
    // imgBanner are missing, the error names imageClose.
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new HomeTraditionalCulturePreImageOrVideoDialogBinding((ConstraintLayout) rootView,
          imageClose, imgBanner, tvBannerIndicator);
    }
    // Reached only through a break; getResourceName turns the int id into its "package:type/entry"
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
