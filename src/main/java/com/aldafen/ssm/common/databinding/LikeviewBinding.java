/*
 * Binds the like view's circle, dots and icon children, found by id under a parent that the layout
 * is inflated straight into. Unlike the other bindings, inflate requires a parent and returns a
 * binding whose root is that parent, not a new view.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.CircleView;
import com.aldafen.ssm.common.ui.widget.DotsView;

/**
 * The root field is a plain View and has no cast, so any view that holds the three children can be
 * bound.
 */
public final class LikeviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleView circle;

  @NonNull
  public final DotsView dots;

  @NonNull
  public final ImageView icon;

  private LikeviewBinding(@NonNull View rootView, @NonNull CircleView circle,
      @NonNull DotsView dots, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.circle = circle;
    this.dots = dots;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent-free variant exists: the layout goes directly into the parent and the parent becomes
   * the root.
   */
  @NonNull
  public static LikeviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails with the message "parent" before any inflation when the argument is null despite the
    // annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to the parent, so the next line searches the parent itself.
    inflater.inflate(R.layout.likeview, parent);
    return bind(parent);
  }

  @NonNull
  public static LikeviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Checks run circle, dots, icon; the first absent one is the id reported.
      id = R.id.circle;
      CircleView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.dots;
      DotsView dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new LikeviewBinding(rootView, circle, dots, icon);
    }
    // Builds the message from the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
