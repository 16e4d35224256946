/*
 * Wraps a layout whose RelativeLayout root holds one SnowView, so callers reach that view through
 * a field instead of repeated lookups. Either inflate overload creates the tree and hands its root
 * to bind, which resolves the child by id and throws at once if it is absent.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.view.giftpraise.SnowView;

public final class LiveEffectDiamondRainLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SnowView diamondSnow;

  private LiveEffectDiamondRainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SnowView diamondSnow) {
    this.rootView = rootView;
    this.diamondSnow = diamondSnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveEffectDiamondRainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEffectDiamondRainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs, rather than
    // the parent; parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.live_effect_diamond_rain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEffectDiamondRainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor call and leaves id holding the id that failed, which the throw
    // below reports.
    missingId: {
      id = R.id.diamond_snow;
      SnowView diamondSnow = ViewBindings.findChildViewById(rootView, id);
      if (diamondSnow == null) {
        break missingId;
      }

      return new LiveEffectDiamondRainLayoutBinding((RelativeLayout) rootView, diamondSnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
