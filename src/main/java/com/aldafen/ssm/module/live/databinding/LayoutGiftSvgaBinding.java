/*
 * Wraps the SVGA gift layout, whose root is itself a LiveViewForSvgaGift, so getRoot and
 * livegiftSvga return the same view. Both inflate overloads end in bind. bind casts the root and
 * searches no children by id.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.view.LiveViewForSvgaGift;

public final class LayoutGiftSvgaBinding implements ViewBinding {
  @NonNull
  private final LiveViewForSvgaGift rootView;

  @NonNull
  public final LiveViewForSvgaGift livegiftSvga;

  private LayoutGiftSvgaBinding(@NonNull LiveViewForSvgaGift rootView,
      @NonNull LiveViewForSvgaGift livegiftSvga) {
    this.rootView = rootView;
    this.livegiftSvga = livegiftSvga;
  }

  @Override
  @NonNull
  public LiveViewForSvgaGift getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftSvgaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftSvgaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root matching layout params, while the call
    // still returns that root. Attaching follows below only on request.
    View root = inflater.inflate(R.layout.layout_gift_svga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftSvgaBinding bind(@NonNull View rootView) {
    // A null cast succeeds silently, so this check is what keeps null out of both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LiveViewForSvgaGift.
    LiveViewForSvgaGift livegiftSvga = (LiveViewForSvgaGift) rootView;

    return new LayoutGiftSvgaBinding((LiveViewForSvgaGift) rootView, livegiftSvga);
  }
}
