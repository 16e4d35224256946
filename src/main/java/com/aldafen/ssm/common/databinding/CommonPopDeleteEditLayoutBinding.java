/*
 * Holds typed references into R.layout.common_pop_delete_edit_layout, whose root is a
 * RelativeLayout and whose descendants include a ConstraintLayout with the ID content, plus
 * imageClose and tvEdit. The inflate overloads create the tree and always finish in bind. bind
 * resolves the three IDs in order and builds an instance only when none is missing; otherwise it
 * throws a NullPointerException carrying the missing ID's resource name.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class CommonPopDeleteEditLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a RelativeLayout, so callers get the root without
   * casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatTextView tvEdit;

  private CommonPopDeleteEditLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView imageClose,
      @NonNull AppCompatTextView tvEdit) {
    this.rootView = rootView;
    this.content = content;
    this.imageClose = imageClose;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopDeleteEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopDeleteEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the inflated root, not the parent;
    // attaching is done by hand below when asked for.
    View root = inflater.inflate(R.layout.common_pop_delete_edit_layout, parent, false);
    // A non-null parent is required when this is true, since addView is called directly on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopDeleteEditLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The first lookup to fail decides the reported ID: with content present and imageClose
    // absent, id is R.id.imageClose at the break.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageClose;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only when content, imageClose and tvEdit were all found; the root must be a
      // RelativeLayout or the cast throws ClassCastException.
      return new CommonPopDeleteEditLayoutBinding((RelativeLayout) rootView, content, imageClose,
          tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
