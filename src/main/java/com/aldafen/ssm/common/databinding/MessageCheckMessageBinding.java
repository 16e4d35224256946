/*
 * Binds message_check_message, a LinearLayout root with an image view and a text view child. The
 * inflate overloads inflate the layout and hand the root to bind, which finds both children by ID,
 * image first, and throws naming the first one missing. Otherwise it wraps the root and both
 * children in a binding.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class MessageCheckMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView messageShareImg;

  @NonNull
  public final TextView tvCheckSuccess;

  private MessageCheckMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView messageShareImg, @NonNull TextView tvCheckSuccess) {
    this.rootView = rootView;
    this.messageShareImg = messageShareImg;
    this.tvCheckSuccess = tvCheckSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCheckMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCheckMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, then adds the root with
    // addView, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.message_check_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCheckMessageBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the error path after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.message_share_img;
      AppCompatImageView messageShareImg = ViewBindings.findChildViewById(rootView, id);
      if (messageShareImg == null) {
        break missingId;
      }

      id = R.id.tv_check_success;
      TextView tvCheckSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckSuccess == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new MessageCheckMessageBinding((LinearLayout) rootView, messageShareImg,
          tvCheckSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
