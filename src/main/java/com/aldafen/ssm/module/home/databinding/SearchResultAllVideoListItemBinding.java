/*
 * Binds a search-result list item whose root is a ConstraintLayout to 28 typed references to its
 * child views, so callers reach each view through a final field instead of looking it up by id.
 * Control runs from the one-argument inflate to the three-argument inflate, which inflates the
 * layout, optionally adds it to a parent and hands the root to bind. bind looks up each child id
 * in a fixed order and either builds the instance through the private constructor or throws,
 * naming the first id it could not find. Once built, the object holds only these references and
 * hands back the root from getRoot.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.FollowButton;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.home.R;

/**
 * Instances come only from bind because the constructor is private, and bind calls it only after
 * every lookup has returned non-null, so every public view field on a returned instance is
 * non-null.
 */
public final class SearchResultAllVideoListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed ConstraintLayout because bind casts the
   * view it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clsChildCommentMultiAll;

  @NonNull
  public final AppCompatImageView imgCollectMultiAll;

  @NonNull
  public final AppCompatImageView imgCommentMultiAll;

  @NonNull
  public final ImageView imgCoverSearchMultiAll;

  @NonNull
  public final AppCompatImageView imgLikeMultiAll;

  @NonNull
  public final ImageView imgPlaySearchMultiAll;

  @NonNull
  public final AppCompatImageView imgShareMultiAll;

  @NonNull
  public final PorterShapeImageView ivAvatarSearchMultiAll;

  @NonNull
  public final AppCompatImageView ivChildCommentMultiAll;

  @NonNull
  public final PorterShapeImageView ivCommentUserHeadSearchMultiAll;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llCollectResultShare;

  @NonNull
  public final LinearLayout llCommentMultiAll;

  @NonNull
  public final LinearLayout llLikeSearchMultiAll;

  @NonNull
  public final LinearLayout llShareMultiAll;

  @NonNull
  public final FollowButton tvAttentionSearchMultiAll;

  @NonNull
  public final AppCompatTextView tvCollectNumMultiAll;

  @NonNull
  public final TextView tvCommentContentMultiAll;

  @NonNull
  public final AppCompatTextView tvCommentNumMultiAll;

  @NonNull
  public final AppCompatTextView tvCommentNumberLikeMultiAll;

  @NonNull
  public final TextView tvCommentUserNameMultiAll;

  @NonNull
  public final AppCompatTextView tvLikeNumMultiAll;

  @NonNull
  public final AppCompatTextView tvShareNumMultiAll;

  @NonNull
  public final TextView tvSsmidSearchMultiAll;

  @NonNull
  public final TextView tvTimeSearchMultiAll;

  @NonNull
  public final TextView tvTitleSearchMultiAll;

  @NonNull
  public final TextView tvUsernameSearchMultiAll;

  @NonNull
  public final View vLine;

  /**
   * Performs no checks and only stores the arguments, so the non-null guarantee rests on bind
   * being the only caller. Adding a view means adding a field, a parameter, an assignment and a
   * lookup step in bind, with the argument order in bind's constructor call kept the same as this
   * parameter list.
   */
  private SearchResultAllVideoListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clsChildCommentMultiAll,
      @NonNull AppCompatImageView imgCollectMultiAll,
      @NonNull AppCompatImageView imgCommentMultiAll, @NonNull ImageView imgCoverSearchMultiAll,
      @NonNull AppCompatImageView imgLikeMultiAll, @NonNull ImageView imgPlaySearchMultiAll,
      @NonNull AppCompatImageView imgShareMultiAll,
      @NonNull PorterShapeImageView ivAvatarSearchMultiAll,
      @NonNull AppCompatImageView ivChildCommentMultiAll,
      @NonNull PorterShapeImageView ivCommentUserHeadSearchMultiAll, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llCollectResultShare, @NonNull LinearLayout llCommentMultiAll,
      @NonNull LinearLayout llLikeSearchMultiAll, @NonNull LinearLayout llShareMultiAll,
      @NonNull FollowButton tvAttentionSearchMultiAll,
      @NonNull AppCompatTextView tvCollectNumMultiAll, @NonNull TextView tvCommentContentMultiAll,
      @NonNull AppCompatTextView tvCommentNumMultiAll,
      @NonNull AppCompatTextView tvCommentNumberLikeMultiAll,
      @NonNull TextView tvCommentUserNameMultiAll, @NonNull AppCompatTextView tvLikeNumMultiAll,
      @NonNull AppCompatTextView tvShareNumMultiAll, @NonNull TextView tvSsmidSearchMultiAll,
      @NonNull TextView tvTimeSearchMultiAll, @NonNull TextView tvTitleSearchMultiAll,
      @NonNull TextView tvUsernameSearchMultiAll, @NonNull View vLine) {
    this.rootView = rootView;
    this.clsChildCommentMultiAll = clsChildCommentMultiAll;
    this.imgCollectMultiAll = imgCollectMultiAll;
    this.imgCommentMultiAll = imgCommentMultiAll;
    this.imgCoverSearchMultiAll = imgCoverSearchMultiAll;
    this.imgLikeMultiAll = imgLikeMultiAll;
    this.imgPlaySearchMultiAll = imgPlaySearchMultiAll;
    this.imgShareMultiAll = imgShareMultiAll;
    this.ivAvatarSearchMultiAll = ivAvatarSearchMultiAll;
    this.ivChildCommentMultiAll = ivChildCommentMultiAll;
    this.ivCommentUserHeadSearchMultiAll = ivCommentUserHeadSearchMultiAll;
    this.llAction = llAction;
    this.llCollectResultShare = llCollectResultShare;
    this.llCommentMultiAll = llCommentMultiAll;
    this.llLikeSearchMultiAll = llLikeSearchMultiAll;
    this.llShareMultiAll = llShareMultiAll;
    this.tvAttentionSearchMultiAll = tvAttentionSearchMultiAll;
    this.tvCollectNumMultiAll = tvCollectNumMultiAll;
    this.tvCommentContentMultiAll = tvCommentContentMultiAll;
    this.tvCommentNumMultiAll = tvCommentNumMultiAll;
    this.tvCommentNumberLikeMultiAll = tvCommentNumberLikeMultiAll;
    this.tvCommentUserNameMultiAll = tvCommentUserNameMultiAll;
    this.tvLikeNumMultiAll = tvLikeNumMultiAll;
    this.tvShareNumMultiAll = tvShareNumMultiAll;
    this.tvSsmidSearchMultiAll = tvSsmidSearchMultiAll;
    this.tvTimeSearchMultiAll = tvTimeSearchMultiAll;
    this.tvTitleSearchMultiAll = tvTitleSearchMultiAll;
    this.tvUsernameSearchMultiAll = tvUsernameSearchMultiAll;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view that was passed to bind, so its parent and layout parameters are
    // whatever the caller or inflate gave it.
    return rootView;
  }

  @NonNull
  public static SearchResultAllVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no layout parameters for the root from its XML
    // attributes, and nothing is attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultAllVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, and attaches by
    // hand below. With attachToRoot true, LayoutInflater would return the parent rather than the
    // item, and bind needs the item root. Passing parent still lets LayoutInflater build layout
    // parameters that match it.
    View root = inflater.inflate(R.layout.search_result_all_video_list_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view has been attached, so if a required child is missing, the
    // exception is thrown with the root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only on one from inflate. Each call
   * returns a new binding object, so two calls on the same root give two objects that point at the
   * same child views.
   */
  @NonNull
  public static SearchResultAllVideoListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block ends in a return, so the lines after it run only when a lookup breaks out,
    // and id then still holds the id that failed. For example, if img_like_multi_all is absent,
    // the break at that step leaves id equal to R.id.img_like_multi_all, and the message names it.
    missingId: {
      // The order of these steps decides which id is reported. If both cls_child_comment_multi_all
      // and v_line are missing, only cls_child_comment_multi_all appears in the exception, and the
      // rest are never checked.
      id = R.id.cls_child_comment_multi_all;
      ConstraintLayout clsChildCommentMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (clsChildCommentMultiAll == null) {
        break missingId;
      }

      id = R.id.img_collect_multi_all;
      AppCompatImageView imgCollectMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectMultiAll == null) {
        break missingId;
      }

      id = R.id.img_comment_multi_all;
      AppCompatImageView imgCommentMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentMultiAll == null) {
        break missingId;
      }

      id = R.id.img_cover_search_multi_all;
      ImageView imgCoverSearchMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverSearchMultiAll == null) {
        break missingId;
      }

      id = R.id.img_like_multi_all;
      AppCompatImageView imgLikeMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeMultiAll == null) {
        break missingId;
      }

      id = R.id.img_play_search_multi_all;
      ImageView imgPlaySearchMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaySearchMultiAll == null) {
        break missingId;
      }

      id = R.id.img_share_multi_all;
      AppCompatImageView imgShareMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (imgShareMultiAll == null) {
        break missingId;
      }

      id = R.id.iv_avatar_search_multi_all;
      PorterShapeImageView ivAvatarSearchMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSearchMultiAll == null) {
        break missingId;
      }

      id = R.id.iv_child_comment_multi_all;
      AppCompatImageView ivChildCommentMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (ivChildCommentMultiAll == null) {
        break missingId;
      }

      id = R.id.iv_comment_user_head_search_multi_all;
      PorterShapeImageView ivCommentUserHeadSearchMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentUserHeadSearchMultiAll == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_collect_result_share;
      LinearLayout llCollectResultShare = ViewBindings.findChildViewById(rootView, id);
      if (llCollectResultShare == null) {
        break missingId;
      }

      id = R.id.ll_comment_multi_all;
      LinearLayout llCommentMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (llCommentMultiAll == null) {
        break missingId;
      }

      id = R.id.ll_like_search_multi_all;
      LinearLayout llLikeSearchMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (llLikeSearchMultiAll == null) {
        break missingId;
      }

      id = R.id.ll_share_multi_all;
      LinearLayout llShareMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (llShareMultiAll == null) {
        break missingId;
      }

      // The generic return type is cast to FollowButton at this assignment, so a view of another
      // class under this id fails here with a ClassCastException instead of reaching the null
      // check.
      id = R.id.tv_attention_search_multi_all;
      FollowButton tvAttentionSearchMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionSearchMultiAll == null) {
        break missingId;
      }

      id = R.id.tv_collect_num_multi_all;
      AppCompatTextView tvCollectNumMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNumMultiAll == null) {
        break missingId;
      }

      id = R.id.tv_comment_content_multi_all;
      TextView tvCommentContentMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContentMultiAll == null) {
        break missingId;
      }

      id = R.id.tv_comment_num_multi_all;
      AppCompatTextView tvCommentNumMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumMultiAll == null) {
        break missingId;
      }

      id = R.id.tv_comment_number_like_multi_all;
      AppCompatTextView tvCommentNumberLikeMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumberLikeMultiAll == null) {
        break missingId;
      }

      id = R.id.tv_comment_user_name_multi_all;
      TextView tvCommentUserNameMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentUserNameMultiAll == null) {
        break missingId;
      }

      id = R.id.tv_like_num_multi_all;
      AppCompatTextView tvLikeNumMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumMultiAll == null) {
        break missingId;
      }

      id = R.id.tv_share_num_multi_all;
      AppCompatTextView tvShareNumMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNumMultiAll == null) {
        break missingId;
      }

      id = R.id.tv_ssmid_search_multi_all;
      TextView tvSsmidSearchMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSsmidSearchMultiAll == null) {
        break missingId;
      }

      id = R.id.tv_time_search_multi_all;
      TextView tvTimeSearchMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSearchMultiAll == null) {
        break missingId;
      }

      id = R.id.tv_title_search_multi_all;
      TextView tvTitleSearchMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSearchMultiAll == null) {
        break missingId;
      }

      id = R.id.tv_username_search_multi_all;
      TextView tvUsernameSearchMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameSearchMultiAll == null) {
        break missingId;
      }

      // Looked up as a plain View, so a view of any class under v_line passes this step; only
      // absence fails it.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; a root of another class throws
      // ClassCastException here, even after every child was found.
      return new SearchResultAllVideoListItemBinding((ConstraintLayout) rootView,
          clsChildCommentMultiAll, imgCollectMultiAll, imgCommentMultiAll, imgCoverSearchMultiAll,
          imgLikeMultiAll, imgPlaySearchMultiAll, imgShareMultiAll, ivAvatarSearchMultiAll,
          ivChildCommentMultiAll, ivCommentUserHeadSearchMultiAll, llAction, llCollectResultShare,
          llCommentMultiAll, llLikeSearchMultiAll, llShareMultiAll, tvAttentionSearchMultiAll,
          tvCollectNumMultiAll, tvCommentContentMultiAll, tvCommentNumMultiAll,
          tvCommentNumberLikeMultiAll, tvCommentUserNameMultiAll, tvLikeNumMultiAll,
          tvShareNumMultiAll, tvSsmidSearchMultiAll, tvTimeSearchMultiAll, tvTitleSearchMultiAll,
          tvUsernameSearchMultiAll, vLine);
    }
    // Turns the numeric id back into its full resource name, in the form package:id/entry, so the
    // message names the missing view, for example ending in id/v_line.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time keeps a null out of the NonNull fields, where it would otherwise
    // surface later at the first use of the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
