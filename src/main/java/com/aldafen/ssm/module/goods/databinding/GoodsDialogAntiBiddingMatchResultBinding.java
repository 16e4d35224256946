/*
 * Binds the goods_dialog_anti_bidding_match_result layout: under a ConstraintLayout root it holds
 * a close image, a Banner, size and price texts and a confirm button text. inflate produces the
 * tree, and bind resolves the five views in declaration order. An instance is built only when all
 * five exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.module.goods.R;

public final class GoodsDialogAntiBiddingMatchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * bind only locates this Banner; it sets no adapter or data on it.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Private, so each instance comes from bind with every argument checked against null first.
   */
  private GoodsDialogAntiBiddingMatchResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull Banner banner, @NonNull TextView tvSize, @NonNull TextView tvPrice, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.banner = banner;
    this.tvSize = tvSize;
    this.tvPrice = tvPrice;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDialogAntiBiddingMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDialogAntiBiddingMatchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the value passed to bind is always this layout's root.
    View root = inflater.inflate(R.layout.goods_dialog_anti_bidding_match_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDialogAntiBiddingMatchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.banner;
      // The lookup result is assigned to Banner, so a view of another class under this id makes
      // bind throw ClassCastException instead of the missing-view error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached after five successful lookups; the cast of the root to ConstraintLayout must also
      // succeed.
      return new GoodsDialogAntiBiddingMatchResultBinding((ConstraintLayout) rootView, ivClose, banner, tvSize, tvPrice, btnConfirm);
    }
    // Only the first failing id is reported; no lookups run after a break, so a second gap shows
    // up only once the first is filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
