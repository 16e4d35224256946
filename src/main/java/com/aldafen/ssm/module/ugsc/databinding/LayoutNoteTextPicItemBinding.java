/*
 * Holds typed references to the thirteen child views of the layout_note_text_pic_item layout under
 * its ConstraintLayout root. The views include image views, a SimpleDraweeView, a CustomHeadView,
 * an ExpandLayout, an RTextView and several TextViews. The inflate overloads create the view tree
 * from the layout resource and hand it to bind. bind checks each id in a fixed order and returns a
 * binding only when every view is present. Otherwise it throws for the first id it cannot find, so
 * one instance always has all fields non-null.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.ui.ExpandLayout;
import com.aldafen.ssm.common.ui.widget.CustomHeadView;
import com.aldafen.ssm.module.ugsc.R;

public final class LayoutNoteTextPicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeItemCommentAuthor;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final CustomHeadView ivHead;

  @NonNull
  public final ImageView ivLabelPowerful;

  @NonNull
  public final ImageView ivLabelProfessor;

  @NonNull
  public final LinearLayout llUserinfo;

  @NonNull
  public final ExpandLayout myUserRealStatus;

  @NonNull
  public final RTextView tvBg;

  @NonNull
  public final TextView tvFavorites;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShares;

  @NonNull
  public final TextView tvTimeCity;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that none of the
   * thirteen arguments is null.
   */
  private LayoutNoteTextPicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeItemCommentAuthor, @NonNull SimpleDraweeView ivCover,
      @NonNull CustomHeadView ivHead, @NonNull ImageView ivLabelPowerful,
      @NonNull ImageView ivLabelProfessor, @NonNull LinearLayout llUserinfo,
      @NonNull ExpandLayout myUserRealStatus, @NonNull RTextView tvBg,
      @NonNull TextView tvFavorites, @NonNull TextView tvLikeCount, @NonNull TextView tvName,
      @NonNull TextView tvShares, @NonNull TextView tvTimeCity) {
    this.rootView = rootView;
    this.homeItemCommentAuthor = homeItemCommentAuthor;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.ivLabelPowerful = ivLabelPowerful;
    this.ivLabelProfessor = ivLabelProfessor;
    this.llUserinfo = llUserinfo;
    this.myUserRealStatus = myUserRealStatus;
    this.tvBg = tvBg;
    this.tvFavorites = tvFavorites;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvShares = tvShares;
    this.tvTimeCity = tvTimeCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoteTextPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent. The returned root is detached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoteTextPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching. With true, inflate would return the
    // parent instead of the layout's root, and bind would search and cast the wrong view. The
    // parent is still passed so the root's layout params are resolved against it. Asking to attach
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_note_text_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoteTextPicItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookups run in the order the fields are declared. Only the first missing view is
    // reported: if both iv_head and tv_name were absent, the exception would name iv_head and
    // tv_name would never be checked.
    missingId: {
      id = R.id.home_item_comment_author;
      // The lookup searches below rootView for the id. The result is assigned to the declared
      // field type, so a view with this id but an incompatible class would fail with a
      // ClassCastException rather than being reported as missing.
      ImageView homeItemCommentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (homeItemCommentAuthor == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CustomHeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_label_powerful;
      ImageView ivLabelPowerful = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelPowerful == null) {
        break missingId;
      }

      id = R.id.iv_label_professor;
      ImageView ivLabelProfessor = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelProfessor == null) {
        break missingId;
      }

      id = R.id.ll_userinfo;
      LinearLayout llUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserinfo == null) {
        break missingId;
      }

      id = R.id.my_user_real_status;
      ExpandLayout myUserRealStatus = ViewBindings.findChildViewById(rootView, id);
      if (myUserRealStatus == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      RTextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_favorites;
      TextView tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shares;
      TextView tvShares = ViewBindings.findChildViewById(rootView, id);
      if (tvShares == null) {
        break missingId;
      }

      id = R.id.tv_time_city;
      TextView tvTimeCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCity == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root must itself be a
      // ConstraintLayout, or this cast throws.
      return new LayoutNoteTextPicItemBinding((ConstraintLayout) rootView, homeItemCommentAuthor,
          ivCover, ivHead, ivLabelPowerful, ivLabelProfessor, llUserinfo, myUserRealStatus, tvBg,
          tvFavorites, tvLikeCount, tvName, tvShares, tvTimeCity);
    }
    // Reached only through a break, so id holds the id of the first view not found. The resource
    // name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here rather than returning null, which keeps the @NonNull
    // contract on bind and the inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
