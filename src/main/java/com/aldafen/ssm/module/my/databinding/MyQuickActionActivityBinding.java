/*
 * Binds the quick action page layout, my_quick_action_activity, exposing its RecyclerView and
 * TitleBar over a ConstraintLayout root. Both inflate overloads end in bind. bind finds
 * rvQuickAction and then titleBar, and builds the binding only when both exist. Otherwise it
 * throws NullPointerException naming the missing id, so every binding holds two non-null views.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.my.R;

/**
 * 快捷操作选择页
 */
public final class MyQuickActionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvQuickAction;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private. The two views come only from bind's null-checked lookups.
   */
  private MyQuickActionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvQuickAction, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvQuickAction = rvQuickAction;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyQuickActionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyQuickActionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is deferred so the returned root is this
    // layout, not the parent.
    View root = inflater.inflate(R.layout.my_quick_action_activity, parent, false);
    // Needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyQuickActionActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checked first, so if both ids are absent the message names rvQuickAction.
      id = R.id.rvQuickAction;
      RecyclerView rvQuickAction = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickAction == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the root differs, and runs only
      // after both lookups succeed.
      return new MyQuickActionActivityBinding((ConstraintLayout) rootView, rvQuickAction,
          titleBar);
    }
    // Turns the failing id into a readable package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
