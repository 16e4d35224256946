/*
 * Binds fragment_my_child_create, whose RelativeLayout root holds a SmartRefreshLayout, a
 * RecyclerView and an included empty-state layout. Unlike the plain view fields, emptyView is
 * itself a ListNoDataViewBinding. To fill it, bind first finds the include's root view by id and
 * then hands that view to ListNoDataViewBinding.bind, which resolves the included layout's own
 * children.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.common.databinding.ListNoDataViewBinding;
import com.aldafen.ssm.module.my.R;

public final class FragmentMyChildCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListNoDataViewBinding emptyView;

  @NonNull
  public final SmartRefreshLayout homeRefreshLayout;

  @NonNull
  public final RecyclerView rv;

  private FragmentMyChildCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull ListNoDataViewBinding emptyView, @NonNull SmartRefreshLayout homeRefreshLayout,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.homeRefreshLayout = homeRefreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyChildCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyChildCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; a true attachToParent then adds
    // the root itself and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_my_child_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyChildCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before home_refresh_layout and rv are looked up, so any exception it
      // throws surfaces from this point and the later ids are never checked.
      ListNoDataViewBinding binding_emptyView = ListNoDataViewBinding.bind(emptyView);

      id = R.id.home_refresh_layout;
      SmartRefreshLayout homeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The nested binding object, not the raw empty_view View, is what the field keeps, and the
      // root must be a RelativeLayout or this cast throws.
      return new FragmentMyChildCreateBinding((RelativeLayout) rootView, binding_emptyView,
          homeRefreshLayout, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
