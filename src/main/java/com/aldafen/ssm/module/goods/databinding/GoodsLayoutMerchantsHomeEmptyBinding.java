/*
 * Binds the goods_layout_merchants_home_empty layout, a LinearLayout with an ImageView and an
 * AppCompatTextView, to typed fields. Both inflate overloads end in bind, which finds the two
 * children by id. It throws if either is missing, so the returned fields are never null.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;

public final class GoodsLayoutMerchantsHomeEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private GoodsLayoutMerchantsHomeEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayoutMerchantsHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to parent only on request. Passing true with a null
   * parent makes addView throw.
   */
  @NonNull
  public static GoodsLayoutMerchantsHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_layout_merchants_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayoutMerchantsHomeEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A missing child breaks out of this block, skipping the constructor with id kept at that
    // child.
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      // The result is assigned as AppCompatTextView, so a view with this id of another TextView
      // type throws ClassCastException here rather than being treated as missing.
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws.
      return new GoodsLayoutMerchantsHomeEmptyBinding((LinearLayout) rootView, ivEmpty, tvEmpty);
    }
    // Example: with ivEmpty missing, id remains R.id.ivEmpty and the tvEmpty lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
