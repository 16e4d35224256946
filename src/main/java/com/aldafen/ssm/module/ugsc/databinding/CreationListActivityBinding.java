/*
 * Binds the five required children of the creation_list_activity layout, whose root is a
 * ConstraintLayout, to public final fields. inflate creates the tree and passes the root straight
 * to bind. bind checks the IDs one at a time and builds the object only if all of them are found.
 * If any is missing, it throws a NullPointerException that carries the resource name of that ID.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.ugsc.R;

public final class CreationListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCreation;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvToCreation;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vBottomShadow;

  private CreationListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCreation,
      @NonNull TitleBar titleBar, @NonNull TextView tvToCreation, @NonNull View vBottomShadow) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvCreation = rvCreation;
    this.titleBar = titleBar;
    this.tvToCreation = tvToCreation;
    this.vBottomShadow = vBottomShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreationListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container: the tree is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreationListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is always the inflated layout's root, even when a parent
    // is supplied. Attaching happens in the next step.
    View root = inflater.inflate(R.layout.creation_list_activity, parent, false);
    // A null parent with attachToParent set to true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationListActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // A failed lookup jumps past the constructor call to the error path below, with id still
    // holding that view's ID. For example, if rv_creation is missing, refresh_layout has already
    // passed, and the message names rv_creation.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_creation;
      RecyclerView rvCreation = ViewBindings.findChildViewById(rootView, id);
      if (rvCreation == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_to_creation;
      TextView tvToCreation = ViewBindings.findChildViewById(rootView, id);
      if (tvToCreation == null) {
        break missingId;
      }

      id = R.id.v_bottom_shadow;
      View vBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (vBottomShadow == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any type other than ConstraintLayout raises
      // ClassCastException instead of the missing-view error.
      return new CreationListActivityBinding((ConstraintLayout) rootView, refreshLayout, rvCreation,
          titleBar, tvToCreation, vBottomShadow);
    }
    // getResourceName gives the package-qualified name for id, which makes the message clearer
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
