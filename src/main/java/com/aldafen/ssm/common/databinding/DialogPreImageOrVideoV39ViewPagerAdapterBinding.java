/*
 * Binds the dialog_pre_image_or_video_v39_view_pager_adapter layout, a ConstraintLayout root with
 * a PreviewBanner and an indicator text. Each inflate call creates a new tree and a new holder, so
 * holders from separate calls share no views. bind requires both children and returns a holder
 * whose fields point into that one tree.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.PreviewBanner;

public final class DialogPreImageOrVideoV39ViewPagerAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a PreviewBanner or a subclass; another view class under R.id.imgBanner makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final PreviewBanner imgBanner;

  @NonNull
  public final AppCompatTextView tvBannerIndicator;

  private DialogPreImageOrVideoV39ViewPagerAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewBanner imgBanner, @NonNull AppCompatTextView tvBannerIndicator) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.tvBannerIndicator = tvBannerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreImageOrVideoV39ViewPagerAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreImageOrVideoV39ViewPagerAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the argument; attachToParent is applied separately
    // below.
    View root = inflater.inflate(R.layout.dialog_pre_image_or_video_v39_view_pager_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreImageOrVideoV39ViewPagerAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups run, imgBanner then tvBannerIndicator; if both views are missing, only imgBanner
    // is reported.
    missingId: {
      id = R.id.imgBanner;
      PreviewBanner imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.tvBannerIndicator;
      AppCompatTextView tvBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerIndicator == null) {
        break missingId;
      }

      return new DialogPreImageOrVideoV39ViewPagerAdapterBinding((ConstraintLayout) rootView,
          imgBanner, tvBannerIndicator);
    }
    // id still holds the failed lookup's resource ID, and getResourceName turns it into the
    // readable name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
