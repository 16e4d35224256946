/*
 * Wraps R.layout.my_item_quick_action_edit_split, whose root has no child views that this code
 * looks up. The binding therefore carries only the root View, typed as a plain View. Both inflate
 * overloads end in bind, which checks for null and then stores the view.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldafen.ssm.module.my.R;

public final class MyItemQuickActionEditSplitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MyItemQuickActionEditSplitBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemQuickActionEditSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemQuickActionEditSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_item_quick_action_edit_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemQuickActionEditSplitBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException whose message is just "rootView", so a
    // binding is never built around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MyItemQuickActionEditSplitBinding(rootView);
  }
}
