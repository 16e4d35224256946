/*
 * Gives typed, non-null access to the views of the activity_merchants_home layout, whose root must
 * be a FrameLayout, including views from libraries such as a Lottie animation view and RTextView
 * labels. Loading goes through either inflate overload into bind, which searches for each required
 * child in a fixed order and builds an instance only after all of them are found. The first absent
 * id aborts binding with a NullPointerException carrying its resource name. The resulting object
 * just holds final references, so callers read fields such as rvGoods or tvFollow directly and use
 * getRoot as the content view.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.common.ui.expandtextview.ExpandableTextView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.goods.R;

public final class ActivityMerchantsHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound as a plain TextView, so only TextView methods are available on it without a further
   * cast.
   */
  @NonNull
  public final TextView btnBrandHistory;

  @NonNull
  public final Banner imgBanner;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCustomer;

  @NonNull
  public final AppCompatImageView ivGoodsActivityCover;

  @NonNull
  public final PorterShapeImageView ivLogo;

  @NonNull
  public final ConstraintLayout layoutActivityGoods;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by id rather than containing
   * them; setting its visibility applies to those referenced views.
   */
  @NonNull
  public final Group layoutLiveLottie;

  @NonNull
  public final LottieAnimationView lottieLiving;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RTextView tvActDesc;

  @NonNull
  public final RTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvGoodsActivityTitle;

  @NonNull
  public final RTextView tvLiving;

  @NonNull
  public final ExpandableTextView tvMerchantsDesc;

  @NonNull
  public final TextView tvMerchantsName;

  @NonNull
  public final RTextView tvType;

  /**
   * Typed as View, so a view of any class under this id passes the lookup's cast.
   */
  @NonNull
  public final View vLine;

  private ActivityMerchantsHomeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnBrandHistory, @NonNull Banner imgBanner,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCustomer,
      @NonNull AppCompatImageView ivGoodsActivityCover, @NonNull PorterShapeImageView ivLogo,
      @NonNull ConstraintLayout layoutActivityGoods, @NonNull Group layoutLiveLottie,
      @NonNull LottieAnimationView lottieLiving, @NonNull RecyclerView rvGoods,
      @NonNull RTextView tvActDesc, @NonNull RTextView tvFollow,
      @NonNull AppCompatTextView tvGoodsActivityTitle, @NonNull RTextView tvLiving,
      @NonNull ExpandableTextView tvMerchantsDesc, @NonNull TextView tvMerchantsName,
      @NonNull RTextView tvType, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnBrandHistory = btnBrandHistory;
    this.imgBanner = imgBanner;
    this.ivBack = ivBack;
    this.ivCustomer = ivCustomer;
    this.ivGoodsActivityCover = ivGoodsActivityCover;
    this.ivLogo = ivLogo;
    this.layoutActivityGoods = layoutActivityGoods;
    this.layoutLiveLottie = layoutLiveLottie;
    this.lottieLiving = lottieLiving;
    this.rvGoods = rvGoods;
    this.tvActDesc = tvActDesc;
    this.tvFollow = tvFollow;
    this.tvGoodsActivityTitle = tvGoodsActivityTitle;
    this.tvLiving = tvLiving;
    this.tvMerchantsDesc = tvMerchantsDesc;
    this.tvMerchantsName = tvMerchantsName;
    this.tvType = tvType;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind then casts;
    // attaching is done by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_merchants_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantsHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup so that, after a break, it names exactly the view that
    // failed.
    missingId: {
      id = R.id.btnBrandHistory;
      TextView btnBrandHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnBrandHistory == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      // Each result is cast to the declared type at assignment; a view of an unrelated class under
      // this id throws ClassCastException here instead of breaking out.
      Banner imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCustomer;
      AppCompatImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ivGoodsActivityCover;
      AppCompatImageView ivGoodsActivityCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsActivityCover == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      PorterShapeImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutActivityGoods;
      ConstraintLayout layoutActivityGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityGoods == null) {
        break missingId;
      }

      id = R.id.layoutLiveLottie;
      Group layoutLiveLottie = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveLottie == null) {
        break missingId;
      }

      id = R.id.lottieLiving;
      LottieAnimationView lottieLiving = ViewBindings.findChildViewById(rootView, id);
      if (lottieLiving == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tvActDesc;
      RTextView tvActDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActDesc == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      RTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvGoodsActivityTitle;
      AppCompatTextView tvGoodsActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvLiving;
      RTextView tvLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tvMerchantsDesc;
      ExpandableTextView tvMerchantsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantsDesc == null) {
        break missingId;
      }

      id = R.id.tvMerchantsName;
      TextView tvMerchantsName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantsName == null) {
        break missingId;
      }

      id = R.id.tvType;
      RTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Last lookup; getting past it means every earlier view was found as well.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The FrameLayout cast requires the layout root to be of that class; any other root type
      // throws ClassCastException after all children were already found.
      return new ActivityMerchantsHomeBinding((FrameLayout) rootView, btnBrandHistory, imgBanner,
          ivBack, ivCustomer, ivGoodsActivityCover, ivLogo, layoutActivityGoods, layoutLiveLottie,
          lottieLiving, rvGoods, tvActDesc, tvFollow, tvGoodsActivityTitle, tvLiving,
          tvMerchantsDesc, tvMerchantsName, tvType, vLine);
    }
    // Example: with btnBrandHistory and imgBanner present but ivBack absent, the block exits with
    // id equal to R.id.ivBack, getResourceName turns it into its full resource name, and the
    // message reports only ivBack even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
