/*
 * Binds the goods_item_cultural_bazaar_history layout, a ConstraintLayout root with one cover
 * image and three text views. An instance is created only through the inflate overloads or bind.
 * bind resolves ivCover, tvDesc, tvPrice and tvTitle in that order and builds the binding only
 * when all four are found. Otherwise it throws a NullPointerException naming the first id that was
 * missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;

public final class GoodsItemCulturalBazaarHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; it stores the four children as given, relying on bind to have found each one.
   */
  private GoodsItemCulturalBazaarHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemCulturalBazaarHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; if it is later added without params,
    // the container supplies its default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemCulturalBazaarHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_item_cultural_bazaar_history, parent, false);
    // The inflater was told not to attach, so this addView is the only attach step, and parent
    // must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemCulturalBazaarHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout that has ivCover and tvDesc but lacks tvPrice stops at the third lookup
    // with id set to R.id.tvPrice, so tvTitle is never searched.
    missingId: {
      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrongly typed root.
      return new GoodsItemCulturalBazaarHistoryBinding((ConstraintLayout) rootView, ivCover, tvDesc,
          tvPrice, tvTitle);
    }
    // Converts the failed id into its resource name so the message identifies the view; only
    // reached through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
