/*
 * Wraps one inflated item view tree and exposes its named children as final fields, so callers can
 * reach them without repeated lookups. A caller either uses inflate, which builds the tree and
 * then calls bind, or passes an already inflated view straight to bind. bind resolves each child
 * id in a fixed order. It either returns a complete holder or throws, naming the first id it could
 * not find.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.AspectImageView;

public final class LayoutItemHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as itemCl, because bind passes rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemCl;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHeadCover;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AspectImageView ugscVideoAvatar;

  /**
   * Private, so instances come only from bind, which has already confirmed that every child
   * reference is non-null.
   */
  private LayoutItemHistoryBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemCl,
      @NonNull ImageView ivBg, @NonNull ImageView ivHeadCover, @NonNull ImageView ivLike,
      @NonNull ImageView ivShare, @NonNull LinearLayout llLike, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvLabel, @NonNull TextView tvLikeCount, @NonNull TextView tvName,
      @NonNull AspectImageView ugscVideoAvatar) {
    this.rootView = rootView;
    this.itemCl = itemCl;
    this.ivBg = ivBg;
    this.ivHeadCover = ivHeadCover;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.llLike = llLike;
    this.rlHead = rlHead;
    this.tvLabel = tvLabel;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.ugscVideoAvatar = ugscVideoAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies layout params and the returned
    // view is the new root, not parent. That is the view bind must receive.
    View root = inflater.inflate(R.layout.layout_item_history, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup stores its id before searching, so on any break id holds exactly the view that
    // failed. The block ends in a return, so control only reaches the code after it through a
    // break.
    missingId: {
      // The root itself serves as itemCl, so it needs no lookup and cannot be reported missing.
      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      RelativeLayout itemCl = (RelativeLayout) rootView;

      // For example, if iv_bg is found but iv_head_cover is not, the break leaves id at
      // R.id.iv_head_cover and the later checks never run. Only the first missing view is
      // reported.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head_cover;
      ImageView ivHeadCover = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadCover == null) {
        break missingId;
      }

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

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ugsc_video_avatar;
      AspectImageView ugscVideoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ugscVideoAvatar == null) {
        break missingId;
      }

      // Reached only when all ten child lookups returned a view.
      return new LayoutItemHistoryBinding((RelativeLayout) rootView, itemCl, ivBg, ivHeadCover,
          ivLike, ivShare, llLike, rlHead, tvLabel, tvLikeCount, tvName, ugscVideoAvatar);
    }
    // Converts the failing numeric id into its full resource name for the message. bind never
    // returns null: it either returns a holder or throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
