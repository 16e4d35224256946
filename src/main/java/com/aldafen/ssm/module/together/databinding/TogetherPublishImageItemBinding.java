/*
 * Binds the together_publish_image_item layout, a CardView root with three image views and two
 * text views, so a list item can be filled through typed fields. inflate inflates against the
 * parent without attaching, optionally adds the root, then bind looks up the five children in
 * field order and throws with the first absent id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.together.R;

public final class TogetherPublishImageItemBinding implements ViewBinding {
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

  /**
   * Fields are set only here and bind is the sole caller, so each field is non-null once an
   * instance exists.
   */
  private TogetherPublishImageItemBinding(@NonNull CardView rootView,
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
  public static TogetherPublishImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the CardView gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherPublishImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the CardView's layout params from the
    // parent without adding it; attachToParent true requires a non-null parent, else addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.together_publish_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherPublishImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and id is set before each, so if both iconPlay and tvNum are
      // missing, the thrown message names iconPlay only.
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

      // Each assignment casts to the declared type, so a view at tvVideoTime that is not an
      // AppCompatTextView throws ClassCastException instead of taking the missing-id path.
      id = R.id.tvVideoTime;
      AppCompatTextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException when bind is handed a root of another
      // class, and it runs only after all five children were already found.
      return new TogetherPublishImageItemBinding((CardView) rootView, iconPlay, image, imgClose,
          tvNum, tvVideoTime);
    }
    // Reached only by a break, so id is the first id whose lookup returned null; the message
    // carries its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
