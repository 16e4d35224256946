/*
 * Binds the item_good_show_layout layout: an RConstraintLayout root holding three image views, a
 * RelativeLayout, a plain TextView and two RTextViews. bind checks the children in a fixed order
 * and stops at the first missing one, throwing NullPointerException with its name. Only then does
 * it call the private constructor, so each public field is non-null afterward. ivRoot is the root
 * itself rather than a child, so it and getRoot() return the same object.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.ugsc.R;

public final class ItemGoodShowLayoutBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  /**
   * Same object as rootView, assigned from a cast rather than from findChildViewById.
   */
  @NonNull
  public final RConstraintLayout ivRoot;

  @NonNull
  public final RelativeLayout rvCover;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final RTextView tvGoodName;

  @NonNull
  public final RTextView tvTorecharge;

  /**
   * Private; bind is the only caller.
   */
  private ItemGoodShowLayoutBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBg, @NonNull ImageView ivCover, @NonNull RConstraintLayout ivRoot,
      @NonNull RelativeLayout rvCover, @NonNull TextView tvDiamond, @NonNull RTextView tvGoodName,
      @NonNull RTextView tvTorecharge) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivRoot = ivRoot;
    this.rvCover = rvCover;
    this.tvDiamond = tvDiamond;
    this.tvGoodName = tvGoodName;
    this.tvTorecharge = tvTorecharge;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the view is built standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters, with attach false. Attaching happens below only
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_good_show_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodShowLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run iv_add, iv_bg, iv_cover, rv_cover, tv_diamond, tv_good_name, tv_torecharge, and
    // the first null decides the reported id. For example, a layout lacking both iv_cover and
    // tv_diamond reports iv_cover.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // This cast sits between lookups. With iv_add, iv_bg and iv_cover present, a root that is
      // not an RConstraintLayout throws ClassCastException here. If one of those three is missing,
      // the missing-view error is thrown first.
      RConstraintLayout ivRoot = (RConstraintLayout) rootView;

      id = R.id.rv_cover;
      RelativeLayout rvCover = ViewBindings.findChildViewById(rootView, id);
      if (rvCover == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      RTextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_torecharge;
      RTextView tvTorecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTorecharge == null) {
        break missingId;
      }

      // The root is cast again here, after it already passed the same cast for ivRoot.
      return new ItemGoodShowLayoutBinding((RConstraintLayout) rootView, ivAdd, ivBg, ivCover,
          ivRoot, rvCover, tvDiamond, tvGoodName, tvTorecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
