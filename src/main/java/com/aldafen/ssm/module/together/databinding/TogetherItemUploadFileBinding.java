/*
 * Binds the together_item_upload_file layout, whose root is a CardView, to six typed child fields.
 * inflate builds the views and passes the root to bind. bind checks each child in turn and calls
 * the private constructor only when all are present, so every field of a returned binding is
 * non-null.
 */
package com.aldafen.ssm.module.together.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.together.R;

public final class TogetherItemUploadFileBinding implements ViewBinding {
  /**
   * A CardView root, so getRoot returns CardView and bind casts to it; a different root class
   * fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView iconPlay;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvVideoTime;

  private TogetherItemUploadFileBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView iconPlay, @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout imageLayout, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatTextView tvNum, @NonNull AppCompatTextView tvVideoTime) {
    this.rootView = rootView;
    this.iconPlay = iconPlay;
    this.image = image;
    this.imageLayout = imageLayout;
    this.imgClose = imgClose;
    this.tvNum = tvNum;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TogetherItemUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since parent.addView is called
   * directly. parent is otherwise only used for the root's layout params.
   */
  @NonNull
  public static TogetherItemUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.together_item_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherItemUploadFileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      // Ids here are camelCase; each lookup must match the layout's spelling, or bind reports that
      // id as missing.
      id = R.id.iconPlay;
      AppCompatImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvNum;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      AppCompatTextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the arguments follow the constructor's
      // parameter order.
      return new TogetherItemUploadFileBinding((CardView) rootView, iconPlay, image, imageLayout,
          imgClose, tvNum, tvVideoTime);
    }
    // Reached only through a break, with id still holding the first of the six views not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
