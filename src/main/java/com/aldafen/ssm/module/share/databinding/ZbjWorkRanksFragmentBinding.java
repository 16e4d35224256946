/*
 * Binds the zbj_work_ranks_fragment layout to its LinearLayout root and four required children.
 * Either inflate method inflates the layout and hands the root to bind. bind finds each child by
 * id and builds a holder whose references never change. If any child is absent, bind throws
 * instead of returning a partly filled binding.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.share.R;

public final class ZbjWorkRanksFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout myWorkRefreshLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView tvFuFei;

  @NonNull
  public final AppCompatTextView tvGongYi;

  /**
   * Private, so every instance passes through bind's checks; arguments must keep bind's order, as
   * tvFuFei and tvGongYi share a type and would swap silently.
   */
  private ZbjWorkRanksFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout myWorkRefreshLayout, @NonNull RecyclerView recycler,
      @NonNull AppCompatTextView tvFuFei, @NonNull AppCompatTextView tvGongYi) {
    this.rootView = rootView;
    this.myWorkRefreshLayout = myWorkRefreshLayout;
    this.recycler = recycler;
    this.tvFuFei = tvFuFei;
    this.tvGongYi = tvGongYi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZbjWorkRanksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZbjWorkRanksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zbj_work_ranks_fragment, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly;
    // the attach happens before bind, so a missing child throws with the view already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZbjWorkRanksFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first miss, leaves the block with that view's id.
    int id;
    missingId: {
      // The first failed lookup in this order decides the reported id; with recycler and tvFuFei
      // both missing, only recycler is named.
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

      id = R.id.tvFuFei;
      AppCompatTextView tvFuFei = ViewBindings.findChildViewById(rootView, id);
      if (tvFuFei == null) {
        break missingId;
      }

      id = R.id.tvGongYi;
      AppCompatTextView tvGongYi = ViewBindings.findChildViewById(rootView, id);
      if (tvGongYi == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a LinearLayout but holds every
      // child throws ClassCastException here.
      return new ZbjWorkRanksFragmentBinding((LinearLayout) rootView, myWorkRefreshLayout, recycler,
          tvFuFei, tvGongYi);
    }
    // id still holds the failed lookup's value and becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
