/*
 * Binds R.layout.together_circle_fragment, which must contain a NestedSmartRefreshLayout
 * refresh_layout and a RecyclerView rv under a ConstraintLayout root. bind looks them up in that
 * order and stops at the first one missing, so the exception names exactly one ID.
 */
package com.aldafen.ssm.module.together.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aldafen.ssm.common.ui.NestedSmartRefreshLayout;
import com.aldafen.ssm.module.together.R;

public final class TogetherCircleFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedSmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  private TogetherCircleFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull NestedSmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogetherCircleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherCircleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; attaching with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.together_circle_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherCircleFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // refresh_layout is checked first, so when both views are missing the message names
      // refresh_layout and rv is never looked up.
      id = R.id.refresh_layout;
      NestedSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that the error path always reports the ID of the
      // current lookup.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new TogetherCircleFragmentBinding((ConstraintLayout) rootView, refreshLayout, rv);
    }
    // Reached only after a failed lookup, with id naming either refresh_layout or rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
