/*
 * Binds a small item layout rooted at an RConstraintLayout, keeping references to its select image
 * and its edit text. inflate produces the view and passes it to bind. bind looks up the two
 * children in order and throws with the resource name of the first missing one.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.aldafen.ssm.common.R;

public final class LayoutItmeCommonBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvEdit;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private LayoutItmeCommonBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItmeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItmeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false, so it returns the item root that bind expects rather than
    // parent.
    View root = inflater.inflate(R.layout.layout_itme_common, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItmeCommonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If iv_select is missing, tv_edit is never searched, so the message names iv_select even when
    // both are absent.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The cast to RConstraintLayout comes after both lookups, so a wrong root type is only
      // detected once the children are found.
      return new LayoutItmeCommonBinding((RConstraintLayout) rootView, ivSelect, tvEdit);
    }
    // Builds the message from the resource name of whichever id the break left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
