/*
 * Binds the message_collection_activity layout: a LinearLayout root holding an included
 * empty-state layout, a RecyclerView, a TitleBar and a SmartRefreshLayout. bind resolves these in
 * order and wraps the included layout in its own ListNoDataViewBinding. It throws with the
 * resource name of the first ID that is not found. llCollect and rootView end up as the same
 * LinearLayout object.
 */
package com.aldafen.ssm.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.common.databinding.ListNoDataViewBinding;
import com.aldafen.ssm.module.message.R;

public final class MessageCollectionActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as a nested binding rather than a raw view, which gives direct access to the included
   * layout's own children.
   */
  public final ListNoDataViewBinding layoutEmpty;

  public final LinearLayout llCollect;

  public final RecyclerView messageCollectionRv;

  public final TitleBar messageCollectionTitleBar;

  public final SmartRefreshLayout refreshLayout;

  private MessageCollectionActivityBinding(LinearLayout rootView,
      ListNoDataViewBinding layoutEmpty, LinearLayout llCollect,
      RecyclerView messageCollectionRv, TitleBar messageCollectionTitleBar,
      SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.llCollect = llCollect;
    this.messageCollectionRv = messageCollectionRv;
    this.messageCollectionTitleBar = messageCollectionTitleBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MessageCollectionActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageCollectionActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.message_collection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageCollectionActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty;
      // Looked up as a plain View because only the included root is needed at this point;
      // ListNoDataViewBinding.bind is then given this view as its root.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      ListNoDataViewBinding binding_layoutEmpty = ListNoDataViewBinding.bind(layoutEmpty);

      // The root view itself is the llCollect layout
      LinearLayout llCollect = (LinearLayout) rootView;

      id = R.id.message_collection_rv;
      RecyclerView messageCollectionRv = ViewBindings.findChildViewById(rootView, id);
      if (messageCollectionRv == null) {
        break missingId;
      }

      id = R.id.message_collection_titleBar;
      TitleBar messageCollectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (messageCollectionTitleBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new MessageCollectionActivityBinding((LinearLayout) rootView, binding_layoutEmpty,
          llCollect, messageCollectionRv, messageCollectionTitleBar, refreshLayout);
    }
    // id holds the last ID assigned before the break; for example, it is R.id.refresh_layout if
    // only the refresh layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
