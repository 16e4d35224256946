/*
 * Gives typed access to the views of one R.layout.my_item_like row: cover and avatar images, name,
 * content, like-count and review texts, like, play and selection icons, a like click area and a
 * content container. Inflation ends in bind, which looks up thirteen children by ID in a fixed
 * order. bind stops at the first missing child and throws a NullPointerException that names it.
 * The top-level ConstraintLayout is exposed twice, through getRoot and as itemRoot, because both
 * refer to the same root object.
 */
package com.aldafen.ssm.module.my.databinding;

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

import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.my.R;

/**
 * 喜欢的列表样式
 */
public final class MyItemLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeItemFeedBgColor;

  @NonNull
  public final TextView homeItemFeedContent;

  @NonNull
  public final TextView homeItemFeedLike;

  @NonNull
  public final ImageView homeItemFeedLikeIc;

  /**
   * Held as a plain View, so callers get only View methods on it. It is found by its own ID, apart
   * from the like icon view.
   */
  @NonNull
  public final View homeItemFeedLikeIcClick;

  @NonNull
  public final TextView homeItemFeedName;

  @NonNull
  public final ImageView homeItemFeedPlayIc;

  @NonNull
  public final TextView homeItemFeedQualityReview;

  /**
   * imgAvatar and imgCover are typed as the common PorterShapeImageView widget. The views with
   * these IDs in the layout must be that type, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final PorterShapeImageView imgAvatar;

  @NonNull
  public final PorterShapeImageView imgCover;

  /**
   * Not looked up by ID: bind sets this from the root cast, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a built
   * binding is null.
   */
  private MyItemLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeItemFeedBgColor, @NonNull TextView homeItemFeedContent,
      @NonNull TextView homeItemFeedLike, @NonNull ImageView homeItemFeedLikeIc,
      @NonNull View homeItemFeedLikeIcClick, @NonNull TextView homeItemFeedName,
      @NonNull ImageView homeItemFeedPlayIc, @NonNull TextView homeItemFeedQualityReview,
      @NonNull PorterShapeImageView imgAvatar, @NonNull PorterShapeImageView imgCover,
      @NonNull ConstraintLayout itemRoot, @NonNull ImageView ivCover, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.homeItemFeedBgColor = homeItemFeedBgColor;
    this.homeItemFeedContent = homeItemFeedContent;
    this.homeItemFeedLike = homeItemFeedLike;
    this.homeItemFeedLikeIc = homeItemFeedLikeIc;
    this.homeItemFeedLikeIcClick = homeItemFeedLikeIcClick;
    this.homeItemFeedName = homeItemFeedName;
    this.homeItemFeedPlayIc = homeItemFeedPlayIc;
    this.homeItemFeedQualityReview = homeItemFeedQualityReview;
    this.imgAvatar = imgAvatar;
    this.imgCover = imgCover;
    this.itemRoot = itemRoot;
    this.ivCover = ivCover;
    this.ivSelect = ivSelect;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false, so the inflater returns this row's root; attaching is done by
    // hand below. This requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_item_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemLikeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it pointing at the view that was not found. If
    // the first five children exist and home_item_feed_name does not, the error names
    // home_item_feed_name, and the last eight lookups never run.
    missingId: {
      id = R.id.home_item_feed_bg_color;
      ImageView homeItemFeedBgColor = ViewBindings.findChildViewById(rootView, id);
      if (homeItemFeedBgColor == null) {
        break missingId;
      }

      id = R.id.home_item_feed_content;
      TextView homeItemFeedContent = ViewBindings.findChildViewById(rootView, id);
      if (homeItemFeedContent == null) {
        break missingId;
      }

      id = R.id.home_item_feed_like;
      TextView homeItemFeedLike = ViewBindings.findChildViewById(rootView, id);
      if (homeItemFeedLike == null) {
        break missingId;
      }

      id = R.id.home_item_feed_like_ic;
      ImageView homeItemFeedLikeIc = ViewBindings.findChildViewById(rootView, id);
      if (homeItemFeedLikeIc == null) {
        break missingId;
      }

      id = R.id.home_item_feed_like_ic_click;
      View homeItemFeedLikeIcClick = ViewBindings.findChildViewById(rootView, id);
      if (homeItemFeedLikeIcClick == null) {
        break missingId;
      }

      id = R.id.home_item_feed_name;
      TextView homeItemFeedName = ViewBindings.findChildViewById(rootView, id);
      if (homeItemFeedName == null) {
        break missingId;
      }

      id = R.id.home_item_feed_play_ic;
      ImageView homeItemFeedPlayIc = ViewBindings.findChildViewById(rootView, id);
      if (homeItemFeedPlayIc == null) {
        break missingId;
      }

      id = R.id.home_item_feed_quality_review;
      TextView homeItemFeedQualityReview = ViewBindings.findChildViewById(rootView, id);
      if (homeItemFeedQualityReview == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      PorterShapeImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_cover;
      PorterShapeImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // No lookup and no null check here. Because itemRoot is the root itself, it cannot be
      // missing, and id keeps its last value until the next step.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemRoot, so both fields hold one
      // object.
      return new MyItemLikeBinding((ConstraintLayout) rootView, homeItemFeedBgColor,
          homeItemFeedContent, homeItemFeedLike, homeItemFeedLikeIc, homeItemFeedLikeIcClick,
          homeItemFeedName, homeItemFeedPlayIc, homeItemFeedQualityReview, imgAvatar, imgCover,
          itemRoot, ivCover, ivSelect, llContent);
    }
    // Reached only by a break, so id is the first child ID that returned null, in the order of the
    // lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
