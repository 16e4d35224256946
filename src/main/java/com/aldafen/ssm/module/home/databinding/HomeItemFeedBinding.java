/*
 * Wraps the home_item_feed layout, exposing fifteen views under a ConstraintLayout root through
 * typed fields. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * fourteen children by id in a fixed order and reuses the root itself for itemRoot. It builds the
 * holder only when every lookup succeeded; a missing child makes it throw a NullPointerException
 * carrying that child's resource name. So no instance ever has a null field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.aldafen.ssm.common.ui.widget.AspectImageView;
import com.aldafen.ssm.module.home.R;

public final class HomeItemFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeItemFeedBg;

  @NonNull
  public final TextView homeItemFeedContent;

  @NonNull
  public final ImageView homeItemFeedGoto;

  @NonNull
  public final AppCompatImageView homeItemFeedIc;

  @NonNull
  public final TextView homeItemFeedLike;

  @NonNull
  public final RImageView homeItemFeedLikeIc;

  /**
   * Declared as a plain View, so any widget type under home_item_feed_like_ic_click satisfies the
   * lookup, and callers get no widget-specific methods from it.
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
   * Declared with the AspectImageView type, so the layout must use that class or a subclass at
   * this id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AspectImageView homeItemFeedUserIc;

  /**
   * Refers to the root view itself rather than a child, so itemRoot is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivHeadCover;

  @NonNull
  public final LinearLayout llContent;

  private HomeItemFeedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView homeItemFeedBg,
      @NonNull TextView homeItemFeedContent, @NonNull ImageView homeItemFeedGoto,
      @NonNull AppCompatImageView homeItemFeedIc, @NonNull TextView homeItemFeedLike,
      @NonNull RImageView homeItemFeedLikeIc, @NonNull View homeItemFeedLikeIcClick,
      @NonNull TextView homeItemFeedName, @NonNull ImageView homeItemFeedPlayIc,
      @NonNull TextView homeItemFeedQualityReview, @NonNull AspectImageView homeItemFeedUserIc,
      @NonNull ConstraintLayout itemRoot, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivHeadCover, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.homeItemFeedBg = homeItemFeedBg;
    this.homeItemFeedContent = homeItemFeedContent;
    this.homeItemFeedGoto = homeItemFeedGoto;
    this.homeItemFeedIc = homeItemFeedIc;
    this.homeItemFeedLike = homeItemFeedLike;
    this.homeItemFeedLikeIc = homeItemFeedLikeIc;
    this.homeItemFeedLikeIcClick = homeItemFeedLikeIcClick;
    this.homeItemFeedName = homeItemFeedName;
    this.homeItemFeedPlayIc = homeItemFeedPlayIc;
    this.homeItemFeedQualityReview = homeItemFeedQualityReview;
    this.homeItemFeedUserIc = homeItemFeedUserIc;
    this.itemRoot = itemRoot;
    this.ivEmpty = ivEmpty;
    this.ivHeadCover = ivHeadCover;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params. The addView below attaches it, which requires
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFeedBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup; the exception after the block uses it to name the
    // view that broke out.
    int id;
    missingId: {
      // Lookups stop at the first miss, so if both home_item_feed_bg and ll_content are absent
      // only home_item_feed_bg is reported.
      id = R.id.home_item_feed_bg;
      ImageView homeItemFeedBg = ViewBindings.findChildViewById(rootView, id);
      if (homeItemFeedBg == null) {
        break missingId;
      }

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

      id = R.id.home_item_feed_ic;
      // The generic lookup casts to the declared variable type, so a view of another class at this
      // id throws ClassCastException here instead of returning null.
      AppCompatImageView homeItemFeedIc = ViewBindings.findChildViewById(rootView, id);
      if (homeItemFeedIc == null) {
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

      id = R.id.home_item_feed_user_ic;
      AspectImageView homeItemFeedUserIc = ViewBindings.findChildViewById(rootView, id);
      if (homeItemFeedUserIc == null) {
        break missingId;
      }

      // This is not looked up, because findChildViewById searches only below the root, so the root
      // is taken directly. This cast fails before the one in the constructor call if the root is
      // not a ConstraintLayout.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_head_cover;
      ImageView ivHeadCover = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadCover == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // itemRoot and the first argument are the same object, passed twice so both getRoot and
      // itemRoot expose it.
      return new HomeItemFeedBinding((ConstraintLayout) rootView, homeItemFeedBg,
          homeItemFeedContent, homeItemFeedGoto, homeItemFeedIc, homeItemFeedLike,
          homeItemFeedLikeIc, homeItemFeedLikeIcClick, homeItemFeedName, homeItemFeedPlayIc,
          homeItemFeedQualityReview, homeItemFeedUserIc, itemRoot, ivEmpty, ivHeadCover, llContent);
    }
    // getResourceName yields a full name such as "<package>:id/iv_head_cover" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
