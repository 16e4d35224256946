/*
 * Inflates or wraps the item_hot_new layout and keeps typed references to its ConstraintLayout
 * root and six child views, so callers reach them without repeated id searches. Both inflate
 * overloads end in bind, which finds each child in a fixed order and throws if any is absent. The
 * private constructor runs only after every lookup has succeeded, so no public field is ever null.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.ugsc.R;

public final class ItemHotNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final View viewLine;

  private ItemHotNewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemCl,
      @NonNull ImageView ivBg, @NonNull ImageView ivRank, @NonNull LinearLayout llTitle,
      @NonNull TextView tvLabel, @NonNull TextView tvPos, @NonNull View viewLine) {
    this.rootView = rootView;
    this.itemCl = itemCl;
    this.ivBg = ivBg;
    this.ivRank = ivRank;
    this.llTitle = llTitle;
    this.tvLabel = tvLabel;
    this.tvPos = tvPos;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than the
    // parent, and bind needs that root; the parent still lets it build matching layout parameters.
    // Attaching is done by hand here, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_hot_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotNewBinding bind(@NonNull View rootView) {
    // itemCl is the root itself, taken by cast because findChildViewById searches only below the
    // root. This cast runs before any lookup, so a root of another type fails with
    // ClassCastException before any id is checked.
    ConstraintLayout itemCl = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemHotNewBinding((ConstraintLayout) rootView, itemCl, ivBg, ivRank, llTitle,
          tvLabel, tvPos, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
