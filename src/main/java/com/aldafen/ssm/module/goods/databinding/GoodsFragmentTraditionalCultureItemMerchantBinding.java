/*
 * Holds typed references to the merchant item layout: twelve looked-up children plus the root
 * ConstraintLayout. inflate builds the view tree and passes it to bind, and bind alone can wrap a
 * view inflated elsewhere. Every child is required, including the icon group and the three video
 * views, so a layout lacking any of them fails inside bind rather than when a field is first used.
 * Two children have custom types, TransparentTouchView from this module and RLinearLayout from a
 * widget library, and each is checked by type at its assignment.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.aldafen.ssm.module.goods.R;
import com.aldafen.ssm.module.goods.view.TransparentTouchView;

public final class GoodsFragmentTraditionalCultureItemMerchantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBrandHistory;

  @NonNull
  public final TransparentTouchView colorMask;

  @NonNull
  public final TextView followBrand;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView iconVideo;

  @NonNull
  public final FrameLayout iconVideoLayout;

  @NonNull
  public final ImageView iconVideoPlay;

  @NonNull
  public final RLinearLayout layoutLiveLottie;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView merchantsDsc;

  @NonNull
  public final TextView merchantsName;

  @NonNull
  public final ConstraintLayout rlRoot;

  private GoodsFragmentTraditionalCultureItemMerchantBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBrandHistory, @NonNull TransparentTouchView colorMask,
      @NonNull TextView followBrand, @NonNull ImageView iconImage, @NonNull LinearLayout iconLayout,
      @NonNull ImageView iconVideo, @NonNull FrameLayout iconVideoLayout,
      @NonNull ImageView iconVideoPlay, @NonNull RLinearLayout layoutLiveLottie,
      @NonNull ImageView logo, @NonNull TextView merchantsDsc, @NonNull TextView merchantsName,
      @NonNull ConstraintLayout rlRoot) {
    this.rootView = rootView;
    this.btnBrandHistory = btnBrandHistory;
    this.colorMask = colorMask;
    this.followBrand = followBrand;
    this.iconImage = iconImage;
    this.iconLayout = iconLayout;
    this.iconVideo = iconVideo;
    this.iconVideoLayout = iconVideoLayout;
    this.iconVideoPlay = iconVideoPlay;
    this.layoutLiveLottie = layoutLiveLottie;
    this.logo = logo;
    this.merchantsDsc = merchantsDsc;
    this.merchantsName = merchantsName;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureItemMerchantBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureItemMerchantBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent needs a non-null parent
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.goods_fragment_traditional_culture_item_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureItemMerchantBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, from btn_brand_history to
      // merchants_name, so when several are missing the alphabetically first one is the only one
      // reported.
      id = R.id.btn_brand_history;
      TextView btnBrandHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnBrandHistory == null) {
        break missingId;
      }

      id = R.id.color_mask;
      // The generic lookup is cast to TransparentTouchView at this assignment, so a plain View
      // under color_mask throws ClassCastException rather than breaking out as missing.
      TransparentTouchView colorMask = ViewBindings.findChildViewById(rootView, id);
      if (colorMask == null) {
        break missingId;
      }

      id = R.id.follow_brand;
      TextView followBrand = ViewBindings.findChildViewById(rootView, id);
      if (followBrand == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.icon_video;
      ImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.icon_video_layout;
      // All three video views are required; a layout that omits this container fails here even if
      // icon_video was found.
      FrameLayout iconVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoLayout == null) {
        break missingId;
      }

      id = R.id.icon_video_play;
      ImageView iconVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoPlay == null) {
        break missingId;
      }

      id = R.id.layoutLiveLottie;
      // The RLinearLayout cast happens at this assignment, with the same ClassCastException risk
      // as the colorMask lookup.
      RLinearLayout layoutLiveLottie = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveLottie == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.merchants_dsc;
      TextView merchantsDsc = ViewBindings.findChildViewById(rootView, id);
      if (merchantsDsc == null) {
        break missingId;
      }

      id = R.id.merchants_name;
      TextView merchantsName = ViewBindings.findChildViewById(rootView, id);
      if (merchantsName == null) {
        break missingId;
      }

      // rlRoot is the root itself, so this cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      return new GoodsFragmentTraditionalCultureItemMerchantBinding((ConstraintLayout) rootView,
          btnBrandHistory, colorMask, followBrand, iconImage, iconLayout, iconVideo, iconVideoLayout,
          iconVideoPlay, layoutLiveLottie, logo, merchantsDsc, merchantsName, rlRoot);
    }
    // For example, if icon_video_layout and logo are both absent, the search stops at
    // icon_video_layout, so the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
