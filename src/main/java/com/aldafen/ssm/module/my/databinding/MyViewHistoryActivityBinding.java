/*
 * Binds the my_view_history_activity layout, whose ConstraintLayout root is also published as
 * clRoot, to its title bar and FrameLayout container. inflate creates the tree and delegates to
 * bind. bind finds the two children by id and throws a NullPointerException naming the first one
 * that is missing.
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
import com.hjq.bar.TitleBar;

/** Typed references to the views of my_view_history_activity. */
public final class MyViewHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the same object as rootView, so callers can use the root as a ConstraintLayout
   * without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout container;

  private MyViewHistoryActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull TitleBar titleBar, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.titleBar = titleBar;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyViewHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyViewHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. Attaching is done below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.my_view_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyViewHistoryActivityBinding bind(@NonNull View rootView) {
    int id;
    // titleBar is searched before container. With both absent, id holds R.id.titleBar at the break
    // and that is the name reported.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // clRoot is not looked up; the root is cast twice and passed for both parameters. A root of
      // any other class throws ClassCastException here.
      return new MyViewHistoryActivityBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, titleBar, container);
    }
    // Builds the message from the full resource name of the id left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
