/*
 * Binds the together_qsls_fragment layout, a ConstraintLayout root holding a
 * NestedSmartRefreshLayout and a RecyclerView, to typed fields. inflate inflates the layout and
 * passes its root to bind. bind resolves refreshLayout, then rv, by id, and returns the binding or
 * throws naming the first missing id.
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

public final class TogetherQslsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedSmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  private TogetherQslsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedSmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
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
  public static TogetherQslsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherQslsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout's own root rather than parent;
    // when attachToParent is true the root is added afterwards.
    View root = inflater.inflate(R.layout.together_qsls_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherQslsFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id held in "id".
    int id;
    // If refreshLayout is missing, the block exits there and rv is never looked up, so the message
    // names refreshLayout even when both are absent.
    missingId: {
      id = R.id.refreshLayout;
      NestedSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new TogetherQslsFragmentBinding((ConstraintLayout) rootView, refreshLayout, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
