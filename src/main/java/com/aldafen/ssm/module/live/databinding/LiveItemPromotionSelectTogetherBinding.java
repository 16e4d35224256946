/*
 * Wraps an inflated layout whose root is a LinearLayout holding ten named child views, kept in
 * final fields so callers reach each child without searching. Both inflate overloads end in bind,
 * and only bind builds an instance. bind checks that every child exists and throws before building
 * if any is absent, so a returned object has no null field. getRoot returns the same LinearLayout
 * that bind received.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

public final class LiveItemPromotionSelectTogetherBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind; the cast in bind means that view must be a LinearLayout
   * or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnExplain;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTypeBg;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View split;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way in; it stores the views as given and does no checks of its
   * own.
   */
  private LiveItemPromotionSelectTogetherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnExplain, @NonNull CheckBox checkBox, @NonNull ImageView ivImg,
      @NonNull ImageView ivTypeBg, @NonNull View split, @NonNull TextView tvDesc,
      @NonNull TextView tvPrice, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnExplain = btnExplain;
    this.checkBox = checkBox;
    this.ivImg = ivImg;
    this.ivTypeBg = ivTypeBg;
    this.split = split;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemPromotionSelectTogetherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemPromotionSelectTogetherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would then return the
    // parent instead of the inflated view, and bind needs the inflated root; parent is still
    // passed so its layout params apply.
    View root = inflater.inflate(R.layout.live_item_promotion_select_together, parent, false);
    // When attachToParent is true, parent must be non-null or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemPromotionSelectTogetherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one,
    // id holds its resource id for the error below.
    int id;
    // Lookups run in field order, from btnExplain to tvType. For example, if tvPrice is absent,
    // the first six succeed, id is left at R.id.tvPrice, and the break jumps to the error for that
    // id.
    missingId: {
      id = R.id.btnExplain;
      TextView btnExplain = ViewBindings.findChildViewById(rootView, id);
      if (btnExplain == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivTypeBg;
      ImageView ivTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeBg == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new LiveItemPromotionSelectTogetherBinding((LinearLayout) rootView, btnExplain,
          checkBox, ivImg, ivTypeBg, split, tvDesc, tvPrice, tvTime, tvTitle, tvType);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
