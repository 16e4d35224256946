/*
 * Binds the together_list_empty layout, whose ConstraintLayout root holds two text views. inflate
 * builds the views and passes the root to bind. bind looks up both children and constructs the
 * binding only if neither is missing.
 */
package com.aldafen.ssm.module.together.databinding;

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

import com.aldafen.ssm.module.together.R;

public final class TogetherListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, while tvPostComment is plain TextView; the layout's views must be
   * those classes or subclasses, or bind fails with a cast error.
   */
  @NonNull
  public final AppCompatTextView tvDataEmpty;

  @NonNull
  public final TextView tvPostComment;

  private TogetherListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDataEmpty, @NonNull TextView tvPostComment) {
    this.rootView = rootView;
    this.tvDataEmpty = tvDataEmpty;
    this.tvPostComment = tvPostComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogetherListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null since addView is called on it directly.
   * parent otherwise only supplies layout params for the root.
   */
  @NonNull
  public static TogetherListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.together_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherListEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      // The two ids use different spellings, snake_case and camelCase; each lookup must match the
      // layout exactly.
      id = R.id.tv_data_empty;
      AppCompatTextView tvDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDataEmpty == null) {
        break missingId;
      }

      id = R.id.tvPostComment;
      TextView tvPostComment = ViewBindings.findChildViewById(rootView, id);
      if (tvPostComment == null) {
        break missingId;
      }

      // Reached only when both views were found; the root is cast to ConstraintLayout, so a
      // different root class throws ClassCastException here.
      return new TogetherListEmptyBinding((ConstraintLayout) rootView, tvDataEmpty, tvPostComment);
    }
    // Only reached by a break, when id holds the first of the two views not found, and that id's
    // resource name goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
