/*
 * Wraps the single-view goods_item_tab_edit_split layout in a binding whose only field is the root
 * itself. Both inflate overloads end in bind, which checks only for null, so this binding never
 * raises the missing-view error.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldafen.ssm.module.goods.R;

public final class GoodsItemTabEditSplitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View split;

  private GoodsItemTabEditSplitBinding(@NonNull View rootView, @NonNull View split) {
    this.rootView = rootView;
    this.split = split;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemTabEditSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root to parent only on request. A true attachToParent with a
   * null parent fails in addView.
   */
  @NonNull
  public static GoodsItemTabEditSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_item_tab_edit_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemTabEditSplitBinding bind(@NonNull View rootView) {
    // Nothing below touches rootView, so a null would otherwise pass through unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast or id lookup happens, so any View type is accepted as the root.
    View split = rootView;

    return new GoodsItemTabEditSplitBinding(rootView, split);
  }
}
