/*
 * Binds the image item layout to typed fields. The layout is a CardView holding an image, a play
 * icon, a close icon, a number label and a video time label. inflate produces the root and passes
 * it to bind. bind looks up the five child views in order and either returns a complete binding or
 * throws an exception naming the first missing view.
 */
package com.aldafen.ssm.module.criticize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.criticize.R;

public final class CreateCriticizeImageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView iconPlay;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvVideoTime;

  private CreateCriticizeImageItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView iconPlay, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatTextView tvNum,
      @NonNull AppCompatTextView tvVideoTime) {
    this.rootView = rootView;
    this.iconPlay = iconPlay;
    this.image = image;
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
  public static CreateCriticizeImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card's layout attributes from XML produce no LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCriticizeImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view as the item's own CardView root. Passing parent
    // still lets the root's XML layout parameters be applied.
    View root = inflater.inflate(R.layout.create_criticize_image_item, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCriticizeImageItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookup order decides which id is reported. If iconPlay and image exist but imgClose does
    // not, the error names imgClose, and tvNum and tvVideoTime are never searched.
    missingId: {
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

      // The cast throws ClassCastException unless rootView is a CardView, so bind accepts only a
      // view shaped like this layout's root.
      return new CreateCriticizeImageItemBinding((CardView) rootView, iconPlay, image, imgClose,
          tvNum, tvVideoTime);
    }
    // Only the single failing id is named. The other views are not checked after the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
