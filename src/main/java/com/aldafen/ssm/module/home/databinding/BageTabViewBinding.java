/*
 * Wraps the bage_tab_view layout, a ConstraintLayout root holding a TextView and an RTextView.
 * Either inflate method ends in bind, which looks up tvTabName and then tvUnread, throws an
 * exception naming the first one missing, and otherwise builds the binding around both views.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.home.R;

public final class BageTabViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final RTextView tvUnread;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private BageTabViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTabName,
      @NonNull RTextView tvUnread) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BageTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since parent.addView is then called.
   */
  @NonNull
  public static BageTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bage_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root inflated from bage_tab_view; both ids must be present beneath it.
   */
  @NonNull
  public static BageTabViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If both views are absent, tvTabName is reported because it is checked first.
    missingId: {
      id = R.id.tvTabName;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      RTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      return new BageTabViewBinding((ConstraintLayout) rootView, tvTabName, tvUnread);
    }
    // The int id becomes its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
