/*
 * Holds typed references to the views of the merchant home screen layout, so callers use fields
 * instead of searching the view tree. An instance comes either from inflate, which builds
 * R.layout.goods_activity_merchants_home and then calls bind, or from bind on a view tree the
 * caller already has. bind looks up twenty-four child ids in a fixed order and passes the results
 * to the private constructor, so an instance exists only when each of those fields is non-null.
 * The root must be a CoordinatorLayout, because bind casts it before building the instance.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.common.ui.CommonImageTabLayout;
import com.aldafen.ssm.common.ui.widget.CommonTitleBar;
import com.aldafen.ssm.common.ui.widget.FollowButton;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.goods.R;

public final class GoodsActivityMerchantsHomeBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same view that was passed to bind,
   * cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnBrandHistory;

  @NonNull
  public final RConstraintLayout clMerchantsInfo;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final View expandedBackStatusBar;

  @NonNull
  public final Banner imgBanner;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final PorterDuffImageView ivLogo;

  @NonNull
  public final LinearLayout layoutExpandedBack;

  /**
   * A ConstraintLayout Group has no children of its own; its visibility is applied to the views it
   * references in the layout.
   */
  @NonNull
  public final Group layoutLiveLottie;

  @NonNull
  public final LinearLayout layoutPinnedTitle;

  @NonNull
  public final View line;

  @NonNull
  public final LottieAnimationView lottieLiving;

  @NonNull
  public final View pinnedStatusBar;

  @NonNull
  public final View statusBar;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final CommonImageTabLayout tabLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RTextView tvBannerIndicator;

  @NonNull
  public final FollowButton tvFollow;

  @NonNull
  public final AppCompatTextView tvLiving;

  @NonNull
  public final AppCompatTextView tvMerchantsDesc;

  @NonNull
  public final TextView tvMerchantsName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build an instance; it only stores each argument and does
   * no checks, relying on bind to have rejected missing views first.
   */
  private GoodsActivityMerchantsHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView btnBrandHistory,
      @NonNull RConstraintLayout clMerchantsInfo,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull View expandedBackStatusBar, @NonNull Banner imgBanner,
      @NonNull AppCompatImageView ivBack, @NonNull PorterDuffImageView ivLogo,
      @NonNull LinearLayout layoutExpandedBack, @NonNull Group layoutLiveLottie,
      @NonNull LinearLayout layoutPinnedTitle, @NonNull View line,
      @NonNull LottieAnimationView lottieLiving, @NonNull View pinnedStatusBar,
      @NonNull View statusBar, @NonNull FrameLayout tabContainer,
      @NonNull CommonImageTabLayout tabLayout, @NonNull CommonTitleBar titleBar,
      @NonNull RTextView tvBannerIndicator, @NonNull FollowButton tvFollow,
      @NonNull AppCompatTextView tvLiving, @NonNull AppCompatTextView tvMerchantsDesc,
      @NonNull TextView tvMerchantsName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBrandHistory = btnBrandHistory;
    this.clMerchantsInfo = clMerchantsInfo;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.expandedBackStatusBar = expandedBackStatusBar;
    this.imgBanner = imgBanner;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.layoutExpandedBack = layoutExpandedBack;
    this.layoutLiveLottie = layoutLiveLottie;
    this.layoutPinnedTitle = layoutPinnedTitle;
    this.line = line;
    this.lottieLiving = lottieLiving;
    this.pinnedStatusBar = pinnedStatusBar;
    this.statusBar = statusBar;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvBannerIndicator = tvBannerIndicator;
    this.tvFollow = tvFollow;
    this.tvLiving = tvLiving;
    this.tvMerchantsDesc = tvMerchantsDesc;
    this.tvMerchantsName = tvMerchantsName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Every other field refers to a view that bind found beneath this root.
    return rootView;
  }

  @NonNull
  public static GoodsActivityMerchantsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityMerchantsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so the root's layout
    // params are built for that parent's type.
    View root = inflater.inflate(R.layout.goods_activity_merchants_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; a null parent is only valid with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityMerchantsHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that failed, and
    // the code after the block turns that into an error; reaching the return inside means every
    // lookup succeeded.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches beneath rootView and returns null when no view has this id; the
      // result is assigned to the declared type without a check, so a view of a different class
      // under this id throws ClassCastException here.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBrandHistory;
      TextView btnBrandHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnBrandHistory == null) {
        break missingId;
      }

      id = R.id.clMerchantsInfo;
      RConstraintLayout clMerchantsInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMerchantsInfo == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.expandedBackStatusBar;
      View expandedBackStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (expandedBackStatusBar == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      Banner imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      PorterDuffImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutExpandedBack;
      LinearLayout layoutExpandedBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandedBack == null) {
        break missingId;
      }

      id = R.id.layoutLiveLottie;
      Group layoutLiveLottie = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveLottie == null) {
        break missingId;
      }

      id = R.id.layoutPinnedTitle;
      LinearLayout layoutPinnedTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinnedTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lottieLiving;
      LottieAnimationView lottieLiving = ViewBindings.findChildViewById(rootView, id);
      if (lottieLiving == null) {
        break missingId;
      }

      id = R.id.pinnedStatusBar;
      View pinnedStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (pinnedStatusBar == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonImageTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBannerIndicator;
      RTextView tvBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerIndicator == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      FollowButton tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvLiving;
      AppCompatTextView tvLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tvMerchantsDesc;
      AppCompatTextView tvMerchantsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantsDesc == null) {
        break missingId;
      }

      id = R.id.tvMerchantsName;
      TextView tvMerchantsName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantsName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed; the cast still throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new GoodsActivityMerchantsHomeBinding((CoordinatorLayout) rootView, appBarLayout,
          btnBrandHistory, clMerchantsInfo, collapsingToolbarLayout, expandedBackStatusBar,
          imgBanner, ivBack, ivLogo, layoutExpandedBack, layoutLiveLottie, layoutPinnedTitle, line,
          lottieLiving, pinnedStatusBar, statusBar, tabContainer, tabLayout, titleBar, tvBannerIndicator,
          tvFollow, tvLiving, tvMerchantsDesc, tvMerchantsName, viewPager);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message; with several views missing only the first in lookup order is reported, e.g. if
    // ivBack and tvFollow are both absent the message names ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
