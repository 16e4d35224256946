/*
 * Binds the item_suggest_detail_pic layout, whose root ConstraintLayout is exposed twice: as the
 * private root returned by getRoot and as the public itemCl field. bind casts the root first, then
 * looks up a single child by ID and throws if it is absent.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.aldafen.ssm.module.my.R;

public final class ItemSuggestDetailPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final RImageView ivLocal;

  private ItemSuggestDetailPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemCl, @NonNull RImageView ivLocal) {
    this.rootView = rootView;
    this.itemCl = itemCl;
    this.ivLocal = ivLocal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestDetailPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestDetailPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suggest_detail_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestDetailPicBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another class throws ClassCastException here
    // even if iv_local exists.
    ConstraintLayout itemCl = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_local;
      RImageView ivLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivLocal == null) {
        break missingId;
      }

      return new ItemSuggestDetailPicBinding((ConstraintLayout) rootView, itemCl, ivLocal);
    }
    // iv_local is the only ID that can be missing, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
