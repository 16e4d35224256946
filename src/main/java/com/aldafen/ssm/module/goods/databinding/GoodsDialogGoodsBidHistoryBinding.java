/*
 * Binds the goods_dialog_goods_bid_history layout: a ConstraintLayout root with a close image, a
 * count text and a RecyclerView. bind resolves ivClose, tvCount and rv in that order. It returns
 * an instance only when all three exist.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aldafen.ssm.module.goods.R;

public final class GoodsDialogGoodsBidHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCount;

  /**
   * This RecyclerView is only located; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  private GoodsDialogGoodsBidHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvCount, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCount = tvCount;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDialogGoodsBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and because no parent is given, the XML layout params on the root
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDialogGoodsBidHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater derive the root's LayoutParams from it.
    View root = inflater.inflate(R.layout.goods_dialog_goods_bid_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDialogGoodsBidHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.rv;
      // This is the last lookup, and the constructor below is reached only if all three views were
      // found.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new GoodsDialogGoodsBidHistoryBinding((ConstraintLayout) rootView, ivClose, tvCount, rv);
    }
    // Example: a tree lacking tvCount exits at the second check, so the message ends in id/tvCount
    // and rv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
