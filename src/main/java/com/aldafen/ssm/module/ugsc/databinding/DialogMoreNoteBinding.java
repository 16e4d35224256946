/*
 * Binds the dialog_more_note layout, whose root is an RLinearLayout, to typed fields. bind uses
 * the root itself as rlRoot without a lookup and finds tvNote by id. A binding therefore exists
 * only when the root has the right type and contains tv_note.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.ugsc.R;

public final class DialogMoreNoteBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RLinearLayout rlRoot;

  @NonNull
  public final RTextView tvNote;

  /**
   * bind passes the same object as rootView and rlRoot.
   */
  private DialogMoreNoteBinding(@NonNull RLinearLayout rootView, @NonNull RLinearLayout rlRoot,
      @NonNull RTextView tvNote) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is returned and passed to bind; attaching with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_more_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreNoteBinding bind(@NonNull View rootView) {
    // Casting first means a root of the wrong type fails with ClassCastException before tv_note is
    // searched for.
    RLinearLayout rlRoot = (RLinearLayout) rootView;

    int id = R.id.tv_note;
    RTextView tvNote = ViewBindings.findChildViewById(rootView, id);
    if (tvNote == null) {
      // The message uses the resource name of tv_note, not its integer id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new DialogMoreNoteBinding((RLinearLayout) rootView, rlRoot, tvNote);
  }
}
