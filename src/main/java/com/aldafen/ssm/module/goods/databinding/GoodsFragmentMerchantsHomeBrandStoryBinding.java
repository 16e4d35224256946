/*
 * Binds the brand story layout, rooted at a NestedScrollView, into final typed references,
 * following the same inflate-then-bind path as the detail binding. Unlike the plain view lookups,
 * the empty-state child is wrapped in its own binding by calling that binding's bind. scrollView
 * is the root itself rather than a found child.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.aldafen.ssm.module.goods.R;

public final class GoodsFragmentMerchantsHomeBrandStoryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeableImageView ivVideoCover;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * A nested binding rather than a view; it is created inside bind from the child found at
   * R.id.layoutEmpty, so that child's views are reached through this object instead of through
   * fields here.
   */
  @NonNull
  public final GoodsLayoutMerchantsHomeEmptyBinding layoutEmpty;

  @NonNull
  public final FrameLayout layoutVideo;

  /**
   * Refers to the same object as rootView; both are set from the single root passed to bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvStory;

  private GoodsFragmentMerchantsHomeBrandStoryBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivPlay, @NonNull ShapeableImageView ivVideoCover,
      @NonNull ConstraintLayout layoutContent,
      @NonNull GoodsLayoutMerchantsHomeEmptyBinding layoutEmpty,
      @NonNull FrameLayout layoutVideo, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvStory) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivVideoCover = ivVideoCover;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.layoutVideo = layoutVideo;
    this.scrollView = scrollView;
    this.tvStory = tvStory;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentMerchantsHomeBrandStoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentMerchantsHomeBrandStoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the root gets layout params, and attaching is done by hand so that
    // bind receives the layout's own root.
    View root = inflater.inflate(R.layout.goods_fragment_merchants_home_brand_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentMerchantsHomeBrandStoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ShapeableImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Built as soon as the child is found, before the later lookups; any exception from the
      // nested bind propagates out of this method unchanged instead of producing this method's
      // missing-view message.
      GoodsLayoutMerchantsHomeEmptyBinding binding_layoutEmpty = GoodsLayoutMerchantsHomeEmptyBinding.bind(layoutEmpty);

      id = R.id.layoutVideo;
      FrameLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      // No lookup: the root is cast, so a root that is not a NestedScrollView throws
      // ClassCastException here, before tvStory is even searched for.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tvStory;
      AppCompatTextView tvStory = ViewBindings.findChildViewById(rootView, id);
      if (tvStory == null) {
        break missingId;
      }

      return new GoodsFragmentMerchantsHomeBrandStoryBinding((NestedScrollView) rootView, ivPlay,
          ivVideoCover, layoutContent, binding_layoutEmpty, layoutVideo, scrollView, tvStory);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
