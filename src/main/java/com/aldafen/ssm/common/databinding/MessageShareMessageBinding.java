/*
 * Binds message_share_message, an RConstraintLayout root with an avatar, an image, a name text
 * view and an ImageView tag. It has the same three views under the same IDs as
 * MessageShareImageTextMessageBinding, plus rc_sight_tag, which is looked up last. Both inflate
 * overloads end in bind, which throws on the first missing child in the order avatar, image, name,
 * tag, so a binding is returned only with all four present.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;

public final class MessageShareMessageBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final PorterShapeImageView messageShareAvatar;

  @NonNull
  public final RImageView messageShareImg;

  @NonNull
  public final TextView messageShareName;

  @NonNull
  public final ImageView rcSightTag;

  private MessageShareMessageBinding(@NonNull RConstraintLayout rootView,
      @NonNull PorterShapeImageView messageShareAvatar, @NonNull RImageView messageShareImg,
      @NonNull TextView messageShareName, @NonNull ImageView rcSightTag) {
    this.rootView = rootView;
    this.messageShareAvatar = messageShareAvatar;
    this.messageShareImg = messageShareImg;
    this.messageShareName = messageShareName;
    this.rcSightTag = rcSightTag;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageShareMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageShareMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches with addView only when asked; a true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.message_share_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageShareMessageBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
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

      // Looked up last, so if the tag and an earlier view are both missing, the error names the
      // earlier one.
      id = R.id.rc_sight_tag;
      ImageView rcSightTag = ViewBindings.findChildViewById(rootView, id);
      if (rcSightTag == null) {
        break missingId;
      }

      // Reached only with all four children found; the root cast throws ClassCastException if the
      // root is not an RConstraintLayout.
      return new MessageShareMessageBinding((RConstraintLayout) rootView, messageShareAvatar,
          messageShareImg, messageShareName, rcSightTag);
    }
    // Resolves the numeric ID to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
