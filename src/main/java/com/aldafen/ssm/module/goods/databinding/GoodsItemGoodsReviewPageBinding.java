/*
 * Binds the goods_item_goods_review_page layout, whose root is the module's
 * GoodsReviewScrollableHost rather than a standard layout class. The root holds a RecyclerView and
 * an AppCompatTextView. bind checks rvReview, then tvEmpty, and only then casts the root to
 * GoodsReviewScrollableHost and builds the binding. Both inflate overloads end in bind.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;
import com.aldafen.ssm.module.goods.view.GoodsReviewScrollableHost;

public final class GoodsItemGoodsReviewPageBinding implements ViewBinding {
  /**
   * Typed as GoodsReviewScrollableHost so getRoot returns that class directly and callers need no
   * cast of their own.
   */
  @NonNull
  private final GoodsReviewScrollableHost rootView;

  @NonNull
  public final RecyclerView rvReview;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private GoodsItemGoodsReviewPageBinding(@NonNull GoodsReviewScrollableHost rootView,
      @NonNull RecyclerView rvReview, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.rvReview = rvReview;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public GoodsReviewScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemGoodsReviewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemGoodsReviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent only contributes layout params; attaching, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.goods_item_goods_review_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemGoodsReviewPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvReview;
      // Searched among the root's children; if the root is not a ViewGroup at all, every lookup
      // returns null and the error names rvReview.
      RecyclerView rvReview = ViewBindings.findChildViewById(rootView, id);
      if (rvReview == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is any class other than
      // GoodsReviewScrollableHost or a subclass of it.
      return new GoodsItemGoodsReviewPageBinding((GoodsReviewScrollableHost) rootView, rvReview,
          tvEmpty);
    }
    // Reached only after a break, with id naming the first of the two children that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
