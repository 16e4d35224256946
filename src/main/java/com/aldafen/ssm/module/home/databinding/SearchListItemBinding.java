/*
 * Binds the search_list_item tree, exposing its ConstraintLayout root and twelve typed children,
 * among them text views, image views, a custom image view and a plain View. Inflation funnels
 * through bind, which looks up each child by resource id in a fixed order and stops at the first
 * one that is absent. The one exception is itemRoot, which is the root itself rather than a
 * looked-up child, so it can never cause a missing-id failure. Every field is final and non-null
 * once bind returns.
 */
package com.aldafen.ssm.module.home.databinding;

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

import com.ruffian.library.widget.RImageView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.home.R;

public final class SearchListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeItemFeedContent;

  @NonNull
  public final ImageView homeItemFeedGoto;

  @NonNull
  public final TextView homeItemFeedLike;

  @NonNull
  public final RImageView homeItemFeedLikeIc;

  @NonNull
  public final View homeItemFeedLikeIcClick;

  @NonNull
  public final TextView homeItemFeedName;

  @NonNull
  public final ImageView homeItemFeedPlayIc;

  @NonNull
  public final TextView homeItemFeedQualityReview;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final PorterShapeImageView imgCover;

  /**
   * Holds the same object as rootView, so itemRoot and getRoot() return the identical
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Private so that every instance comes from bind and carries only views that were found.
   */
  private SearchListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeItemFeedContent, @NonNull ImageView homeItemFeedGoto,
      @NonNull TextView homeItemFeedLike, @NonNull RImageView homeItemFeedLikeIc,
      @NonNull View homeItemFeedLikeIcClick, @NonNull TextView homeItemFeedName,
      @NonNull ImageView homeItemFeedPlayIc, @NonNull TextView homeItemFeedQualityReview,
      @NonNull ImageView imgAvatar, @NonNull PorterShapeImageView imgCover,
      @NonNull ConstraintLayout itemRoot, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.homeItemFeedContent = homeItemFeedContent;
    this.homeItemFeedGoto = homeItemFeedGoto;
    this.homeItemFeedLike = homeItemFeedLike;
    this.homeItemFeedLikeIc = homeItemFeedLikeIc;
    this.homeItemFeedLikeIcClick = homeItemFeedLikeIcClick;
    this.homeItemFeedName = homeItemFeedName;
    this.homeItemFeedPlayIc = homeItemFeedPlayIc;
    this.homeItemFeedQualityReview = homeItemFeedQualityReview;
    this.imgAvatar = imgAvatar;
    this.imgCover = imgCover;
    this.itemRoot = itemRoot;
    this.ivEmpty = ivEmpty;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the new root instead of the
    // parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.search_list_item, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception reports: if the content text and
      // later views are missing, only the content text's id appears.
      id = R.id.home_item_feed_content;
      TextView homeItemFeedContent = ViewBindings.findChildViewById(rootView, id);
      if (homeItemFeedContent == null) {
        break missingId;
      }

      id = R.id.home_item_feed_goto;
      ImageView homeItemFeedGoto = ViewBindings.findChildViewById(rootView, id);
      if (homeItemFeedGoto == null) {
        break missingId;
      }

      id = R.id.home_item_feed_like;
      TextView homeItemFeedLike = ViewBindings.findChildViewById(rootView, id);
      if (homeItemFeedLike == null) {
        break missingId;
      }

      id = R.id.home_item_feed_like_ic;
      RImageView homeItemFeedLikeIc = ViewBindings.findChildViewById(rootView, id);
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
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_cover;
      PorterShapeImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so id is not updated and no null check is
      // needed; a root that is not a ConstraintLayout fails here with ClassCastException, before
      // the last two lookups run.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as itemRoot, so both fields share one
      // object.
      return new SearchListItemBinding((ConstraintLayout) rootView, homeItemFeedContent,
          homeItemFeedGoto, homeItemFeedLike, homeItemFeedLikeIc, homeItemFeedLikeIcClick,
          homeItemFeedName, homeItemFeedPlayIc, homeItemFeedQualityReview, imgAvatar, imgCover,
          itemRoot, ivEmpty, llContent);
    }
    // id is the lookup that returned null; getResourceName gives its package:type/entry name, so
    // the message identifies which of the twelve looked-up children is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
