/*
 * Binds a layout whose root view is also its only named view. split and rootView refer to the same
 * View, so bind has nothing to search for and simply wraps the root it is given.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldafen.ssm.module.goods.R;

public final class ItemTabEditSplitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View split;

  private ItemTabEditSplitBinding(@NonNull View rootView, @NonNull View split) {
    this.rootView = rootView;
    this.split = split;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabEditSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabEditSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the caller's flag alone decides whether the view is added to
    // parent below.
    View root = inflater.inflate(R.layout.item_tab_edit_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabEditSplitBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit test makes a null root fail right
    // away with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // split is the root itself, not a child, so any change to split, such as its visibility,
    // applies to the whole inflated layout.
    View split = rootView;

    return new ItemTabEditSplitBinding(rootView, split);
  }
}
