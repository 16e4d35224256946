/*
 * Wraps the item bottom layout, which has no child views to look up, so the binding only holds its
 * root, stored twice as rootView and rlRoot, and inflate passes that root straight to bind.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldafen.ssm.module.goods.R;

public final class GoodsFragmentTraditionalCultureItemBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View rlRoot;

  private GoodsFragmentTraditionalCultureItemBottomBinding(@NonNull View rootView,
      @NonNull View rlRoot) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureItemBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureItemBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.goods_fragment_traditional_culture_item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No IDs are searched, so the only failure is the explicit null test, which throws with the
   * message rootView; any View subtype is accepted and becomes both rootView and rlRoot.
   */
  @NonNull
  public static GoodsFragmentTraditionalCultureItemBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    View rlRoot = rootView;

    return new GoodsFragmentTraditionalCultureItemBottomBinding(rootView, rlRoot);
  }
}
