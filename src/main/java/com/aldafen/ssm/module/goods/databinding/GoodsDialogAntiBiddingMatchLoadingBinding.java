/*
 * Binds the goods_dialog_anti_bidding_match_loading layout: a ConstraintLayout root with a close
 * ImageView and a CustomProgressBar. bind checks ivClose and then progressBar. It either returns
 * both wrapped with the root or throws NullPointerException naming the first absent id.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aldafen.ssm.common.ui.widget.CustomProgressBar;
import com.aldafen.ssm.module.goods.R;

public final class GoodsDialogAntiBiddingMatchLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Held only as a reference; bind applies no settings to this progress bar.
   */
  @NonNull
  public final CustomProgressBar progressBar;

  private GoodsDialogAntiBiddingMatchLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull CustomProgressBar progressBar) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDialogAntiBiddingMatchLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDialogAntiBiddingMatchLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_dialog_anti_bidding_match_loading, parent, false);
    // Attaching by hand after inflating keeps bind working on the dialog layout's own root; a null
    // parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDialogAntiBiddingMatchLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only once ivClose is found, so if both views are missing the message names
      // ivClose.
      id = R.id.progressBar;
      CustomProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new GoodsDialogAntiBiddingMatchLoadingBinding((ConstraintLayout) rootView, ivClose, progressBar);
    }
    // Example: a tree with ivClose but no progressBar reaches this line with id set to
    // R.id.progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
