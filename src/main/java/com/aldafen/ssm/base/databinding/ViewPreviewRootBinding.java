/*
 * Holds typed references to the views of the view_preview_root layout, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * view by id under the root and hands them all to the private constructor. The root must be a
 * FrameLayout, and every listed id must exist beneath it, or bind throws before any binding is
 * created. Once built, the binding's fields never change.
 */
package com.aldafen.ssm.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.base.R;
import com.aldafen.ssm.base.utils.media.preview.NoTouchExceptionViewPager;

public final class ViewPreviewRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout csStatusBar;

  @NonNull
  public final FrameLayout flCustom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSelectDotPhotoPreview;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llDotIndicatorPhotoPreview;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final FrameLayout llSavePhoto;

  @NonNull
  public final FrameLayout rlRootPhotoPreview;

  @NonNull
  public final TextView tvPermissionDesc;

  @NonNull
  public final FrameLayout tvPictureGarage;

  @NonNull
  public final TextView tvSavePhoto;

  @NonNull
  public final FrameLayout tvTakePhoto;

  @NonNull
  public final TextView tvTextIndicatorPhotoPreview;

  @NonNull
  public final NoTouchExceptionViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already checked that no view is null.
   */
  private ViewPreviewRootBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout csStatusBar, @NonNull FrameLayout flCustom,
      @NonNull ImageView ivClose, @NonNull AppCompatImageView ivSelectDotPhotoPreview,
      @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llDotIndicatorPhotoPreview,
      @NonNull LinearLayout llPermission, @NonNull FrameLayout llSavePhoto,
      @NonNull FrameLayout rlRootPhotoPreview, @NonNull TextView tvPermissionDesc,
      @NonNull FrameLayout tvPictureGarage, @NonNull TextView tvSavePhoto,
      @NonNull FrameLayout tvTakePhoto, @NonNull TextView tvTextIndicatorPhotoPreview,
      @NonNull NoTouchExceptionViewPager viewpager) {
    this.rootView = rootView;
    this.csStatusBar = csStatusBar;
    this.flCustom = flCustom;
    this.ivClose = ivClose;
    this.ivSelectDotPhotoPreview = ivSelectDotPhotoPreview;
    this.llBottomBar = llBottomBar;
    this.llDotIndicatorPhotoPreview = llDotIndicatorPhotoPreview;
    this.llPermission = llPermission;
    this.llSavePhoto = llSavePhoto;
    this.rlRootPhotoPreview = rlRootPhotoPreview;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvPictureGarage = tvPictureGarage;
    this.tvSavePhoto = tvSavePhoto;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTextIndicatorPhotoPreview = tvTextIndicatorPhotoPreview;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreviewRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root gets no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreviewRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters
    // for the root, and attaching happens next by hand. When attachToParent is true the parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_preview_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreviewRootBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    // Each lookup either continues or breaks out of this labelled block. Only a full run reaches
    // the return inside it, and any break falls through to the throw below.
    missingId: {
      id = R.id.cs_status_bar;
      ConstraintLayout csStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (csStatusBar == null) {
        break missingId;
      }

      id = R.id.fl_custom;
      FrameLayout flCustom = ViewBindings.findChildViewById(rootView, id);
      if (flCustom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_select_dot_photo_preview;
      AppCompatImageView ivSelectDotPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDotPhotoPreview == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_dot_indicator_photo_preview;
      LinearLayout llDotIndicatorPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (llDotIndicatorPhotoPreview == null) {
        break missingId;
      }

      id = R.id.ll_permission;
      LinearLayout llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.ll_save_photo;
      FrameLayout llSavePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llSavePhoto == null) {
        break missingId;
      }

      // No lookup here: rlRootPhotoPreview is the root view itself. This cast throws
      // ClassCastException if the inflated root is not a FrameLayout, and no id check can fail for
      // it.
      FrameLayout rlRootPhotoPreview = (FrameLayout) rootView;

      id = R.id.tv_permission_desc;
      TextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_picture_garage;
      FrameLayout tvPictureGarage = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureGarage == null) {
        break missingId;
      }

      id = R.id.tv_save_photo;
      TextView tvSavePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePhoto == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      FrameLayout tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_text_indicator_photo_preview;
      TextView tvTextIndicatorPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTextIndicatorPhotoPreview == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoTouchExceptionViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ViewPreviewRootBinding((FrameLayout) rootView, csStatusBar, flCustom, ivClose,
          ivSelectDotPhotoPreview, llBottomBar, llDotIndicatorPhotoPreview, llPermission,
          llSavePhoto, rlRootPhotoPreview, tvPermissionDesc, tvPictureGarage, tvSavePhoto,
          tvTakePhoto, tvTextIndicatorPhotoPreview, viewpager);
    }
    // Turns the failing id into its full resource name, so a missing ll_permission view gives a
    // message ending in id/ll_permission preceded by its package.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any one of these ids fails here, at bind time, with a NullPointerException,
    // rather than later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
