/*
 * Binds the dialog_video_copyright_fragment layout, a ConstraintLayout root with a
 * CustomRecycleView rv and a TextView tvEmpty. It uses the same ids as those children of
 * dialog_video_copyright but has no title, close or line views. The inflate overloads inflate the
 * layout and hand its root to bind. bind requires both children and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.CustomRecycleView;
import com.aldafen.ssm.module.ugsc.R;

public final class DialogVideoCopyrightFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRecycleView rv;

  @NonNull
  public final TextView tvEmpty;

  private DialogVideoCopyrightFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRecycleView rv, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCopyrightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCopyrightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so the inflated root is returned for bind; the
    // attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_copyright_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCopyrightFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left on the failing id, so the code after the block knows
    // which view was absent.
    missingId: {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogVideoCopyrightFragmentBinding((ConstraintLayout) rootView, rv, tvEmpty);
    }
    // Example: if rv is missing, tv_empty is never searched for, and the message names rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
