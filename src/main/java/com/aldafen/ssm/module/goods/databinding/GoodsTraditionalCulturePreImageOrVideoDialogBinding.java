/*
 * Binds a dialog layout to typed fields for its close image, its Banner and its indicator text
 * view. inflate builds the view tree from the layout, attaches it to a parent when asked, and
 * hands the root to bind. bind looks up each required child by id and returns a binding that holds
 * all three, or throws with the first id it could not find.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.module.goods.R;

public final class GoodsTraditionalCulturePreImageOrVideoDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView imageClose;

  public final Banner imgBanner;

  public final AppCompatTextView tvBannerIndicator;

  private GoodsTraditionalCulturePreImageOrVideoDialogBinding(ConstraintLayout rootView,
      AppCompatImageView imageClose, Banner imgBanner,
      AppCompatTextView tvBannerIndicator) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imgBanner = imgBanner;
    this.tvBannerIndicator = tvBannerIndicator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GoodsTraditionalCulturePreImageOrVideoDialogBinding inflate(
      LayoutInflater inflater) {
    // Inflates with a null parent, so no parent layout params apply and the caller must add the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  public static GoodsTraditionalCulturePreImageOrVideoDialogBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so root is the layout's own top
    // view; passing attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.goods_traditional_culture_pre_image_or_video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GoodsTraditionalCulturePreImageOrVideoDialogBinding bind(View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name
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

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new GoodsTraditionalCulturePreImageOrVideoDialogBinding((ConstraintLayout) rootView,
          imageClose, imgBanner, tvBannerIndicator);
    }
    // Reached only through a break, with id still holding the failed lookup; for example, if
    // imgBanner is absent, id is R.id.imgBanner even though imageClose was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
