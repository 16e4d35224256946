/*
 * Binds R.layout.my_interact_video_image_fragment, a ConstraintLayout root that holds a
 * SmartRefreshLayout and a RecyclerView. The inflate overloads create the tree and hand it to
 * bind. bind looks up the two children by ID, one after the other, and builds the binding only
 * when both exist. Otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.my.R;

public final class MyInteractVideoImageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  private MyInteractVideoImageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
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
  public static MyInteractVideoImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyInteractVideoImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_interact_video_image_fragment, parent, false);
    // Inflating against parent with attach set to false returns the layout's own root. Attaching
    // by hand then needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInteractVideoImageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and refresh_layout is checked before rv. If
    // refresh_layout is found and rv is not, the break leaves id equal to R.id.rv, and that is the
    // name the error reports.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Binding any other
      // view throws ClassCastException, even after both children were found.
      return new MyInteractVideoImageFragmentBinding((ConstraintLayout) rootView, refreshLayout,
          rv);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
