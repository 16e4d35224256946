/*
 * Binds message_share_creative_message, a ConstraintLayout root holding a PorterDuffImageView and
 * three text views. Both inflate overloads pass the inflated root to bind, which looks up ivImage,
 * tvContent, tvLikes and tvTitle in that order and throws on the first one absent. A binding is
 * returned only when all four are present.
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
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;

public final class MessageShareCreativeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PorterDuffImageView ivImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvTitle;

  private MessageShareCreativeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterDuffImageView ivImage, @NonNull TextView tvContent, @NonNull TextView tvLikes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvLikes = tvLikes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageShareCreativeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageShareCreativeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater; requesting it with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.message_share_creative_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageShareCreativeMessageBinding bind(@NonNull View rootView) {
    // Records the ID under lookup; when the block is left by break, it is the ID of the view that
    // was not found.
    int id;
    missingId: {
      // Lookup order decides which ID the error reports: with tvContent and tvTitle both missing,
      // the block breaks while id is tvContent.
      id = R.id.ivImage;
      PorterDuffImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root of another type fails here with
      // ClassCastException.
      return new MessageShareCreativeMessageBinding((ConstraintLayout) rootView, ivImage, tvContent,
          tvLikes, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
