/*
 * Binds the my_follow_fragment layout, which holds two RecyclerViews, a refresh wrapper, and two
 * separate containers with their text views. Both inflate overloads go through bind, which looks
 * up all eight child IDs in field order. It constructs the binding only when all eight are present
 * and otherwise throws a NullPointerException naming the first one that is absent. Every field is
 * final and set once, so a binding refers to exactly one inflated tree and must be rebuilt if the
 * view is re-created.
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

public final class MyFollowFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two containers exist side by side, csEmptyContainer and csSearchEmptyContainer, and bind
   * requires both, so removing either from the layout makes binding throw.
   */
  @NonNull
  public final ConstraintLayout csEmptyContainer;

  @NonNull
  public final ConstraintLayout csSearchEmptyContainer;

  /**
   * rcEmptyFollow and rv are both RecyclerViews found under separate IDs, and nothing here sets an
   * adapter or layout manager on either one.
   */
  @NonNull
  public final RecyclerView rcEmptyFollow;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEmptyFollow;

  @NonNull
  public final TextView tvSearchEmptyBottomNotice;

  @NonNull
  public final TextView tvSearchEmptyTopNotice;

  /**
   * The arguments must stay in the same order as the call in bind. Two ConstraintLayouts, two
   * RecyclerViews and three TextViews share types, so a misordered call would still compile.
   */
  private MyFollowFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csEmptyContainer,
      @NonNull ConstraintLayout csSearchEmptyContainer, @NonNull RecyclerView rcEmptyFollow,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull TextView tvEmptyFollow, @NonNull TextView tvSearchEmptyBottomNotice,
      @NonNull TextView tvSearchEmptyTopNotice) {
    this.rootView = rootView;
    this.csEmptyContainer = csEmptyContainer;
    this.csSearchEmptyContainer = csSearchEmptyContainer;
    this.rcEmptyFollow = rcEmptyFollow;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvEmptyFollow = tvEmptyFollow;
    this.tvSearchEmptyBottomNotice = tvSearchEmptyBottomNotice;
    this.tvSearchEmptyTopNotice = tvSearchEmptyTopNotice;
  }

  /**
   * Returns the root passed in by bind, which is the same object bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFollowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFollowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attachment so that the return value is the layout's own root, which bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.my_follow_fragment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws NullPointerException
      // here, before bind runs.
      parent.addView(root);
    }
    // If a required ID is missing, bind throws after the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static MyFollowFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path, with id still set to
    // the ID that failed.
    missingId: {
      id = R.id.cs_empty_container;
      ConstraintLayout csEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (csEmptyContainer == null) {
        break missingId;
      }

      id = R.id.cs_search_empty_container;
      ConstraintLayout csSearchEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (csSearchEmptyContainer == null) {
        break missingId;
      }

      // rc_empty_follow is checked before rv, so if both RecyclerViews are absent the error names
      // rc_empty_follow.
      id = R.id.rc_empty_follow;
      RecyclerView rcEmptyFollow = ViewBindings.findChildViewById(rootView, id);
      if (rcEmptyFollow == null) {
        break missingId;
      }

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

      id = R.id.tv_empty_follow;
      TextView tvEmptyFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyFollow == null) {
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

      // Reached only when all eight lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast instead.
      return new MyFollowFragmentBinding((ConstraintLayout) rootView, csEmptyContainer,
          csSearchEmptyContainer, rcEmptyFollow, refreshLayout, rv, tvEmptyFollow,
          tvSearchEmptyBottomNotice, tvSearchEmptyTopNotice);
    }
    // getResourceName resolves id to its full resource name for the message, so the text shows the
    // layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
