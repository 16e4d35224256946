/*
 * Holds typed references to the views of the traditional culture layout: a tab strip, a paging
 * container, a banner container and image, an activity entry view, an add button, a header view, a
 * navigation row and five LinearLayout entry views. inflate creates the layout and hands its root
 * to bind, which can also be called on a root inflated elsewhere. bind resolves thirteen child IDs
 * in a fixed order and throws, naming the first absent one. Otherwise it builds the binding with
 * the root stored twice, as rootView and rlRoot.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.aldafen.ssm.common.ui.widget.HomeViewPager;
import com.aldafen.ssm.module.goods.R;
import com.aldafen.ssm.module.goods.view.GoodsExpandableBannerContainer;
import com.aldafen.ssm.module.goods.view.TraditionalCultureActivityEntryLayout;

public final class GoodsFragmentTraditionalCultureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup in bind only checks that some view has this ID, so a view of another class under
   * that ID fails on assignment with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final TraditionalCultureActivityEntryLayout activityEntryLayout;

  @NonNull
  public final GoodsExpandableBannerContainer bannerContainer;

  @NonNull
  public final ImageView btnAdd;

  /**
   * A plain View kept only as a reference; bind still requires it to exist.
   */
  @NonNull
  public final View emptyHeader;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout layoutAntiBiddingEntry;

  @NonNull
  public final LinearLayout layoutAuctionEntry;

  @NonNull
  public final LinearLayout layoutDutchStyleEntry;

  @NonNull
  public final LinearLayout layoutFlashSaleEntry;

  @NonNull
  public final LinearLayout layoutSegmentedTimingEntry;

  /**
   * Typed as the material TabLayout, so its tab API is available directly.
   */
  @NonNull
  public final TabLayout magicLayout;

  @NonNull
  public final LinearLayout navigationLayout;

  @NonNull
  public final HomeViewPager pageContainer;

  /**
   * Same object as rootView: bind casts the root it receives instead of searching for a child, so
   * both fields always point to one view.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded.
   */
  private GoodsFragmentTraditionalCultureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TraditionalCultureActivityEntryLayout activityEntryLayout,
      @NonNull GoodsExpandableBannerContainer bannerContainer, @NonNull ImageView btnAdd,
      @NonNull View emptyHeader, @NonNull ImageView ivBanner,
      @NonNull LinearLayout layoutAntiBiddingEntry, @NonNull LinearLayout layoutAuctionEntry,
      @NonNull LinearLayout layoutDutchStyleEntry, @NonNull LinearLayout layoutFlashSaleEntry,
      @NonNull LinearLayout layoutSegmentedTimingEntry, @NonNull TabLayout magicLayout,
      @NonNull LinearLayout navigationLayout, @NonNull HomeViewPager pageContainer,
      @NonNull ConstraintLayout rlRoot) {
    this.rootView = rootView;
    this.activityEntryLayout = activityEntryLayout;
    this.bannerContainer = bannerContainer;
    this.btnAdd = btnAdd;
    this.emptyHeader = emptyHeader;
    this.ivBanner = ivBanner;
    this.layoutAntiBiddingEntry = layoutAntiBiddingEntry;
    this.layoutAuctionEntry = layoutAuctionEntry;
    this.layoutDutchStyleEntry = layoutDutchStyleEntry;
    this.layoutFlashSaleEntry = layoutFlashSaleEntry;
    this.layoutSegmentedTimingEntry = layoutSegmentedTimingEntry;
    this.magicLayout = magicLayout;
    this.navigationLayout = navigationLayout;
    this.pageContainer = pageContainer;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; parent only provides layout parameters, and the root is
    // added below only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.goods_fragment_traditional_culture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break out of missingId leaves the ID of the
    // first absent view; for example, if banner_container is missing, id equals
    // R.id.banner_container and none of the eleven later IDs are searched.
    int id;
    missingId: {
      id = R.id.activity_entry_layout;
      TraditionalCultureActivityEntryLayout activityEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityEntryLayout == null) {
        break missingId;
      }

      id = R.id.banner_container;
      GoodsExpandableBannerContainer bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.empty_header;
      View emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layout_anti_bidding_entry;
      LinearLayout layoutAntiBiddingEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutAntiBiddingEntry == null) {
        break missingId;
      }

      id = R.id.layout_auction_entry;
      LinearLayout layoutAuctionEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuctionEntry == null) {
        break missingId;
      }

      id = R.id.layout_dutch_style_entry;
      LinearLayout layoutDutchStyleEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutDutchStyleEntry == null) {
        break missingId;
      }

      id = R.id.layout_flash_sale_entry;
      LinearLayout layoutFlashSaleEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlashSaleEntry == null) {
        break missingId;
      }

      id = R.id.layout_segmented_timing_entry;
      LinearLayout layoutSegmentedTimingEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutSegmentedTimingEntry == null) {
        break missingId;
      }

      id = R.id.magic_layout;
      TabLayout magicLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicLayout == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.page_container;
      HomeViewPager pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      // Cast only after all thirteen lookups succeed, so an absent child is reported by name
      // before a root of the wrong type raises ClassCastException.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      return new GoodsFragmentTraditionalCultureBinding((ConstraintLayout) rootView,
          activityEntryLayout, bannerContainer, btnAdd, emptyHeader, ivBanner,
          layoutAntiBiddingEntry, layoutAuctionEntry, layoutDutchStyleEntry, layoutFlashSaleEntry,
          layoutSegmentedTimingEntry, magicLayout, navigationLayout, pageContainer, rlRoot);
    }
    // Reports the failed view by its resource name; the exception type is NullPointerException, so
    // callers catching other exception types will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
