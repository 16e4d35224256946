/*
 * Turns a personal video/image list item view into a binding. bind looks up eleven child ids
 * against a ConstraintLayout root: cover, like and play images, fail and like rows, and text views
 * for delete, indicator, like, original history, time and title. The results are kept as final
 * public fields. Both inflate overloads feed bind, so a binding exists only when all eleven were
 * found. The first absent id stops creation with an exception that names it. Callers read the
 * fields directly and use getRoot as the item view.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.my.R;

/**
 * 个人视频/图片item
 */
public final class MyPersonalVideoImageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvDelete;

  /**
   * Held as AppCompatTextView, so the tv_indicator view in the layout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvIndicator;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvOriginalHistory;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MyPersonalVideoImageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCover, @NonNull ImageView imgLike, @NonNull ImageView imgPlay,
      @NonNull LinearLayout llFail, @NonNull LinearLayout llLike, @NonNull TextView tvDelete,
      @NonNull AppCompatTextView tvIndicator, @NonNull TextView tvLike,
      @NonNull TextView tvOriginalHistory, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgLike = imgLike;
    this.imgPlay = imgPlay;
    this.llFail = llFail;
    this.llLike = llLike;
    this.tvDelete = tvDelete;
    this.tvIndicator = tvIndicator;
    this.tvLike = tvLike;
    this.tvOriginalHistory = tvOriginalHistory;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout that bind received, so it is the view to add to a list or
    // container.
    return rootView;
  }

  @NonNull
  public static MyPersonalVideoImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPersonalVideoImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params while
    // returning the item root itself.
    View root = inflater.inflate(R.layout.my_personal_video_image_list_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPersonalVideoImageListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order, and each null breaks out at once. For example, with img_cover
      // present and img_like absent, the block exits at the second step with id equal to
      // R.id.img_like, and the later ids are never searched.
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

      id = R.id.ll_fail;
      LinearLayout llFail = ViewBindings.findChildViewById(rootView, id);
      if (llFail == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      // findChildViewById returns whatever type is asked for, so a wrong view class in the layout
      // shows up here as ClassCastException, not as a missing id.
      AppCompatTextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_original_history;
      TextView tvOriginalHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalHistory == null) {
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

      // Reached only when all eleven lookups succeed. The root cast comes after them, so a missing
      // child is reported before a wrong root type.
      return new MyPersonalVideoImageListItemBinding((ConstraintLayout) rootView, imgCover, imgLike,
          imgPlay, llFail, llLike, tvDelete, tvIndicator, tvLike, tvOriginalHistory, tvTime,
          tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
