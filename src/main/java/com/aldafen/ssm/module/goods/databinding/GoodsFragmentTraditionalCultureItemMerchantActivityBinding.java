/*
 * Holds typed references to the merchant-activity item layout, a ConstraintLayout root with five
 * named children. inflate creates the view tree and hands it to bind, and bind on its own can wrap
 * a view inflated elsewhere. Lookups run follow_brand, layoutLiveLottie, logo, merchants_dsc,
 * merchants_name, and any miss stops the search with a NullPointerException naming that id.
 * layoutLiveLottie is typed as RLinearLayout from an outside widget library, so the layout must
 * declare that class for the assignment to hold.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.aldafen.ssm.module.goods.R;

public final class GoodsFragmentTraditionalCultureItemMerchantActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView followBrand;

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

  private GoodsFragmentTraditionalCultureItemMerchantActivityBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView followBrand,
      @NonNull RLinearLayout layoutLiveLottie, @NonNull ImageView logo,
      @NonNull TextView merchantsDsc, @NonNull TextView merchantsName,
      @NonNull ConstraintLayout rlRoot) {
    this.rootView = rootView;
    this.followBrand = followBrand;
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
  public static GoodsFragmentTraditionalCultureItemMerchantActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureItemMerchantActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent needs a non-null parent
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.goods_fragment_traditional_culture_item_merchant_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentTraditionalCultureItemMerchantActivityBinding bind(
      @NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.follow_brand;
      TextView followBrand = ViewBindings.findChildViewById(rootView, id);
      if (followBrand == null) {
        break missingId;
      }

      id = R.id.layoutLiveLottie;
      // The generic lookup is cast to RLinearLayout at this assignment, so a view of another class
      // under this id throws ClassCastException instead of taking the missing-id path.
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

      // This cast throws ClassCastException if rootView is not a ConstraintLayout; no child lookup
      // guards it.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      return new GoodsFragmentTraditionalCultureItemMerchantActivityBinding((ConstraintLayout) rootView,
          followBrand, layoutLiveLottie, logo, merchantsDsc, merchantsName, rlRoot);
    }
    // For example, if follow_brand and layoutLiveLottie are found but logo is not, id holds
    // R.id.logo here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
