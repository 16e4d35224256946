/*
 * Binds a list layout holding a RecyclerView, a SmartRefreshLayout and a no-data TextView. inflate
 * creates the tree and calls bind, which looks the three up by ID in that order. bind returns a
 * holder only if all three exist; otherwise it throws with the resource name of the missing ID.
 */
package com.aldafen.ssm.module.goods.databinding;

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
import com.aldafen.ssm.module.goods.R;

public final class HomeCulturalBazaarHistoryListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Found under the snake_case ID tv_no_data; only the field name is camelCase.
   */
  @NonNull
  public final TextView tvNoData;

  private HomeCulturalBazaarHistoryListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCulturalBazaarHistoryListFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCulturalBazaarHistoryListFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams but without attaching, so the returned view is the
    // layout root that bind needs; attaching follows only if asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.home_cultural_bazaar_history_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCulturalBazaarHistoryListFragmentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Searched after recycler, so a layout missing both views reports recycler and never checks
      // refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three lookups pass; a root of
      // any other class throws ClassCastException.
      return new HomeCulturalBazaarHistoryListFragmentBinding((ConstraintLayout) rootView, recycler,
          refreshLayout, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
