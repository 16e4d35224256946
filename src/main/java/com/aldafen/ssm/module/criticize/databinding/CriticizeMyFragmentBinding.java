/*
 * Binds the criticize_my_fragment layout, whose top view is a LinearLayoutCompat, to two typed
 * fields: a RecyclerView and a SmartRefreshLayout. Both inflate overloads create the layout and
 * pass its root to bind. bind finds each child by id once and builds the object, so callers read
 * listView and myWorkRefreshLayout directly instead of searching the hierarchy again.
 */
package com.aldafen.ssm.module.criticize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.criticize.R;

public final class CriticizeMyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout myWorkRefreshLayout;

  private CriticizeMyFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listView, @NonNull SmartRefreshLayout myWorkRefreshLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.myWorkRefreshLayout = myWorkRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CriticizeMyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params suited to it. Attaching is
   * done afterwards by addView, so when attachToParent is true the parent must be non-null.
   */
  @NonNull
  public static CriticizeMyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.criticize_my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in field order, so if both are missing the error names listView, the first
   * one checked.
   */
  @NonNull
  public static CriticizeMyFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.my_work_refreshLayout;
      SmartRefreshLayout myWorkRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myWorkRefreshLayout == null) {
        break missingId;
      }

      // The cast of rootView is unchecked. A layout whose top view is not a LinearLayoutCompat
      // fails here with ClassCastException rather than with the missing-view error.
      return new CriticizeMyFragmentBinding((LinearLayoutCompat) rootView, listView,
          myWorkRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
