/*
 * Wraps one inflated item_edit_photo_to_image layout: a CardView root holding two divider views
 * and two image views, exposed as typed final fields. Both inflate overloads pass the new root to
 * bind. bind resolves every child by id before the private constructor runs, so a returned object
 * never holds a null field. A missing child fails the whole bind with a NullPointerException
 * naming that id, and a root that is not a CardView fails the cast.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.ugsc.R;

public final class ItemEditPhotoToImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imageClose;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has succeeded.
   */
  private ItemEditPhotoToImageBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull View divider2, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView imageClose) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.image = image;
    this.imageClose = imageClose;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditPhotoToImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not resolved against any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditPhotoToImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so that its layout parameters apply, while attaching
    // is left to the explicit addView below. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_edit_photo_to_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditPhotoToImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run divider, divider2, image, then imageClose. If image and imageClose are both
    // absent, id holds R.id.image when the break fires, so only that one is named in the message.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageClose;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a CardView, even when all four
      // children were found.
      return new ItemEditPhotoToImageBinding((CardView) rootView, divider, divider2, image,
          imageClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
