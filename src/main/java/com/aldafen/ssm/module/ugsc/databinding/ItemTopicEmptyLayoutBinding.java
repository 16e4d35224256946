/*
 * Wraps item_topic_empty_layout, a RelativeLayout with no child references, so the binding only
 * exposes its root. bind performs no id lookups, so its only checks are the null test and the
 * cast.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldafen.ssm.module.ugsc.R;

public final class ItemTopicEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemTopicEmptyLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicEmptyLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this test a null rootView would yield a binding
    // whose getRoot returns null despite its NonNull contract. The message is just the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ItemTopicEmptyLayoutBinding((RelativeLayout) rootView);
  }
}
