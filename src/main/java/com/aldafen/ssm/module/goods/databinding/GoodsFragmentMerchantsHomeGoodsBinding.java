/*
 * Wraps the goods page layout, whose root is a NestedScrollView, and gives typed references to its
 * views. Either inflate overload builds the view tree and passes it to bind. bind looks up each
 * required child by id, wraps the two goods items and the empty-state block in their own binding
 * classes, and calls the private constructor. All fields are final and set once, so a binding
 * reflects the hierarchy it was bound to.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.goods.R;

public final class GoodsFragmentMerchantsHomeGoodsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GoodsItemMerchantsGoodsBinding goods1;

  @NonNull
  public final GoodsItemMerchantsGoodsBinding goods2;

  @NonNull
  public final AppCompatImageView ivActivityBg;

  @NonNull
  public final PorterDuffImageView ivGoodsActivityCover;

  @NonNull
  public final ConstraintLayout layoutActivityGoods;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final GoodsLayoutMerchantsHomeEmptyBinding layoutEmpty;

  @NonNull
  public final View lineActivity;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RTextView tvActDesc;

  @NonNull
  public final AppCompatTextView tvGoodsActivityTitle;

  private GoodsFragmentMerchantsHomeGoodsBinding(@NonNull NestedScrollView rootView,
      @NonNull GoodsItemMerchantsGoodsBinding goods1,
      @NonNull GoodsItemMerchantsGoodsBinding goods2, @NonNull AppCompatImageView ivActivityBg,
      @NonNull PorterDuffImageView ivGoodsActivityCover,
      @NonNull ConstraintLayout layoutActivityGoods, @NonNull ConstraintLayout layoutContent,
      @NonNull GoodsLayoutMerchantsHomeEmptyBinding layoutEmpty, @NonNull View lineActivity,
      @NonNull NestedScrollView scrollView, @NonNull RTextView tvActDesc,
      @NonNull AppCompatTextView tvGoodsActivityTitle) {
    this.rootView = rootView;
    this.goods1 = goods1;
    this.goods2 = goods2;
    this.ivActivityBg = ivActivityBg;
    this.ivGoodsActivityCover = ivGoodsActivityCover;
    this.layoutActivityGoods = layoutActivityGoods;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.lineActivity = lineActivity;
    this.scrollView = scrollView;
    this.tvActDesc = tvActDesc;
    this.tvGoodsActivityTitle = tvGoodsActivityTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentMerchantsHomeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentMerchantsHomeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and attaching
    // is done by hand below; when attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.goods_fragment_merchants_home_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout: lookups search under rootView, and the NestedScrollView casts
   * throw ClassCastException for any other root type.
   */
  @NonNull
  public static GoodsFragmentMerchantsHomeGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.goods1;
      // Views are checked in a fixed order and the first null stops the search, so if both goods2
      // and tvActDesc are absent, only goods2 is reported.
      View goods1 = ViewBindings.findChildViewById(rootView, id);
      if (goods1 == null) {
        break missingId;
      }
      GoodsItemMerchantsGoodsBinding binding_goods1 = GoodsItemMerchantsGoodsBinding.bind(goods1);

      id = R.id.goods2;
      View goods2 = ViewBindings.findChildViewById(rootView, id);
      if (goods2 == null) {
        break missingId;
      }
      GoodsItemMerchantsGoodsBinding binding_goods2 = GoodsItemMerchantsGoodsBinding.bind(goods2);

      id = R.id.ivActivityBg;
      AppCompatImageView ivActivityBg = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityBg == null) {
        break missingId;
      }

      id = R.id.ivGoodsActivityCover;
      PorterDuffImageView ivGoodsActivityCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsActivityCover == null) {
        break missingId;
      }

      id = R.id.layoutActivityGoods;
      ConstraintLayout layoutActivityGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityGoods == null) {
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
      GoodsLayoutMerchantsHomeEmptyBinding binding_layoutEmpty = GoodsLayoutMerchantsHomeEmptyBinding.bind(layoutEmpty);

      id = R.id.lineActivity;
      View lineActivity = ViewBindings.findChildViewById(rootView, id);
      if (lineActivity == null) {
        break missingId;
      }

      // There is no lookup here because the root itself serves as scrollView, so this step can
      // never break out.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tvActDesc;
      RTextView tvActDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActDesc == null) {
        break missingId;
      }

      id = R.id.tvGoodsActivityTitle;
      AppCompatTextView tvGoodsActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsActivityTitle == null) {
        break missingId;
      }

      return new GoodsFragmentMerchantsHomeGoodsBinding((NestedScrollView) rootView, binding_goods1,
          binding_goods2, ivActivityBg, ivGoodsActivityCover, layoutActivityGoods, layoutContent,
          binding_layoutEmpty, lineActivity, scrollView, tvActDesc, tvGoodsActivityTitle);
    }
    // Reached only through a break; id still holds the identifier that failed, and it is turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
