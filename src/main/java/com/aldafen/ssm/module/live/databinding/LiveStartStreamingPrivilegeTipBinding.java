/*
 * Binds the live_start_streaming_privilege_tip layout, collecting the line, msg,
 * request_permission and title views of its ConstraintLayout root into final fields. inflate
 * produces the tree and delegates to bind, which checks the views in that order and throws on the
 * first one absent. Callers therefore never get a partly filled binding.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

public final class LiveStartStreamingPrivilegeTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no subtype methods on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView msg;

  /**
   * findChildViewById returns whatever type the variable asks for, so if the layout view under
   * this ID were not an AppCompatTextView, bind would fail with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final AppCompatTextView requestPermission;

  @NonNull
  public final TextView title;

  private LiveStartStreamingPrivilegeTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull TextView msg, @NonNull AppCompatTextView requestPermission,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.msg = msg;
    this.requestPermission = requestPermission;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStartStreamingPrivilegeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, for callers that
    // attach the root themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStartStreamingPrivilegeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_start_streaming_privilege_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStartStreamingPrivilegeTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.request_permission;
      AppCompatTextView requestPermission = ViewBindings.findChildViewById(rootView, id);
      if (requestPermission == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LiveStartStreamingPrivilegeTipBinding((ConstraintLayout) rootView, line, msg,
          requestPermission, title);
    }
    // Reached only through a break, with id still set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
