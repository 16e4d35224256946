/*
 * Holds typed references to the views of the dialog_notifcation layout. inflate builds the view
 * tree from that layout resource and hands the root to bind, which wraps it in a new binding. The
 * layout's only named view is its root, so rootView and notificationDialogRoot end up as the same
 * RelativeLayout object.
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

public final class DialogNotifcationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout notificationDialogRoot;

  private DialogNotifcationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout notificationDialogRoot) {
    this.rootView = rootView;
    this.notificationDialogRoot = notificationDialogRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifcationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifcationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout parameters apply; attaching is done on the next lines
    // instead, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_notifcation, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifcationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a RelativeLayout.
    RelativeLayout notificationDialogRoot = (RelativeLayout) rootView;

    return new DialogNotifcationBinding((RelativeLayout) rootView, notificationDialogRoot);
  }
}
