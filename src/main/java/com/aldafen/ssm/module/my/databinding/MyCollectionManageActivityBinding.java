/*
 * Gives code that shows the my_collection_manage_activity layout typed access to its toolbar,
 * refresh layout, list, counters and action views. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up fifteen child views in a fixed order and wraps them, with
 * the root, in one immutable binding, or throws on the first one it cannot find. The instance
 * holds only final view references captured once, so it keeps no other state.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.my.R;

public final class MyCollectionManageActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind passes the same root object for both this
   * field and csRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csRoot;

  @NonNull
  public final ConstraintLayout csToolBar;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutBottomBar;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvManage;

  /**
   * Declared as AppCompatImageView, so the typed lookup in bind casts the found view to that type.
   * A view of another type under tv_more fails there with ClassCastException, not with the
   * missing-ID error.
   */
  @NonNull
  public final AppCompatImageView tvMore;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling it.
   */
  private MyCollectionManageActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csRoot, @NonNull ConstraintLayout csToolBar,
      @NonNull View dividerTop, @NonNull ImageView ivBack, @NonNull ConstraintLayout layoutBottomBar,
      @NonNull LinearLayout llActions, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull TextView tvAdd, @NonNull TextView tvCancel,
      @NonNull TextView tvCount, @NonNull TextView tvManage, @NonNull AppCompatImageView tvMore,
      @NonNull TextView tvRemove, @NonNull TextView tvSelectedCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.csRoot = csRoot;
    this.csToolBar = csToolBar;
    this.dividerTop = dividerTop;
    this.ivBack = ivBack;
    this.layoutBottomBar = layoutBottomBar;
    this.llActions = llActions;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvManage = tvManage;
    this.tvMore = tvMore;
    this.tvRemove = tvRemove;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached.
   * The caller must place getRoot() somewhere, for example with setContentView.
   */
  @NonNull
  public static MyCollectionManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectionManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With a non-null parent the inflater still uses it to
    // build matching layout params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.my_collection_manage_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectionManageActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out of it to the throw below, while a complete set
    // of views returns from inside it.
    missingId: {
      // The root serves as csRoot directly instead of being looked up, so it needs no null check.
      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout csRoot = (ConstraintLayout) rootView;

      id = R.id.cs_tool_bar;
      // findChildViewById searches the root's children and their descendants, so views nested
      // inside csToolBar or layoutBottomBar are still found from rootView.
      ConstraintLayout csToolBar = ViewBindings.findChildViewById(rootView, id);
      if (csToolBar == null) {
        // Lookups run in this fixed order, so when several views are absent only the first is
        // reported; if both cs_tool_bar and rv are missing, the message names cs_tool_bar.
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      ConstraintLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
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

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatImageView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the private root and once as csRoot, so
      // both fields refer to the same view.
      return new MyCollectionManageActivityBinding((ConstraintLayout) rootView, csRoot, csToolBar,
          dividerTop, ivBack, layoutBottomBar, llActions, refreshLayout, rv, tvAdd, tvCancel,
          tvCount, tvManage, tvMore, tvRemove, tvSelectedCount, tvTitle);
    }
    // Reached only through a break, so id still holds the failing lookup's ID; for example,
    // R.id.rv if only the list is absent. getResourceName turns it into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as NullPointerException, and both inflate overloads pass it
    // on unchanged to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
