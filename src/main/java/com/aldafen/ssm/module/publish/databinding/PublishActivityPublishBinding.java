/*
 * Binds the publish_activity_publish layout to typed fields. inflate loads the layout, optionally
 * adds it to a parent, and passes the root to bind, which looks up the five required child views
 * by id. If any lookup fails, bind throws instead of returning a partial object, so every public
 * field of a returned binding is non-null.
 */
package com.aldafen.ssm.module.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.aldafen.ssm.base.view.StatusBarHeightView;
import com.aldafen.ssm.module.publish.R;

public final class PublishActivityPublishBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout fragmentContainer;

  public final ImageView ivCameraLoading;

  public final StatusBarHeightView statusView;

  public final TabLayout tabLayout;

  public final PreviewView viewFinder;

  private PublishActivityPublishBinding(ConstraintLayout rootView,
      FrameLayout fragmentContainer, ImageView ivCameraLoading,
      StatusBarHeightView statusView, TabLayout tabLayout,
      PreviewView viewFinder) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivCameraLoading = ivCameraLoading;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.viewFinder = viewFinder;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PublishActivityPublishBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  public static PublishActivityPublishBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false so that this call returns the layout root rather than the
    // parent. When attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.publish_activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PublishActivityPublishBinding bind(View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if several views are missing, the message names only the
      // first one checked, starting with fragment_container.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_camera_loading;
      ImageView ivCameraLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraLoading == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusBarHeightView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new PublishActivityPublishBinding((ConstraintLayout) rootView, fragmentContainer,
          ivCameraLoading, statusView, tabLayout, viewFinder);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
