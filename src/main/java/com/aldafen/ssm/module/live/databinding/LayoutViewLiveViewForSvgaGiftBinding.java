/*
 * Wraps a layout whose only referenced view is its LinearLayout root, so bind does no child
 * lookups and has no missing-id path. Inflation follows the same route as the other layouts:
 * inflate detached, then attach only on request.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldafen.ssm.module.live.R;

public final class LayoutViewLiveViewForSvgaGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutViewLiveViewForSvgaGiftBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewLiveViewForSvgaGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewLiveViewForSvgaGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_live_view_for_svga_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewLiveViewForSvgaGiftBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null, giving a binding whose getRoot()
    // returns null. The guard fails fast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new LayoutViewLiveViewForSvgaGiftBinding((LinearLayout) rootView);
  }
}
