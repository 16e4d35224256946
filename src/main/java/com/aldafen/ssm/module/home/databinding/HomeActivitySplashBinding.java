/*
 * Wraps the home_activity_splash layout, whose only named view is its RelativeLayout root. inflate
 * builds the tree, and bind turns the root into a binding in which llTop and getRoot() return the
 * same object.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldafen.ssm.module.home.R;

public final class HomeActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llTop;

  private HomeActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llTop) {
    this.rootView = rootView;
    this.llTop = llTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so bind gets the inflated root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.home_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivitySplashBinding bind(@NonNull View rootView) {
    // With no child lookups, a null view would otherwise pass both casts and give a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llTop is the root itself, so a root of any other type fails this cast with
    // ClassCastException.
    RelativeLayout llTop = (RelativeLayout) rootView;

    return new HomeActivitySplashBinding((RelativeLayout) rootView, llTop);
  }
}
