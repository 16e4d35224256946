/*
 * Gives code that shows the my_collection_more_dialog layout typed access to its drag handle, the
 * layout_public row and its switch_public MaterialSwitch, and the delete, rename and title texts.
 * The inflate overloads create the tree and pass it to bind. bind checks six child IDs in order
 * and either builds the binding or throws naming the first one missing. The binding holds only
 * final view references fixed at construction.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.aldafen.ssm.module.my.R;

public final class MyCollectionMoreDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so any view type under drag_handle passes the lookup, but callers get
   * only View methods on it.
   */
  @NonNull
  public final View dragHandle;

  @NonNull
  public final LinearLayout layoutPublic;

  /**
   * The view under switch_public must be a MaterialSwitch or a subclass; the typed lookup in bind
   * throws ClassCastException otherwise.
   */
  @NonNull
  public final MaterialSwitch switchPublic;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvTitle;

  private MyCollectionMoreDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dragHandle, @NonNull LinearLayout layoutPublic,
      @NonNull MaterialSwitch switchPublic, @NonNull TextView tvDelete, @NonNull TextView tvRename,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.layoutPublic = layoutPublic;
    this.switchPublic = switchPublic;
    this.tvDelete = tvDelete;
    this.tvRename = tvRename;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent layout params. Showing it, for example by
   * setting it as a dialog's content, is up to the caller.
   */
  @NonNull
  public static MyCollectionMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectionMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; the optional addView below then appends the root as
    // the parent's last child.
    View root = inflater.inflate(R.layout.my_collection_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectionMoreDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each null lookup breaks to the throw after this block; success returns from inside it, so
    // the code after the block runs only on failure.
    missingId: {
      id = R.id.drag_handle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.layout_public;
      LinearLayout layoutPublic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublic == null) {
        break missingId;
      }

      // switch_public is checked after layout_public, so if both are absent the message names only
      // layout_public.
      id = R.id.switch_public;
      MaterialSwitch switchPublic = ViewBindings.findChildViewById(rootView, id);
      if (switchPublic == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all six lookups succeed, so a wrong
      // root type throws ClassCastException here, not earlier.
      return new MyCollectionMoreDialogBinding((ConstraintLayout) rootView, dragHandle, layoutPublic,
          switchPublic, tvDelete, tvRename, tvTitle);
    }
    // id still holds the failing lookup's ID; for example, R.id.tv_rename when only that text is
    // missing, because drag_handle through tv_delete were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
