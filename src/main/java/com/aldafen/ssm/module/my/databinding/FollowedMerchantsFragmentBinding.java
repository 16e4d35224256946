/*
 * Binds the followed_merchants_fragment layout under a ConstraintLayout root, exposing a
 * SmartRefreshLayout, a RecyclerView, an empty-state container and two notice texts. inflate
 * builds the tree and delegates to bind. bind looks up all five children and throws if any one is
 * absent; otherwise it wraps them with the root in one object whose fields never change
 * afterwards.
 */
package com.aldafen.ssm.module.my.databinding;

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
import com.aldafen.ssm.module.my.R;

public final class FollowedMerchantsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csSearchEmptyContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSearchEmptyBottomNotice;

  @NonNull
  public final TextView tvSearchEmptyTopNotice;

  private FollowedMerchantsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csSearchEmptyContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull TextView tvSearchEmptyBottomNotice,
      @NonNull TextView tvSearchEmptyTopNotice) {
    this.rootView = rootView;
    this.csSearchEmptyContainer = csSearchEmptyContainer;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvSearchEmptyBottomNotice = tvSearchEmptyBottomNotice;
    this.tvSearchEmptyTopNotice = tvSearchEmptyTopNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowedMerchantsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowedMerchantsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; attachment happens separately
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.followed_merchants_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowedMerchantsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check below jumps past the constructor to the error path, with id still set
    // to the view that was not found. Lookups stop at the first miss, so if both notice texts are
    // absent only tv_search_empty_bottom_notice is reported.
    missingId: {
      id = R.id.cs_search_empty_container;
      ConstraintLayout csSearchEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (csSearchEmptyContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The target type is inferred from the variable, so a view with this id that is not a
      // SmartRefreshLayout fails with a ClassCastException rather than the missing-view error.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_search_empty_bottom_notice;
      TextView tvSearchEmptyBottomNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmptyBottomNotice == null) {
        break missingId;
      }

      id = R.id.tv_search_empty_top_notice;
      TextView tvSearchEmptyTopNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmptyTopNotice == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new FollowedMerchantsFragmentBinding((ConstraintLayout) rootView,
          csSearchEmptyContainer, refreshLayout, rv, tvSearchEmptyBottomNotice,
          tvSearchEmptyTopNotice);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so a missing list
    // reads as "Missing required view with ID: <package>:id/rv" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
