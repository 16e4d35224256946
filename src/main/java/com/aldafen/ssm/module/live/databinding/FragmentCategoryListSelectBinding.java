/*
 * Binds the fragment_category_list_select layout, whose only looked-up child is the RecyclerView
 * rv. inflate creates the tree and passes the root to bind. bind throws with the id's name if rv
 * is absent and otherwise returns the binding. The root must be a FrameLayout.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

/**
 * Binding for fragment_category_list_select: a FrameLayout holding the list rv.
 */
public final class FragmentCategoryListSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private FragmentCategoryListSelectBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation and addView runs afterwards, so the view passed to bind is
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_category_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryListSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv is the single required child, so this lookup alone decides between returning a binding
      // and throwing.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentCategoryListSelectBinding((FrameLayout) rootView, rv);
    }
    // Only reachable after the rv lookup fails, so the message always names rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
