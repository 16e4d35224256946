/*
 * Wraps the views of the message_share_together_message layout so callers reach its two icons and
 * five text fields as typed fields. A caller can inflate the layout through either inflate
 * overload or hand an already inflated root to bind. Both paths end in bind, which resolves every
 * child id in turn and only then calls the private constructor. A binding therefore exists only
 * when all seven children were found and the root is a ConstraintLayout.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class MessageShareTogetherMessageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(); it is the inflated root itself, not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDate;

  @NonNull
  public final AppCompatImageView ivPay;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserCount;

  private MessageShareTogetherMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDate, @NonNull AppCompatImageView ivPay,
      @NonNull TextView tvDate, @NonNull TextView tvLocation, @NonNull TextView tvPay,
      @NonNull TextView tvTitle, @NonNull TextView tvUserCount) {
    this.rootView = rootView;
    this.ivDate = ivDate;
    this.ivPay = ivPay;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
    this.tvUserCount = tvUserCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageShareTogetherMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root by hand when attachToParent is true, so parent
   * must be non-null in that case. Parent is still passed to the inflater so the root gets layout
   * params suited to it.
   */
  @NonNull
  public static MessageShareTogetherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_share_together_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageShareTogetherMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. A break out of this block therefore leaves
    // id naming the first child that was not found, and later children are never searched.
    missingId: {
      id = R.id.ivDate;
      AppCompatImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivPay;
      AppCompatImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserCount;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MessageShareTogetherMessageBinding((ConstraintLayout) rootView, ivDate, ivPay,
          tvDate, tvLocation, tvPay, tvTitle, tvUserCount);
    }
    // For example, if only tvLocation is absent, id still holds R.id.tvLocation, and the message
    // ends with its full resource name in package:id/tvLocation form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
