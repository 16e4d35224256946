/*
 * Binds the my_like_page_fragment layout: a RelativeLayout root holding a SmartRefreshLayout, a
 * RecyclerView and an empty-state child that gets its own nested ListNoDataViewBinding. inflate
 * builds the tree unattached, adds it to the parent only on request, then delegates to bind. bind
 * resolves each required child by ID in a fixed order and stops at the first one that is missing.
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

public final class MyLikePageFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListNoDataViewBinding layoutEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVideo;

  private MyLikePageFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListNoDataViewBinding layoutEmpty, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvVideo) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.refreshLayout = refreshLayout;
    this.rvVideo = rvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLikePageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLikePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent is used only for layout params; attaching happens in the explicit
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_like_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLikePageFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_empty;
      // The empty-state child is fetched as a plain View and then wrapped by
      // ListNoDataViewBinding.bind, so that nested binding's own lookups run, and can throw,
      // before refreshLayout and rvVideo are checked.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      ListNoDataViewBinding binding_layoutEmpty = ListNoDataViewBinding.bind(layoutEmpty);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      return new MyLikePageFragmentBinding((RelativeLayout) rootView, binding_layoutEmpty,
          refreshLayout, rvVideo);
    }
    // Reached only through a break, with id still holding the ID of the missing child; for
    // example, if the first two lookups succeed and rv_video is absent, the message carries the
    // resource name of R.id.rv_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
