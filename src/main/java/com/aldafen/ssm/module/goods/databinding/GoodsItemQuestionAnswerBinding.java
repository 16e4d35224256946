/*
 * Holds typed references to an answer item: a ConstraintLayout root with a PorterDuffImageView
 * avatar and eight TextView fields. inflate loads the layout, optionally attaches it, and passes
 * the root to bind. bind resolves all nine ids in a fixed order, then builds the holder through
 * the private constructor. If any is absent, bind throws a NullPointerException naming the first
 * one not found.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.goods.R;

public final class GoodsItemQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PorterDuffImageView ivAvatar;

  @NonNull
  public final TextView tvBuyInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateLocation;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvUserTag;

  /**
   * Callable only from bind, after every lookup has returned a non-null view, so all fields are
   * non-null once constructed.
   */
  private GoodsItemQuestionAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterDuffImageView ivAvatar, @NonNull TextView tvBuyInfo,
      @NonNull TextView tvContent, @NonNull TextView tvDateLocation, @NonNull TextView tvDelete,
      @NonNull TextView tvLike, @NonNull TextView tvNick, @NonNull TextView tvSkuName,
      @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvBuyInfo = tvBuyInfo;
    this.tvContent = tvContent;
    this.tvDateLocation = tvDateLocation;
    this.tvDelete = tvDelete;
    this.tvLike = tvLike;
    this.tvNick = tvNick;
    this.tvSkuName = tvSkuName;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false returns the item's own root for bind; manual addView then requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.goods_item_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemQuestionAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is avatar, buy info, content, date/location, delete, like, nick, SKU name, user tag.
    // For example, if all views before tvLike resolve but tvLike does not, id equals R.id.tvLike
    // at the break and the message names it.
    missingId: {
      id = R.id.ivAvatar;
      // The avatar must be a PorterDuffImageView in the layout; a different view class with this
      // id causes a ClassCastException on assignment.
      PorterDuffImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvBuyInfo;
      TextView tvBuyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyInfo == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDateLocation;
      TextView tvDateLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLocation == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // tvUserTag is the last check, so its absence is reported only when the eight earlier views
      // all exist.
      id = R.id.tvUserTag;
      TextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      // Reached once all nine views are found; the root cast requires a ConstraintLayout at the
      // top of the layout.
      return new GoodsItemQuestionAnswerBinding((ConstraintLayout) rootView, ivAvatar, tvBuyInfo,
          tvContent, tvDateLocation, tvDelete, tvLike, tvNick, tvSkuName, tvUserTag);
    }
    // id still holds the failed lookup's id here, and getResourceName turns it into the readable
    // name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
