/*
 * Binds the auction status layout, a ConstraintLayout with a status text and a time text, to typed
 * fields. inflate builds the view tree and calls bind, which finds tvStatus and then tvTime and
 * either returns the binding or throws an exception naming the absent view. The dutch, spikes and
 * auction status bindings look up the same two ids and differ only in the layout each inflates.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;

public final class LayoutGoodsStatusAuctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private LayoutGoodsStatusAuctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsStatusAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsStatusAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params, while attaching is left to the flag checked below.
    View root = inflater.inflate(R.layout.layout_goods_status_auction, parent, false);
    // Passing true here with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsStatusAuctionBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error below can name the missing one.
    int id;
    // The first absent view breaks out to the error, so tvTime is only looked up once tvStatus has
    // been found.
    missingId: {
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new LayoutGoodsStatusAuctionBinding((ConstraintLayout) rootView, tvStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
