/*
 * Binds the goods_item_goods_review layout. Its ConstraintLayout root holds an avatar
 * PorterDuffImageView, a GoodsReviewRatingView, a RecyclerView, five AppCompatTextViews and a
 * plain View. The inflate overloads produce the root and hand it to bind, which looks up nine ids
 * beneath it in a fixed order. The private constructor runs only after every lookup succeeds, so
 * all public fields are non-null and final. Callers reach the children through these fields and
 * the root through getRoot.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.goods.R;
import com.aldafen.ssm.module.goods.view.GoodsReviewRatingView;

public final class GoodsItemGoodsReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the module's PorterDuffImageView, so the generic lookup result is cast on assignment;
   * a layout using another view class under this id fails there with ClassCastException.
   */
  @NonNull
  public final PorterDuffImageView ivAvatar;

  @NonNull
  public final GoodsReviewRatingView reviewRating;

  /**
   * Only referenced here; this binding sets no adapter or layout manager on it, so the code using
   * the binding must attach both before it can show items.
   */
  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDateLocation;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvNick;

  @NonNull
  public final AppCompatTextView tvSku;

  /**
   * Declared as plain View, so any view class placed under viewLine satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private GoodsItemGoodsReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterDuffImageView ivAvatar, @NonNull GoodsReviewRatingView reviewRating,
      @NonNull RecyclerView rvMedia, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDateLocation, @NonNull AppCompatTextView tvLike,
      @NonNull AppCompatTextView tvNick, @NonNull AppCompatTextView tvSku, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.reviewRating = reviewRating;
    this.rvMedia = rvMedia;
    this.tvContent = tvContent;
    this.tvDateLocation = tvDateLocation;
    this.tvLike = tvLike;
    this.tvNick = tvNick;
    this.tvSku = tvSku;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemGoodsReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemGoodsReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while leaving the attach
    // decision to the next lines.
    View root = inflater.inflate(R.layout.goods_item_goods_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGoodsReviewBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run from ivAvatar to viewLine; the first null breaks out with id still set
    // to that view's id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.ivAvatar;
      PorterDuffImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.reviewRating;
      GoodsReviewRatingView reviewRating = ViewBindings.findChildViewById(rootView, id);
      if (reviewRating == null) {
        break missingId;
      }

      id = R.id.rvMedia;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDateLocation;
      AppCompatTextView tvDateLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLocation == null) {
        break missingId;
      }

      id = R.id.tvLike;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvNick;
      AppCompatTextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvSku;
      AppCompatTextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // If a child is missing, the exception is thrown before this cast runs, so a root of the
      // wrong type is only detected when all nine children were found.
      return new GoodsItemGoodsReviewBinding((ConstraintLayout) rootView, ivAvatar, reviewRating,
          rvMedia, tvContent, tvDateLocation, tvLike, tvNick, tvSku, viewLine);
    }
    // Builds the error text from the id held at the break, for example the reviewRating resource
    // name when that is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
