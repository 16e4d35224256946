/*
 * Wraps the gift-999 layout, whose root is a single SimpleDraweeView, so getRoot and ivLiveGift999
 * return the same view. Both inflate overloads end in bind, which casts the root and searches no
 * children by id.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldafen.ssm.module.live.R;

public final class LayoutViewLiveViewForGift999Binding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView ivLiveGift999;

  private LayoutViewLiveViewForGift999Binding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView ivLiveGift999) {
    this.rootView = rootView;
    this.ivLiveGift999 = ivLiveGift999;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewLiveViewForGift999Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewLiveViewForGift999Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching layout params, while the call still returns that root.
    // Attaching follows only on request.
    View root = inflater.inflate(R.layout.layout_view_live_view_for_gift_999, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewLiveViewForGift999Binding bind(@NonNull View rootView) {
    // A null cast succeeds silently, so this check keeps null out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a SimpleDraweeView.
    SimpleDraweeView ivLiveGift999 = (SimpleDraweeView) rootView;

    return new LayoutViewLiveViewForGift999Binding((SimpleDraweeView) rootView, ivLiveGift999);
  }
}
