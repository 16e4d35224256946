/*
 * Binds the activity_mine_home layout to typed fields: one FrameLayout container and the
 * ConstraintLayout root, which is also exposed as main. The inflate methods build the tree and
 * pass it to bind. bind needs a single lookup, for fl_container. If that child is absent, bind
 * throws NullPointerException naming the id's resource, and the holder is never built.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.my.R;

public final class ActivityMineHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ConstraintLayout main;

  private ActivityMineHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterward, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // main is the root view itself, so main and getRoot return the same object. It needs no
      // lookup and no null check, but the root must be a ConstraintLayout or this cast throws.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityMineHomeBinding((ConstraintLayout) rootView, flContainer, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
