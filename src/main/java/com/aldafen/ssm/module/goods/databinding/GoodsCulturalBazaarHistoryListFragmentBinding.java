/*
 * Binds the goods_cultural_bazaar_history_list_fragment layout, whose FrameLayout root holds a
 * TraditionalCultureLinkedRefreshLayout, a RecyclerView, a TraditionalCultureActivityFooter and a
 * no-data TextView. Both inflate overloads end in bind. bind resolves the four views in order and
 * stops at the first missing one with a NullPointerException that names it. Otherwise it wraps
 * them in an instance whose fields never change.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aldafen.ssm.module.goods.R;
import com.aldafen.ssm.module.goods.view.TraditionalCultureActivityFooter;
import com.aldafen.ssm.module.goods.view.TraditionalCultureLinkedRefreshLayout;

public final class GoodsCulturalBazaarHistoryListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The lookup result is assigned to this custom type, so a view of another class under this id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final TraditionalCultureLinkedRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TraditionalCultureActivityFooter refreshFooter;

  @NonNull
  public final TextView tvNoData;

  private GoodsCulturalBazaarHistoryListFragmentBinding(@NonNull FrameLayout rootView, @NonNull TraditionalCultureLinkedRefreshLayout refreshLayout, @NonNull RecyclerView recycler, @NonNull TraditionalCultureActivityFooter refreshFooter, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recycler = recycler;
    this.refreshFooter = refreshFooter;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCulturalBazaarHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes from XML are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsCulturalBazaarHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed when not attaching, which lets the inflater build the root's
    // LayoutParams from it.
    View root = inflater.inflate(R.layout.goods_cultural_bazaar_history_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsCulturalBazaarHistoryListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refreshLayout;
      // Searches beneath the root only; if the root is not a ViewGroup, every lookup returns null.
      TraditionalCultureLinkedRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshFooter;
      TraditionalCultureActivityFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout to match getRoot's return type; a different root type
      // fails here.
      return new GoodsCulturalBazaarHistoryListFragmentBinding((FrameLayout) rootView, refreshLayout, recycler, refreshFooter, tvNoData);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know id, which
    // replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
