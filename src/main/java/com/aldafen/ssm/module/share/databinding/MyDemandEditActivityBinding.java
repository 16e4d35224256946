/*
 * Binds the my_demand_edit_activity layout to final fields: a LinearLayout root holding a
 * FrameLayout named fragment and a TitleBar. inflate builds the view tree and passes its root to
 * bind. bind finds the two children in order and throws with the first missing id's resource name
 * when either is absent.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.share.R;

public final class MyDemandEditActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TitleBar titleBar;

  private MyDemandEditActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragment, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDemandEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDemandEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets this layout's root. The parent is added to only
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.my_demand_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDemandEditActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // fragment is looked up before title_bar, so if both are missing, the exception names
      // fragment.
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This root is cast to LinearLayout rather than ConstraintLayout, so binding any root of
      // another type fails here with ClassCastException.
      return new MyDemandEditActivityBinding((LinearLayout) rootView, fragment, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
