/*
 * Wraps the root of the empty_layout_home_search_reuslt_layout layout, which has no named child
 * views, so the binding holds nothing but its ConstraintLayout root. inflate creates the tree and
 * bind checks and casts that root.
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

public final class EmptyLayoutHomeSearchReusltLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EmptyLayoutHomeSearchReusltLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutHomeSearchReusltLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutHomeSearchReusltLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so bind receives the inflated root; a null parent is
    // allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.empty_layout_home_search_reuslt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutHomeSearchReusltLayoutBinding bind(@NonNull View rootView) {
    // Without this check, a null view would pass the cast unnoticed and yield a binding with a
    // null root, because there are no child lookups to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new EmptyLayoutHomeSearchReusltLayoutBinding((ConstraintLayout) rootView);
  }
}
