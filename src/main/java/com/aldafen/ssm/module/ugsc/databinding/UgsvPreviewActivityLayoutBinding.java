/*
 * Binds the preview screen layout, rooted at a RelativeLayout, to final typed references for its
 * child views: image buttons, a bottom bar, two labels and a TextureView for video. Both inflate
 * overloads end in bind, which resolves every child by ID. It builds the binding only when all
 * seven are found, and otherwise throws an error naming the first missing ID. Fields are set once
 * in the private constructor, so a binding always reflects the view tree it was created from.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.ugsc.R;

public final class UgsvPreviewActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRetake;

  @NonNull
  public final TextureView videoView;

  private UgsvPreviewActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPlay, @NonNull ImageView ivPreview,
      @NonNull LinearLayout llBottom, @NonNull TextView tvNext, @NonNull TextView tvRetake,
      @NonNull TextureView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivPreview = ivPreview;
    this.llBottom = llBottom;
    this.tvNext = tvNext;
    this.tvRetake = tvRetake;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgsvPreviewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgsvPreviewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root receive layout params built by that parent, but attach is
    // always false here and the view is added by hand afterwards. That way bind receives the
    // inflated root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.ugsv_preview_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgsvPreviewActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id holding the first view not found, checked in field order.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_retake;
      TextView tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      id = R.id.video_view;
      TextureView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a root that is not a RelativeLayout fails here
      // with ClassCastException rather than with the missing-view error.
      return new UgsvPreviewActivityLayoutBinding((RelativeLayout) rootView, ivBack, ivPlay,
          ivPreview, llBottom, tvNext, tvRetake, videoView);
    }
    // Turns the numeric ID into its full resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
