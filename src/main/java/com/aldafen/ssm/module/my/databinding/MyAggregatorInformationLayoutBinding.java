/*
 * Gives typed access to the aggregator-information layout: a SmartRefreshLayout and a RecyclerView
 * under a ConstraintLayout root. inflate builds the tree detached, adds it to the parent when
 * asked, and hands it to bind. bind stops with a NullPointerException naming the first of the two
 * ids it cannot find.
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
import com.aldafen.ssm.module.my.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Typed references to the views of my_aggregator_information_layout. */
public final class MyAggregatorInformationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Only bind calls this, after both child views were found.
   */
  private MyAggregatorInformationLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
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
  public static MyAggregatorInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAggregatorInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.my_aggregator_information_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAggregatorInformationLayoutBinding bind(@NonNull View rootView) {
    // Holds refreshLayout's id and then rv's, so the error names whichever one failed.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new MyAggregatorInformationLayoutBinding((ConstraintLayout) rootView, refreshLayout, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
