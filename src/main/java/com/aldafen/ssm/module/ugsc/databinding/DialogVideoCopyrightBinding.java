/*
 * Binds the dialog_video_copyright layout, whose ConstraintLayout root holds imgClose, rv,
 * tvEmpty, tvTitle and vLine0. The inflate overloads inflate the layout and hand its root to bind.
 * bind finds the five children in that order and builds the binding only when all of them exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.CustomRecycleView;
import com.aldafen.ssm.module.ugsc.R;

public final class DialogVideoCopyrightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * CustomRecycleView comes from the app's common widget package; bind casts the view found under
   * rv to it, so the layout must declare that class for this id.
   */
  @NonNull
  public final CustomRecycleView rv;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine0;

  private DialogVideoCopyrightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull CustomRecycleView rv, @NonNull TextView tvEmpty,
      @NonNull TextView tvTitle, @NonNull View vLine0) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rv = rv;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.vLine0 = vLine0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is returned for bind, while parent still supplies layout
    // params; attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_video_copyright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCopyrightBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id holding the id that was not found.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rv;
      CustomRecycleView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line0;
      View vLine0 = ViewBindings.findChildViewById(rootView, id);
      if (vLine0 == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the root cast throws
      // ClassCastException for any root type other than ConstraintLayout.
      return new DialogVideoCopyrightBinding((ConstraintLayout) rootView, imgClose, rv, tvEmpty,
          tvTitle, vLine0);
    }
    // Example: if v_line0 is absent, the first four lookups pass and id stays at R.id.v_line0,
    // whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
