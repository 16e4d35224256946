/*
 * Wraps the home_fragment_empty layout, whose root ConstraintLayout is its only bound view. bind
 * needs no child lookup: it checks for null, then uses the same root object for both rootView and
 * rlRoot.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldafen.ssm.module.home.R;

public final class HomeFragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rlRoot;

  private HomeFragmentEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlRoot) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentEmptyBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would pass both casts and yield a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlRoot is the root itself, not a child, so rlRoot and getRoot() return the same object.
    ConstraintLayout rlRoot = (ConstraintLayout) rootView;

    return new HomeFragmentEmptyBinding((ConstraintLayout) rootView, rlRoot);
  }
}
