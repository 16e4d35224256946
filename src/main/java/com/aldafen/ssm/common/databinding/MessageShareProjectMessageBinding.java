/*
 * Binds message_share_project_message, a ConstraintLayout root with five text views for date,
 * rule, status, target and title. Either inflate overload inflates the layout and passes the root
 * to bind, and bind may also be called on a root inflated elsewhere. It looks the five up in that
 * order and throws naming the first missing one, so every field of a returned binding is non-null.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class MessageShareProjectMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTitle;

  private MessageShareProjectMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvRule, @NonNull TextView tvStatus,
      @NonNull TextView tvTarget, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvRule = tvRule;
    this.tvStatus = tvStatus;
    this.tvTarget = tvTarget;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageShareProjectMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageShareProjectMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView below does it and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.message_share_project_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageShareProjectMessageBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup out of the block so the error path can name the missing
    // view.
    int id;
    missingId: {
      // With tvRule and tvTitle both absent, the block breaks at tvRule and the message names
      // tvRule.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children were found; the root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new MessageShareProjectMessageBinding((ConstraintLayout) rootView, tvDate, tvRule,
          tvStatus, tvTarget, tvTitle);
    }
    // getResourceName gives the package:id/name string for the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
