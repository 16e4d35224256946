/*
 * Binds the message_collection_fragment layout. It has the same structure as
 * MessageCollectionActivityBinding but no title bar: a LinearLayout root, an included empty-state
 * layout wrapped in ListNoDataViewBinding, a RecyclerView and a SmartRefreshLayout. bind resolves
 * them in that order and throws with the resource name of the first absent ID. llCollect refers to
 * the same object as the root.
 */
package com.aldafen.ssm.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.common.databinding.ListNoDataViewBinding;
import com.aldafen.ssm.module.message.R;

public final class MessageCollectionFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ListNoDataViewBinding layoutEmpty;

  public final LinearLayout llCollect;

  public final RecyclerView messageCollectionRv;

  public final SmartRefreshLayout refreshLayout;

  private MessageCollectionFragmentBinding(LinearLayout rootView,
      ListNoDataViewBinding layoutEmpty, LinearLayout llCollect,
      RecyclerView messageCollectionRv, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.llCollect = llCollect;
    this.messageCollectionRv = messageCollectionRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MessageCollectionFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageCollectionFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the explicit addView afterwards keeps root pointing at
    // the layout's own view, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_collection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageCollectionFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // This nested binding is built as soon as the included root is found; if a later lookup
      // fails, it is dropped along with the thrown exception.
      ListNoDataViewBinding binding_layoutEmpty = ListNoDataViewBinding.bind(layoutEmpty);

      // The root view itself is the llCollect layout
      LinearLayout llCollect = (LinearLayout) rootView;

      id = R.id.message_collection_rv;
      RecyclerView messageCollectionRv = ViewBindings.findChildViewById(rootView, id);
      if (messageCollectionRv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView and llCollect receive the same LinearLayout, so the two fields are aliases of one
      // view.
      return new MessageCollectionFragmentBinding((LinearLayout) rootView, binding_layoutEmpty,
          llCollect, messageCollectionRv, refreshLayout);
    }
    // For example, with layout_empty and message_collection_rv found but refresh_layout absent, id
    // is R.id.refresh_layout and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
