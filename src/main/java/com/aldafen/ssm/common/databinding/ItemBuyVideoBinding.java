/*
 * Binds the item_buy_video layout, a LinearLayout root holding a SimpleDraweeView under iv_cover
 * and a TextView under tv_desc. The inflate overloads route through bind, which resolves both
 * children and constructs the holder only if both exist.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldafen.ssm.common.R;

public final class ItemBuyVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvDesc;

  private ItemBuyVideoBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivCover,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether the root is added to parent after inflation; the inflater
   * itself never attaches, so layout params still come from a non-null parent.
   */
  @NonNull
  public static ItemBuyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_buy_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run iv_cover then tv_desc; if iv_cover is missing, tv_desc is never looked up and
    // the message names iv_cover, even when both are absent.
    missingId: {
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
      if (ivCover == null) {
        id = R.id.iv_cover;
        break missingId;
      }

      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        id = R.id.tv_desc;
        break missingId;
      }

      // Both children are found at this point; the cast needs the root to be a LinearLayout.
      return new ItemBuyVideoBinding((LinearLayout) rootView, ivCover, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
