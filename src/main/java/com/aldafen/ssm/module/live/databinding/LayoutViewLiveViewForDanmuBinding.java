/*
 * Binds the danmu item layout: a ConstraintLayout root, also exposed as clItem, holding the
 * MarqueeTextView tv_mar. Both inflate overloads end in bind. bind casts the root, then looks up
 * tv_mar, and throws NullPointerException with that id's name if it is absent.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.MarqueeTextView;
import com.aldafen.ssm.module.live.R;

public final class LayoutViewLiveViewForDanmuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind sets it from the root cast.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final MarqueeTextView tvMar;

  private LayoutViewLiveViewForDanmuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull MarqueeTextView tvMar) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvMar = tvMar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewLiveViewForDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewLiveViewForDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so params match the parent type while the item root
    // is returned. Attaching is done below only when asked.
    View root = inflater.inflate(R.layout.layout_view_live_view_for_danmu, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewLiveViewForDanmuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root fills this field by cast, not lookup, and id is not yet set. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // This is the only lookup, so the missing-view message can only name tv_mar.
      id = R.id.tv_mar;
      MarqueeTextView tvMar = ViewBindings.findChildViewById(rootView, id);
      if (tvMar == null) {
        break missingId;
      }

      return new LayoutViewLiveViewForDanmuBinding((ConstraintLayout) rootView, clItem, tvMar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
