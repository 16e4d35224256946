/*
 * Binds the layout common_dialog_dislike_success to typed view references. inflate builds the view
 * tree and passes its root to bind, which finds the one required TextView and wraps it with the
 * root in an immutable binding.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class CommonDialogDislikeSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.tv_to_select. bind never builds an instance while this view is absent, so
   * the field is never null.
   */
  @NonNull
  public final TextView tvToSelect;

  private CommonDialogDislikeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvToSelect) {
    this.rootView = rootView;
    this.tvToSelect = tvToSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogDislikeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogDislikeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from
    // parent. The root is still returned on its own, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.common_dialog_dislike_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogDislikeSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tv_to_select;
      TextView tvToSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvToSelect == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException.
      return new CommonDialogDislikeSuccessBinding((ConstraintLayout) rootView, tvToSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
