/*
 * Wraps the danmu layout, whose root is itself a LiveViewForDanMu, so getRoot and viewGiftsDanmu
 * return the same view. inflate builds the layout, and bind only casts the root. No child is
 * searched by id, so no missing-view error can arise.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.view.LiveViewForDanMu;

public final class LayoutDanmuBinding implements ViewBinding {
  @NonNull
  private final LiveViewForDanMu rootView;

  @NonNull
  public final LiveViewForDanMu viewGiftsDanmu;

  private LayoutDanmuBinding(@NonNull LiveViewForDanMu rootView,
      @NonNull LiveViewForDanMu viewGiftsDanmu) {
    this.rootView = rootView;
    this.viewGiftsDanmu = viewGiftsDanmu;
  }

  @Override
  @NonNull
  public LiveViewForDanMu getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_danmu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDanmuBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would yield a binding holding
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type.
    LiveViewForDanMu viewGiftsDanmu = (LiveViewForDanMu) rootView;

    return new LayoutDanmuBinding((LiveViewForDanMu) rootView, viewGiftsDanmu);
  }
}
