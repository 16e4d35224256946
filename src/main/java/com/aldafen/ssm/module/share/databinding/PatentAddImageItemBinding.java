/*
 * Connects the patent_add_image_item layout, whose root is a CardView, to typed fields for an
 * image, a close icon and a number label. inflate builds the tree from the layout and optionally
 * attaches it to a parent. It then passes the root to bind, which resolves the three children by
 * ID. A missing child stops binding with an exception naming that ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.share.R;

public final class PatentAddImageItemBinding implements ViewBinding {
  /**
   * Root of the card tree and the value getRoot returns. bind casts its argument to CardView, so
   * any other root type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView tvNum;

  private PatentAddImageItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatTextView tvNum) {
    this.rootView = rootView;
    this.image = image;
    this.imgClose = imgClose;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PatentAddImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatentAddImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used for layout parameters. The check below
    // decides whether to attach it, and it requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.patent_add_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatentAddImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block. id keeps the ID that failed, because
    // it is reassigned before every lookup.
    missingId: {
      // Checks run in the order image, imgClose, tvNum. If imgClose and tvNum are both absent,
      // only imgClose is reported.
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

      return new PatentAddImageItemBinding((CardView) rootView, image, imgClose, tvNum);
    }
    // Converts the failing ID to its resource name for the message and throws NullPointerException
    // instead of constructing a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
