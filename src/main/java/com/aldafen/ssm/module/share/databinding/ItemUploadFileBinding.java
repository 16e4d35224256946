/*
 * Binds item_upload_file to typed fields: a CardView that holds an image area with a play icon, a
 * close icon and two text views. Both inflate overloads end in bind. bind resolves the six
 * children in a fixed order and stops at the first absent one with an exception naming it; only
 * when all six are found is the private constructor called.
 */
package com.aldafen.ssm.module.share.databinding;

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

import com.aldafen.ssm.module.share.R;

/**
 * A view Binding object class for the layout file {@code item_upload_file.xml}.
 */
public final class ItemUploadFileBinding implements ViewBinding {
  /**
   * The tree's top element. bind casts the passed view to CardView before storing it here.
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

  /**
   * Receives views that bind has already checked for null.
   */
  private ItemUploadFileBinding(@NonNull CardView rootView, @NonNull AppCompatImageView iconPlay,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout imageLayout,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatTextView tvNum,
      @NonNull AppCompatTextView tvVideoTime) {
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
  public static ItemUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false builds matching layout params. The
    // explicit addView then attaches only on request, and throws if the parent is null.
    View root = inflater.inflate(R.layout.item_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadFileBinding bind(@NonNull View rootView) {
    // Set before each lookup. For example, when iconPlay is found but image is not, id is
    // R.id.image when control leaves the block.
    int id;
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

      // Reached only after all six lookups returned non-null. A root that is not a CardView throws
      // a ClassCastException here.
      return new ItemUploadFileBinding((CardView) rootView, iconPlay, image, imageLayout, imgClose,
          tvNum, tvVideoTime);
    }
    // Turns the int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
