/*
 * Binds message_share_image_text_message, whose RConstraintLayout root holds an avatar
 * PorterShapeImageView, an RImageView and a name text view. The inflate overloads inflate the
 * layout and pass the root to bind, which resolves the avatar, image and name by ID in that order,
 * throwing on the first missing one. It then builds a binding holding the root and all three
 * views.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;

public final class MessageShareImageTextMessageBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final PorterShapeImageView messageShareAvatar;

  /**
   * message_share_img is the same ID constant that MessageCheckMessageBinding resolves as an
   * AppCompatImageView; each binding searches only under its own root.
   */
  @NonNull
  public final RImageView messageShareImg;

  @NonNull
  public final TextView messageShareName;

  private MessageShareImageTextMessageBinding(@NonNull RConstraintLayout rootView,
      @NonNull PorterShapeImageView messageShareAvatar, @NonNull RImageView messageShareImg,
      @NonNull TextView messageShareName) {
    this.rootView = rootView;
    this.messageShareAvatar = messageShareAvatar;
    this.messageShareImg = messageShareImg;
    this.messageShareName = messageShareName;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageShareImageTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageShareImageTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout parameters during inflation; attaching happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.message_share_image_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageShareImageTextMessageBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, which is the missing one whenever the block below is exited early.
    int id;
    missingId: {
      id = R.id.message_share_avatar;
      PorterShapeImageView messageShareAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageShareAvatar == null) {
        break missingId;
      }

      id = R.id.message_share_img;
      RImageView messageShareImg = ViewBindings.findChildViewById(rootView, id);
      if (messageShareImg == null) {
        break missingId;
      }

      id = R.id.message_share_name;
      TextView messageShareName = ViewBindings.findChildViewById(rootView, id);
      if (messageShareName == null) {
        break missingId;
      }

      // The cast to RConstraintLayout runs only once every child is found, and throws
      // ClassCastException for a root of any other type.
      return new MessageShareImageTextMessageBinding((RConstraintLayout) rootView,
          messageShareAvatar, messageShareImg, messageShareName);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // recognised.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
