/*
 * Holds typed references into a RelativeLayout-rooted layout with a SimpleDraweeView, a plain
 * ImageView and a LiveGiftNum counter. The two inflate overloads create the tree unattached and
 * delegate to bind. bind looks up the three children by id, stopping at the first that is absent.
 * It takes rll straight from the root, so rll and getRoot() are one object.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.view.combo.LiveGiftNum;

public final class LayoutViewLiveViewForNativeGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivGift;

  @NonNull
  public final ImageView ivTemp;

  /**
   * Alias of rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout rll;

  @NonNull
  public final LiveGiftNum tvTimes;

  private LayoutViewLiveViewForNativeGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivGift, @NonNull ImageView ivTemp, @NonNull RelativeLayout rll,
      @NonNull LiveGiftNum tvTimes) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivTemp = ivTemp;
    this.rll = rll;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewLiveViewForNativeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewLiveViewForNativeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so passing true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_view_live_view_for_native_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewLiveViewForNativeGiftBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id.
    int id;
    missingId: {
      // Order matters only for the error message: the first id that finds nothing is the one
      // reported.
      id = R.id.iv_gift;
      SimpleDraweeView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_temp;
      ImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is any other layout type.
      RelativeLayout rll = (RelativeLayout) rootView;

      id = R.id.tv_times;
      LiveGiftNum tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      return new LayoutViewLiveViewForNativeGiftBinding((RelativeLayout) rootView, ivGift, ivTemp,
          rll, tvTimes);
    }
    // id still holds the failed child's id here, since each step assigns it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
