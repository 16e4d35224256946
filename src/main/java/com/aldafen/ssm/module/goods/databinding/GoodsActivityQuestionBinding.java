/*
 * Holds typed references to the eleven views of the goods_activity_question layout under a
 * ConstraintLayout root, so callers reach them without their own findViewById calls. Both inflate
 * overloads build the view tree and pass it to bind, which also accepts a tree inflated elsewhere.
 * bind resolves the ids in a fixed order and builds an instance only when all eleven resolve. The
 * first missing view ends the walk with a NullPointerException that names it. Every field is
 * final, so an instance keeps the views found at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aldafen.ssm.module.goods.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GoodsActivityQuestionBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout layoutGoodsInfo;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView btnAsk;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private GoodsActivityQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ConstraintLayout layoutGoodsInfo, @NonNull ImageView ivGoodsCover, @NonNull TextView tvGoodsName, @NonNull TextView btnBuy, @NonNull TextView tvQuestionCount, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList, @NonNull TextView tvEmpty, @NonNull TextView btnAsk) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.layoutGoodsInfo = layoutGoodsInfo;
    this.ivGoodsCover = ivGoodsCover;
    this.tvGoodsName = tvGoodsName;
    this.btnBuy = btnBuy;
    this.tvQuestionCount = tvQuestionCount;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvEmpty = tvEmpty;
    this.btnAsk = btnAsk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the XML root are not applied until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded because an attaching inflate returns parent, and bind must
    // get the layout root instead.
    View root = inflater.inflate(R.layout.goods_activity_question, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityQuestionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor; id still holds
    // the failed id for the message below.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById searches the root's descendants and returns null if the root is not a
      // ViewGroup.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.layoutGoodsInfo;
      ConstraintLayout layoutGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsInfo == null) {
        break missingId;
      }

      id = R.id.ivGoodsCover;
      ImageView ivGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.btnAsk;
      TextView btnAsk = ViewBindings.findChildViewById(rootView, id);
      if (btnAsk == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other type throws ClassCastException even
      // when all eleven children resolved.
      return new GoodsActivityQuestionBinding((ConstraintLayout) rootView, ivBack, tvTitle, layoutGoodsInfo, ivGoodsCover, tvGoodsName, btnBuy, tvQuestionCount, refreshLayout, rvList, tvEmpty, btnAsk);
    }
    // Example: a layout lacking tvTitle stops at the second lookup, so getResourceName returns a
    // name of the form package:id/tvTitle, and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
