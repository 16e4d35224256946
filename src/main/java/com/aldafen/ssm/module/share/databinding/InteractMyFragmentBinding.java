/*
 * Binds interact_my_fragment, a LinearLayoutCompat holding a SmartRefreshLayout and a
 * RecyclerView, to typed fields. Either inflate overload produces the view tree and calls bind.
 * bind looks up my_work_refreshLayout and then recycler. The first child not found stops the
 * lookup and raises an exception naming it.
 */
package com.aldafen.ssm.module.share.databinding;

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
import com.aldafen.ssm.module.share.R;

/**
 * A view Binding object class for the layout file {@code interact_my_fragment.xml}.
 */
public final class InteractMyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up before recycler, so if both are absent the error names this one.
   */
  @NonNull
  public final SmartRefreshLayout myWorkRefreshLayout;

  @NonNull
  public final RecyclerView recycler;

  private InteractMyFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SmartRefreshLayout myWorkRefreshLayout, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.myWorkRefreshLayout = myWorkRefreshLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractMyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root gets no layout params from a parent, so params declared on the
    // layout's top element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractMyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.interact_my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractMyFragmentBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the error path can report exactly which child was missing.
    int id;
    missingId: {
      id = R.id.my_work_refreshLayout;
      SmartRefreshLayout myWorkRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myWorkRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayoutCompat; any other type throws a
      // ClassCastException.
      return new InteractMyFragmentBinding((LinearLayoutCompat) rootView, myWorkRefreshLayout,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
