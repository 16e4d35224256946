/*
 * Binds the criticize_sub_fragment layout, whose top view is a LinearLayoutCompat, to five typed
 * fields. These are a commentTypeLayout row, two RTextView views tvNew and tvPopular, a
 * RecyclerView and a SmartRefreshLayout. inflate builds the layout and defers to bind, which
 * checks each id in turn and fails on the first one absent. The listView and my_work_refreshLayout
 * ids are the same R.id values that CriticizeMyFragmentBinding uses.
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

import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.criticize.R;

public final class CriticizeSubFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A child found by id, not the root, even though both are LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat commentTypeLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout myWorkRefreshLayout;

  @NonNull
  public final RTextView tvNew;

  @NonNull
  public final RTextView tvPopular;

  private CriticizeSubFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat commentTypeLayout, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout myWorkRefreshLayout, @NonNull RTextView tvNew,
      @NonNull RTextView tvPopular) {
    this.rootView = rootView;
    this.commentTypeLayout = commentTypeLayout;
    this.listView = listView;
    this.myWorkRefreshLayout = myWorkRefreshLayout;
    this.tvNew = tvNew;
    this.tvPopular = tvPopular;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CriticizeSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CriticizeSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here while passing false lets the inflater size the root for that parent
    // without adding it. The addView call then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.criticize_sub_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups run in field order and stop at the first null. For example, with tvNew and
   * tvPopular both absent, the message names tvNew and tvPopular is never looked up.
   */
  @NonNull
  public static CriticizeSubFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.commentTypeLayout;
      LinearLayoutCompat commentTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentTypeLayout == null) {
        break missingId;
      }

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

      id = R.id.tvNew;
      RTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvPopular;
      RTextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      // The cast of rootView is unchecked, so a root that is not a LinearLayoutCompat throws
      // ClassCastException instead of the missing-view error.
      return new CriticizeSubFragmentBinding((LinearLayoutCompat) rootView, commentTypeLayout,
          listView, myWorkRefreshLayout, tvNew, tvPopular);
    }
    // The id left in id is the one whose lookup failed, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
