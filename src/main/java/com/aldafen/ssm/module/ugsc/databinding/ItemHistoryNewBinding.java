/*
 * Binds the item_history_new layout: a RelativeLayout root holding like and share images and two
 * TextViews. bind looks up the four children in order. It either builds the object through the
 * private constructor or throws NullPointerException naming the first missing id. itemCl is the
 * root cast to RelativeLayout, the same object getRoot() returns.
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

import com.aldafen.ssm.module.ugsc.R;

public final class ItemHistoryNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Alias of rootView, set from a cast rather than a child lookup.
   */
  @NonNull
  public final RelativeLayout itemCl;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Private; only bind creates instances, after all four children are found.
   */
  private ItemHistoryNewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemCl,
      @NonNull ImageView ivLike, @NonNull ImageView ivShare, @NonNull TextView tvLabel,
      @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.itemCl = itemCl;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.tvLabel = tvLabel;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view comes back detached and its root layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only. The addView below attaches on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order is iv_like, iv_share, tv_label, tv_like_count. A layout missing only tv_like_count
    // gets through three lookups before the break reports it.
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException first.
      RelativeLayout itemCl = (RelativeLayout) rootView;

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      return new ItemHistoryNewBinding((RelativeLayout) rootView, itemCl, ivLike, ivShare, tvLabel,
          tvLikeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown deliberately with a descriptive message; no null is dereferenced
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
