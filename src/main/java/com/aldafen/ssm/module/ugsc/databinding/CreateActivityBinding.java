/*
 * Binds the views of the create_activity layout to typed final fields, so callers do not need to
 * look them up by ID. There are two ways to get an instance. inflate builds the view tree and
 * hands its root to bind, or a caller can call bind on a tree that is already inflated. bind looks
 * up each required child by ID. It either returns a binding with every field filled in or throws,
 * naming the first ID it could not find. The empty-state area is held as its own nested binding
 * instead of a plain view.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.common.databinding.ListNoDataViewBinding;
import com.aldafen.ssm.module.ugsc.R;

/**
 * Instances exist only after every lookup in bind has succeeded, so each field is non-null and
 * fixed for the life of the object.
 */
public final class CreateActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCreativity;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvMoney;

  /**
   * Holds the nested binding built from the view_empty view, not the view itself, so its children
   * are reached through this object.
   */
  @NonNull
  public final ListNoDataViewBinding viewEmpty;

  private CreateActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCreativity,
      @NonNull TitleBar titleBar, @NonNull TextView tvBuy, @NonNull TextView tvMoney,
      @NonNull ListNoDataViewBinding viewEmpty) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.refreshLayout = refreshLayout;
    this.rvCreativity = rvCreativity;
    this.titleBar = titleBar;
    this.tvBuy = tvBuy;
    this.tvMoney = tvMoney;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, which bind needs. The parent,
    // when given, is used only to build matching layout params.
    View root = inflater.inflate(R.layout.create_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // failed. The order of the steps decides which ID is reported: if both tv_buy and tv_money are
    // absent, the message names tv_buy.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_creativity;
      RecyclerView rvCreativity = ViewBindings.findChildViewById(rootView, id);
      if (rvCreativity == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The nested binding is created only after the view is found, so a missing view_empty is
      // reported here by ID and does not fail inside the nested bind.
      ListNoDataViewBinding binding_viewEmpty = ListNoDataViewBinding.bind(viewEmpty);

      // The cast throws ClassCastException if the root of the given tree is not a RelativeLayout.
      return new CreateActivityBinding((RelativeLayout) rootView, llBottom, refreshLayout,
          rvCreativity, titleBar, tvBuy, tvMoney, binding_viewEmpty);
    }
    // Reached only through a break. The integer ID is turned into its full resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
