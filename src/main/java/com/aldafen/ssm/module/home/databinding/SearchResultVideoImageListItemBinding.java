/*
 * Binds a search-result item with a ConstraintLayout root to 10 typed references to its child
 * views. inflate creates the layout, optionally adds it to a parent, and passes the root to bind.
 * bind checks each id in turn and either builds the binding or throws, naming the first id that is
 * missing.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.home.R;

/**
 * The constructor is private and is called only after all ten lookups succeed, so each public view
 * field on an instance is non-null.
 */
public final class SearchResultVideoImageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView ivSearchTextImageTips;

  @NonNull
  public final PorterShapeImageView ivUserHeadSearchResult;

  @NonNull
  public final AppCompatTextView tvIndicator;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNicknameSearchResult;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private SearchResultVideoImageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCover, @NonNull ImageView imgLike, @NonNull ImageView imgPlay,
      @NonNull ImageView ivSearchTextImageTips,
      @NonNull PorterShapeImageView ivUserHeadSearchResult,
      @NonNull AppCompatTextView tvIndicator, @NonNull TextView tvLike,
      @NonNull TextView tvNicknameSearchResult, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgLike = imgLike;
    this.imgPlay = imgPlay;
    this.ivSearchTextImageTips = ivSearchTextImageTips;
    this.ivUserHeadSearchResult = ivUserHeadSearchResult;
    this.tvIndicator = tvIndicator;
    this.tvLike = tvLike;
    this.tvNicknameSearchResult = tvNicknameSearchResult;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultVideoImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultVideoImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so bind gets the item root, not
    // the parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.search_result_video_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultVideoImageListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order is the reporting order. If img_cover and tv_title are both absent, only
      // img_cover is named, because the first break skips every later check.
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.iv_search_text_image_tips;
      ImageView ivSearchTextImageTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTextImageTips == null) {
        break missingId;
      }

      id = R.id.iv_user_head_search_result;
      PorterShapeImageView ivUserHeadSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      AppCompatTextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_nickname_search_result;
      TextView tvNicknameSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and the arguments must follow the
      // constructor's parameter order, which ties the lookup steps to the fields.
      return new SearchResultVideoImageListItemBinding((ConstraintLayout) rootView, imgCover,
          imgLike, imgPlay, ivSearchTextImageTips, ivUserHeadSearchResult, tvIndicator, tvLike,
          tvNicknameSearchResult, tvTime, tvTitle);
    }
    // This is reached only by a break from the block above, with id holding the failed lookup,
    // which is converted to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
