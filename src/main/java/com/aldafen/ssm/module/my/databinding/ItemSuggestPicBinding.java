/*
 * Binds the item_suggest_pic layout: its root ConstraintLayout, also kept as itemCl, and three
 * image views found by ID. inflate builds the view and calls bind. bind casts the root, looks up
 * iv_add, iv_del and iv_local in that order, and throws at the first one not found.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.aldafen.ssm.module.my.R;

public final class ItemSuggestPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RImageView ivLocal;

  private ItemSuggestPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemCl, @NonNull AppCompatImageView ivAdd,
      @NonNull ImageView ivDel, @NonNull RImageView ivLocal) {
    this.rootView = rootView;
    this.itemCl = itemCl;
    this.ivAdd = ivAdd;
    this.ivDel = ivDel;
    this.ivLocal = ivLocal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suggest_pic, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestPicBinding bind(@NonNull View rootView) {
    // Cast up front; the constructor later gets this same view twice, once as rootView and once as
    // itemCl.
    ConstraintLayout itemCl = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // If iv_add and iv_del are found but iv_local is not, id ends as R.id.iv_local and the
      // message reports that ID's resource name.
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_local;
      RImageView ivLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivLocal == null) {
        break missingId;
      }

      return new ItemSuggestPicBinding((ConstraintLayout) rootView, itemCl, ivAdd, ivDel, ivLocal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
