/*
 * Wraps the default message-search screen: two RecyclerViews for recent searches and further
 * conversations, a SmartRefreshLayout and three TextViews, all beneath a ConstraintLayout root.
 * Inflation goes through bind, which resolves the six views one by one and stops at the first that
 * is absent, throwing with that view's resource name. A returned binding therefore carries every
 * view, and its fields cannot be reassigned.
 */
package com.aldafen.ssm.module.home.databinding;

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
import com.aldafen.ssm.module.home.R;

public final class HomeMessageSearchDefaultFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout moreConversationRefresh;

  @NonNull
  public final RecyclerView rcLastSearchList;

  @NonNull
  public final RecyclerView rcMoreConversationList;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvLastSearchText;

  @NonNull
  public final TextView tvMoreConversationText;

  /**
   * Only bind calls this, after all six lookups have succeeded. The argument order matches the
   * lookup order, which runs alphabetically by id name.
   */
  private HomeMessageSearchDefaultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout moreConversationRefresh,
      @NonNull RecyclerView rcLastSearchList, @NonNull RecyclerView rcMoreConversationList,
      @NonNull TextView tvClear, @NonNull TextView tvLastSearchText,
      @NonNull TextView tvMoreConversationText) {
    this.rootView = rootView;
    this.moreConversationRefresh = moreConversationRefresh;
    this.rcLastSearchList = rcLastSearchList;
    this.rcMoreConversationList = rcMoreConversationList;
    this.tvClear = tvClear;
    this.tvLastSearchText = tvLastSearchText;
    this.tvMoreConversationText = tvMoreConversationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessageSearchDefaultFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no layout params from a container and is not attached; the
    // caller adds getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessageSearchDefaultFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching happens in the
    // addView below, and with attachToParent true a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.home_message_search_default_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessageSearchDefaultFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error.
    int id;
    missingId: {
      // The refresh layout is looked up like any other view. findChildViewById searches under the
      // root's children, so this id must belong to a descendant and not to the root.
      id = R.id.more_conversation_refresh;
      SmartRefreshLayout moreConversationRefresh = ViewBindings.findChildViewById(rootView, id);
      if (moreConversationRefresh == null) {
        break missingId;
      }

      id = R.id.rc_last_search_list;
      RecyclerView rcLastSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rcLastSearchList == null) {
        break missingId;
      }

      id = R.id.rc_more_conversation_list;
      RecyclerView rcMoreConversationList = ViewBindings.findChildViewById(rootView, id);
      if (rcMoreConversationList == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_last_search_text;
      TextView tvLastSearchText = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSearchText == null) {
        break missingId;
      }

      id = R.id.tv_more_conversation_text;
      TextView tvMoreConversationText = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreConversationText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the view passed in is not a ConstraintLayout,
      // for instance a root from another layout.
      return new HomeMessageSearchDefaultFragmentBinding((ConstraintLayout) rootView,
          moreConversationRefresh, rcLastSearchList, rcMoreConversationList, tvClear,
          tvLastSearchText, tvMoreConversationText);
    }
    // Example: with rc_last_search_list and tv_clear both missing, the block exits at the first of
    // these, so only rc_last_search_list is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
