/*
 * Maps the second live start layout to typed fields: a ConstraintLayout root holding one fragment
 * container. inflate builds the tree and passes it to bind. bind requires the container and throws
 * an error naming it when it is absent.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

public final class ActivityUgsvLiveStartV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child the binding exposes. Any other views in the layout are reached through
   * getRoot.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityUgsvLiveStartV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUgsvLiveStartV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUgsvLiveStartV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below does the attaching. addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ugsv_live_start_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUgsvLiveStartV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityUgsvLiveStartV2Binding((ConstraintLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
