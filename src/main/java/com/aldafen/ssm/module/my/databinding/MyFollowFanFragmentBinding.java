/*
 * Binds the my_follow_fan_fragment layout, which holds a refresh wrapper, a RecyclerView and a
 * container with two notice text views. inflate creates the tree, and bind checks all five child
 * IDs in order. It builds the binding only when every one is present and otherwise throws with the
 * name of the first missing ID. The binding holds nothing but these final view references, so each
 * newly inflated view tree needs its own binding.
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

public final class MyFollowFanFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csSearchEmptyContainer;

  /**
   * A SmartRefreshLayout from the scwang library; bind requires the view under refresh_layout to
   * be that class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Looked up from the root like every other child, not through refreshLayout, so it is found
   * wherever it sits in the tree.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSearchEmptyBottomNotice;

  @NonNull
  public final TextView tvSearchEmptyTopNotice;

  private MyFollowFanFragmentBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * With no parent, the root's XML layout params are not resolved and the root is not attached;
   * the caller is responsible for placing it.
   */
  @NonNull
  public static MyFollowFanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFollowFanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflater returns the layout's root rather than
    // parent; attachment is handled on the next lines.
    View root = inflater.inflate(R.layout.my_follow_fan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFollowFanFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break leaves id on the failing ID for the message below.
    missingId: {
      id = R.id.cs_search_empty_container;
      ConstraintLayout csSearchEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (csSearchEmptyContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // findChildViewById matches only descendants of rootView, so this ID cannot be on the root
      // element itself.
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

      // The argument order mirrors the constructor; both notice TextViews share a type, so
      // swapping them would compile yet bind each field to the other's view.
      return new MyFollowFanFragmentBinding((ConstraintLayout) rootView, csSearchEmptyContainer,
          refreshLayout, rv, tvSearchEmptyBottomNotice, tvSearchEmptyTopNotice);
    }
    // If tv_search_empty_top_notice is the only absent ID, all four earlier lookups succeed and
    // this message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
