/*
 * Wraps the shop information layout, whose root is a NestedScrollView, and gives typed references
 * to its brand, deposit, verification, trademark, qualification and original-image views. An
 * inflate overload creates the hierarchy and hands it to bind. bind resolves every required child
 * by id in a fixed order, wraps the empty-state block in its own binding, reuses the root as
 * scrollView and then builds the instance. If any lookup fails, no binding is created and an
 * exception names the first missing id. The result only holds view references; filling text or
 * lists is left to the caller.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;

public final class GoodsFragmentMerchantsHomeShopInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutBrand;

  @NonNull
  public final LinearLayout layoutBrandType;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDepositStatus;

  @NonNull
  public final GoodsLayoutMerchantsHomeEmptyBinding layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutOriginal;

  @NonNull
  public final LinearLayout layoutQualification;

  @NonNull
  public final LinearLayout layoutQualificationImages;

  @NonNull
  public final LinearLayout layoutTrademarkHolder;

  @NonNull
  public final LinearLayout layoutTrademarkValidity;

  @NonNull
  public final LinearLayout layoutVerifyStatus;

  @NonNull
  public final RecyclerView rvOriginalImages;

  @NonNull
  public final RecyclerView rvQualificationImages;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvBrandType;

  @NonNull
  public final AppCompatTextView tvDepositStatus;

  @NonNull
  public final AppCompatTextView tvOriginalCount;

  @NonNull
  public final AppCompatTextView tvOriginalTitle;

  @NonNull
  public final AppCompatTextView tvQualificationImagesTitle;

  @NonNull
  public final AppCompatTextView tvTrademarkHolder;

  @NonNull
  public final AppCompatTextView tvTrademarkValidity;

  @NonNull
  public final AppCompatTextView tvVerifyStatus;

  @NonNull
  public final AppCompatTextView tvVerifyStatusTitle;

  private GoodsFragmentMerchantsHomeShopInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutBrand, @NonNull LinearLayout layoutBrandType,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutDepositStatus,
      @NonNull GoodsLayoutMerchantsHomeEmptyBinding layoutEmpty,
      @NonNull ConstraintLayout layoutOriginal, @NonNull LinearLayout layoutQualification,
      @NonNull LinearLayout layoutQualificationImages,
      @NonNull LinearLayout layoutTrademarkHolder, @NonNull LinearLayout layoutTrademarkValidity,
      @NonNull LinearLayout layoutVerifyStatus, @NonNull RecyclerView rvOriginalImages,
      @NonNull RecyclerView rvQualificationImages, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvBrandType, @NonNull AppCompatTextView tvDepositStatus,
      @NonNull AppCompatTextView tvOriginalCount, @NonNull AppCompatTextView tvOriginalTitle,
      @NonNull AppCompatTextView tvQualificationImagesTitle,
      @NonNull AppCompatTextView tvTrademarkHolder, @NonNull AppCompatTextView tvTrademarkValidity,
      @NonNull AppCompatTextView tvVerifyStatus, @NonNull AppCompatTextView tvVerifyStatusTitle) {
    // Only stores references; all nullness checks happen in bind before this private constructor
    // is called, so every field is non-null once the instance exists.
    this.rootView = rootView;
    this.layoutBrand = layoutBrand;
    this.layoutBrandType = layoutBrandType;
    this.layoutContent = layoutContent;
    this.layoutDepositStatus = layoutDepositStatus;
    this.layoutEmpty = layoutEmpty;
    this.layoutOriginal = layoutOriginal;
    this.layoutQualification = layoutQualification;
    this.layoutQualificationImages = layoutQualificationImages;
    this.layoutTrademarkHolder = layoutTrademarkHolder;
    this.layoutTrademarkValidity = layoutTrademarkValidity;
    this.layoutVerifyStatus = layoutVerifyStatus;
    this.rvOriginalImages = rvOriginalImages;
    this.rvQualificationImages = rvQualificationImages;
    this.scrollView = scrollView;
    this.tvBrandType = tvBrandType;
    this.tvDepositStatus = tvDepositStatus;
    this.tvOriginalCount = tvOriginalCount;
    this.tvOriginalTitle = tvOriginalTitle;
    this.tvQualificationImagesTitle = tvQualificationImagesTitle;
    this.tvTrademarkHolder = tvTrademarkHolder;
    this.tvTrademarkValidity = tvTrademarkValidity;
    this.tvVerifyStatus = tvVerifyStatus;
    this.tvVerifyStatusTitle = tvVerifyStatusTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentMerchantsHomeShopInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container layout params
    // until the caller adds getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentMerchantsHomeShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params that suit it, while attaching
    // is done separately below; attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.goods_fragment_merchants_home_shop_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: both casts to NestedScrollView throw
   * ClassCastException for another root type, and lookups search only beneath it.
   */
  @NonNull
  public static GoodsFragmentMerchantsHomeShopInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutBrand;
      // Each lookup first assigns id and then tests for null, so when the search breaks out, id
      // names exactly the view that was not found.
      LinearLayout layoutBrand = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrand == null) {
        break missingId;
      }

      id = R.id.layoutBrandType;
      LinearLayout layoutBrandType = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrandType == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutDepositStatus;
      LinearLayout layoutDepositStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepositStatus == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Built only after layoutEmpty is found, so the nested binding never receives null; its own
      // bind may still throw if that layout lacks its required children.
      GoodsLayoutMerchantsHomeEmptyBinding binding_layoutEmpty = GoodsLayoutMerchantsHomeEmptyBinding.bind(layoutEmpty);

      id = R.id.layoutOriginal;
      ConstraintLayout layoutOriginal = ViewBindings.findChildViewById(rootView, id);
      if (layoutOriginal == null) {
        break missingId;
      }

      id = R.id.layoutQualification;
      LinearLayout layoutQualification = ViewBindings.findChildViewById(rootView, id);
      if (layoutQualification == null) {
        break missingId;
      }

      id = R.id.layoutQualificationImages;
      LinearLayout layoutQualificationImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutQualificationImages == null) {
        break missingId;
      }

      id = R.id.layoutTrademarkHolder;
      LinearLayout layoutTrademarkHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrademarkHolder == null) {
        break missingId;
      }

      id = R.id.layoutTrademarkValidity;
      LinearLayout layoutTrademarkValidity = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrademarkValidity == null) {
        break missingId;
      }

      id = R.id.layoutVerifyStatus;
      LinearLayout layoutVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyStatus == null) {
        break missingId;
      }

      // Required like every other view: if rvOriginalImages is absent, the search stops here and
      // the views checked later are never looked up.
      id = R.id.rvOriginalImages;
      RecyclerView rvOriginalImages = ViewBindings.findChildViewById(rootView, id);
      if (rvOriginalImages == null) {
        break missingId;
      }

      id = R.id.rvQualificationImages;
      RecyclerView rvQualificationImages = ViewBindings.findChildViewById(rootView, id);
      if (rvQualificationImages == null) {
        break missingId;
      }

      // This is the only step with no lookup, since the root serves as scrollView, so it can never
      // be the reported missing view.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tvBrandType;
      AppCompatTextView tvBrandType = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandType == null) {
        break missingId;
      }

      id = R.id.tvDepositStatus;
      AppCompatTextView tvDepositStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositStatus == null) {
        break missingId;
      }

      id = R.id.tvOriginalCount;
      AppCompatTextView tvOriginalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalCount == null) {
        break missingId;
      }

      id = R.id.tvOriginalTitle;
      AppCompatTextView tvOriginalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalTitle == null) {
        break missingId;
      }

      id = R.id.tvQualificationImagesTitle;
      AppCompatTextView tvQualificationImagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQualificationImagesTitle == null) {
        break missingId;
      }

      id = R.id.tvTrademarkHolder;
      AppCompatTextView tvTrademarkHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvTrademarkHolder == null) {
        break missingId;
      }

      id = R.id.tvTrademarkValidity;
      AppCompatTextView tvTrademarkValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvTrademarkValidity == null) {
        break missingId;
      }

      id = R.id.tvVerifyStatus;
      AppCompatTextView tvVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      id = R.id.tvVerifyStatusTitle;
      AppCompatTextView tvVerifyStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyStatusTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and several neighbours share a type,
      // so swapping two of them would still compile but bind the wrong views.
      return new GoodsFragmentMerchantsHomeShopInfoBinding((NestedScrollView) rootView, layoutBrand,
          layoutBrandType, layoutContent, layoutDepositStatus, binding_layoutEmpty, layoutOriginal,
          layoutQualification, layoutQualificationImages, layoutTrademarkHolder,
          layoutTrademarkValidity, layoutVerifyStatus, rvOriginalImages, rvQualificationImages,
          scrollView, tvBrandType, tvDepositStatus, tvOriginalCount, tvOriginalTitle,
          tvQualificationImagesTitle, tvTrademarkHolder, tvTrademarkValidity, tvVerifyStatus,
          tvVerifyStatusTitle);
    }
    // Runs only after a break; the numeric id becomes its full resource name so the message shows
    // which view is absent, for example when layoutBrand is missing the report names it even if
    // later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
