/*
 * Binds the children of the search_result_all_image_list_item layout to typed fields so callers
 * reach each one without their own lookups. Both inflate overloads inflate the layout, optionally
 * attach it to a parent, and hand the root to bind. bind looks up 26 children by ID and passes
 * them to the private constructor. Because only bind calls that constructor, every instance holds
 * 26 non-null children and a root cast to ConstraintLayout, and no field changes after
 * construction.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.aldafen.ssm.common.ui.widget.ImageOrVideoBannerView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.home.R;

/**
 * Implementing ViewBinding lets code that accepts any ViewBinding reach the row view through
 * getRoot. The public fields are the typed handles for its children.
 */
public final class SearchResultAllImageListItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind sets it by casting the view it was given, so
   * it is the same object the caller passed in or that inflate produced.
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
  public final AppCompatImageView imgLikeMultiAll;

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

  /**
   * Declared as FollowButton despite its tv prefix, so callers get that widget's API directly.
   */
  @NonNull
  public final FollowButton tvAttentionSearchMultiAll;

  @NonNull
  public final AppCompatTextView tvCollectNumMultiAll;

  /**
   * Typed as plain TextView, unlike the count fields typed AppCompatTextView. The comment user
   * name, ssmid, title and username fields are typed the same way.
   */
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
  public final TextView tvTitleSearchMultiAll;

  @NonNull
  public final TextView tvUsernameSearchMultiAll;

  /**
   * Typed as plain View, so bind accepts any view class that carries the v_line ID.
   */
  @NonNull
  public final View vLine;

  /**
   * Bound from R.id.videoOrImageLayout, the only ID here written in camel case rather than snake
   * case. Renaming it in the layout means changing the lookup in bind.
   */
  @NonNull
  public final ImageOrVideoBannerView videoOrImageLayout;

  /**
   * Only bind calls this constructor. Adding a child means adding a field, a parameter, an
   * assignment and a lookup in bind, with the call's arguments in the same order as these
   * parameters.
   */
  private SearchResultAllImageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clsChildCommentMultiAll,
      @NonNull AppCompatImageView imgCollectMultiAll,
      @NonNull AppCompatImageView imgCommentMultiAll,
      @NonNull AppCompatImageView imgLikeMultiAll,
      @NonNull AppCompatImageView imgShareMultiAll,
      @NonNull PorterShapeImageView ivAvatarSearchMultiAll,
      @NonNull AppCompatImageView ivChildCommentMultiAll,
      @NonNull PorterShapeImageView ivCommentUserHeadSearchMultiAll,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llCollectResultShare,
      @NonNull LinearLayout llCommentMultiAll, @NonNull LinearLayout llLikeSearchMultiAll,
      @NonNull LinearLayout llShareMultiAll, @NonNull FollowButton tvAttentionSearchMultiAll,
      @NonNull AppCompatTextView tvCollectNumMultiAll,
      @NonNull TextView tvCommentContentMultiAll,
      @NonNull AppCompatTextView tvCommentNumMultiAll,
      @NonNull AppCompatTextView tvCommentNumberLikeMultiAll,
      @NonNull TextView tvCommentUserNameMultiAll, @NonNull AppCompatTextView tvLikeNumMultiAll,
      @NonNull AppCompatTextView tvShareNumMultiAll, @NonNull TextView tvSsmidSearchMultiAll,
      @NonNull TextView tvTitleSearchMultiAll, @NonNull TextView tvUsernameSearchMultiAll,
      @NonNull View vLine, @NonNull ImageOrVideoBannerView videoOrImageLayout) {
    // Plain assignments with no checks, because bind has already rejected every null before
    // calling.
    this.rootView = rootView;
    this.clsChildCommentMultiAll = clsChildCommentMultiAll;
    this.imgCollectMultiAll = imgCollectMultiAll;
    this.imgCommentMultiAll = imgCommentMultiAll;
    this.imgLikeMultiAll = imgLikeMultiAll;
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
    this.tvTitleSearchMultiAll = tvTitleSearchMultiAll;
    this.tvUsernameSearchMultiAll = tvUsernameSearchMultiAll;
    this.vLine = vLine;
    this.videoOrImageLayout = videoOrImageLayout;
  }

  /**
   * Returns the root held since construction, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultAllImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. LayoutInflater then drops the root's layout_*
    // attributes, and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the root even when attachToParent is false.
   * Passing true requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static SearchResultAllImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout root itself. With
    // true, LayoutInflater would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.search_result_all_image_list_item, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the value handed to bind while still adding it as
      // parent's last child.
      parent.addView(root);
    }
    // Any missing child makes this throw, so a caller gets either a complete binding or an
    // exception.
    return bind(root);
  }

  /**
   * Binds a view that was inflated elsewhere. rootView must be a ConstraintLayout, or the final
   * cast throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static SearchResultAllImageListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts binding.
    int id;
    // Every failed lookup leaves this labeled block through break, with id still holding the ID
    // that was not found. The success path returns inside the block, so code after it runs only
    // after a break.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // so an ID placed on the root counts as missing.
      id = R.id.cls_child_comment_multi_all;
      ConstraintLayout clsChildCommentMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (clsChildCommentMultiAll == null) {
        // Breaking here discards the views found so far. They are only locals, and nothing has
        // been stored.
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

      id = R.id.img_like_multi_all;
      AppCompatImageView imgLikeMultiAll = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeMultiAll == null) {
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
        // Lookup order decides which ID is reported. If ll_action and v_line were both absent,
        // only ll_action would be named, because lookups stop at the first miss.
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

      id = R.id.tv_attention_search_multi_all;
      // findChildViewById is generic, so a view of another class under this ID fails here with
      // ClassCastException rather than with the missing-ID message.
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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.videoOrImageLayout;
      ImageOrVideoBannerView videoOrImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoOrImageLayout == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. Arguments are positional, and several
      // neighbours share a type, so a swapped pair would still compile.
      return new SearchResultAllImageListItemBinding((ConstraintLayout) rootView,
          clsChildCommentMultiAll, imgCollectMultiAll, imgCommentMultiAll, imgLikeMultiAll,
          imgShareMultiAll, ivAvatarSearchMultiAll, ivChildCommentMultiAll,
          ivCommentUserHeadSearchMultiAll, llAction, llCollectResultShare, llCommentMultiAll,
          llLikeSearchMultiAll, llShareMultiAll, tvAttentionSearchMultiAll, tvCollectNumMultiAll,
          tvCommentContentMultiAll, tvCommentNumMultiAll, tvCommentNumberLikeMultiAll,
          tvCommentUserNameMultiAll, tvLikeNumMultiAll, tvShareNumMultiAll, tvSsmidSearchMultiAll,
          tvTitleSearchMultiAll, tvUsernameSearchMultiAll, vLine, videoOrImageLayout);
    }
    // getResourceName returns the name in package:type/entry form, so the message names the child
    // by its resource entry rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so both inflate overloads pass it to their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
