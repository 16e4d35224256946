/*
 * Holds typed references to the ugsc_dialog_video_collection layout: a drag handle, a
 * SmartRefreshLayout, a RecyclerView and three TextViews under a ConstraintLayout root. The
 * inflate overloads both finish in bind, and bind can also take an already inflated root. bind
 * requires all six ids to be present and throws a NullPointerException naming the first one
 * absent, so a returned binding never holds a null field.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.ugsc.R;

public final class UgscDialogVideoCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class under drag_handle.
   */
  @NonNull
  public final View dragHandle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvName;

  private UgscDialogVideoCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dragHandle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCollection, @NonNull TextView tvCount, @NonNull TextView tvEmpty,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.refreshLayout = refreshLayout;
    this.rvCollection = rvCollection;
    this.tvCount = tvCount;
    this.tvEmpty = tvEmpty;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgscDialogVideoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgscDialogVideoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root explicitly, so the method
    // returns the layout root even when attaching; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.ugsc_dialog_video_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgscDialogVideoCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drag_handle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_collection;
      // Found at any depth below the root, so this lookup works whether or not the list sits
      // inside the refresh layout.
      RecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Every argument here has passed its null check; the root cast is the last point of failure,
      // with a ClassCastException if the layout's root is not a ConstraintLayout.
      return new UgscDialogVideoCollectionBinding((ConstraintLayout) rootView, dragHandle,
          refreshLayout, rvCollection, tvCount, tvEmpty, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
