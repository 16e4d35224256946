/*
 * Binds one comment-row layout to typed fields, giving callers direct references to its author
 * label, content text, picture, like count, name, time and the other fixed children. Callers
 * create an instance either by inflating the layout through one of the two inflate methods or by
 * passing an existing inflated view to bind. Both paths end in bind, which looks up every required
 * child by id and fails as soon as one is absent. The instance holds no state beyond these view
 * references, so it can be kept next to its root and reused while that view lives.
 */
package com.aldafen.ssm.common.databinding;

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
import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.AspectImageView;

/**
 * Every field is final and set once in the constructor, so a binding always points at the same
 * views as the root it was built from.
 */
public final class HomeItemCommentChildBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that type; it stays private and is
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView homeItemCommentAuthor;

  @NonNull
  public final TextView homeItemCommentContent;

  @NonNull
  public final LinearLayout homeItemCommentContentLl;

  @NonNull
  public final AspectImageView homeItemCommentIc;

  @NonNull
  public final SimpleDraweeView homeItemCommentLaunchPicture;

  @NonNull
  public final TextView homeItemCommentLike;

  @NonNull
  public final TextView homeItemCommentName;

  @NonNull
  public final LinearLayout homeItemCommentNameLl;

  @NonNull
  public final TextView homeItemCommentTime;

  @NonNull
  public final ImageView ivAtBg;

  @NonNull
  public final ImageView ivHeadCover;

  @NonNull
  public final TextView tvReapply;

  /**
   * Private, so bind is the only way to build one, and every argument has therefore passed a null
   * check first.
   */
  private HomeItemCommentChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RTextView homeItemCommentAuthor, @NonNull TextView homeItemCommentContent,
      @NonNull LinearLayout homeItemCommentContentLl, @NonNull AspectImageView homeItemCommentIc,
      @NonNull SimpleDraweeView homeItemCommentLaunchPicture,
      @NonNull TextView homeItemCommentLike, @NonNull TextView homeItemCommentName,
      @NonNull LinearLayout homeItemCommentNameLl, @NonNull TextView homeItemCommentTime,
      @NonNull ImageView ivAtBg, @NonNull ImageView ivHeadCover, @NonNull TextView tvReapply) {
    this.rootView = rootView;
    this.homeItemCommentAuthor = homeItemCommentAuthor;
    this.homeItemCommentContent = homeItemCommentContent;
    this.homeItemCommentContentLl = homeItemCommentContentLl;
    this.homeItemCommentIc = homeItemCommentIc;
    this.homeItemCommentLaunchPicture = homeItemCommentLaunchPicture;
    this.homeItemCommentLike = homeItemCommentLike;
    this.homeItemCommentName = homeItemCommentName;
    this.homeItemCommentNameLl = homeItemCommentNameLl;
    this.homeItemCommentTime = homeItemCommentTime;
    this.ivAtBg = ivAtBg;
    this.ivHeadCover = ivHeadCover;
    this.tvReapply = tvReapply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from XML have no parent to be
   * resolved against; whoever adds the root later supplies them.
   */
  @NonNull
  public static HomeItemCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built, while false makes inflate
    // return the layout's own root instead of the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.home_item_comment_child, parent, false);
    // With attachToParent true the parent must be non-null, since addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen only in bind, so a layout lacking a required id fails here, after inflation,
    // not inside inflate.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries these ids, such as a row view handed back for reuse,
   * as long as the root is a ConstraintLayout.
   */
  @NonNull
  public static HomeItemCommentChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // The order of the checks decides which id the error names: if both the content and time
      // views are missing, content is checked first and is the one reported.
      id = R.id.home_item_comment_author;
      RTextView homeItemCommentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (homeItemCommentAuthor == null) {
        break missingId;
      }

      id = R.id.home_item_comment_content;
      TextView homeItemCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (homeItemCommentContent == null) {
        break missingId;
      }

      id = R.id.home_item_comment_content_ll;
      LinearLayout homeItemCommentContentLl = ViewBindings.findChildViewById(rootView, id);
      if (homeItemCommentContentLl == null) {
        break missingId;
      }

      id = R.id.home_item_comment_ic;
      AspectImageView homeItemCommentIc = ViewBindings.findChildViewById(rootView, id);
      if (homeItemCommentIc == null) {
        break missingId;
      }

      id = R.id.home_item_comment_launch_picture;
      SimpleDraweeView homeItemCommentLaunchPicture = ViewBindings.findChildViewById(rootView, id);
      if (homeItemCommentLaunchPicture == null) {
        break missingId;
      }

      id = R.id.home_item_comment_like;
      TextView homeItemCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (homeItemCommentLike == null) {
        break missingId;
      }

      id = R.id.home_item_comment_name;
      TextView homeItemCommentName = ViewBindings.findChildViewById(rootView, id);
      if (homeItemCommentName == null) {
        break missingId;
      }

      id = R.id.home_item_comment_name_ll;
      LinearLayout homeItemCommentNameLl = ViewBindings.findChildViewById(rootView, id);
      if (homeItemCommentNameLl == null) {
        break missingId;
      }

      id = R.id.home_item_comment_time;
      TextView homeItemCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (homeItemCommentTime == null) {
        break missingId;
      }

      id = R.id.iv_at_bg;
      ImageView ivAtBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAtBg == null) {
        break missingId;
      }

      id = R.id.iv_head_cover;
      ImageView ivHeadCover = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadCover == null) {
        break missingId;
      }

      id = R.id.tv_reapply;
      TextView tvReapply = ViewBindings.findChildViewById(rootView, id);
      if (tvReapply == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed, so a root of another type still
      // throws ClassCastException here.
      return new HomeItemCommentChildBinding((ConstraintLayout) rootView, homeItemCommentAuthor,
          homeItemCommentContent, homeItemCommentContentLl, homeItemCommentIc,
          homeItemCommentLaunchPicture, homeItemCommentLike, homeItemCommentName,
          homeItemCommentNameLl, homeItemCommentTime, ivAtBg, ivHeadCover, tvReapply);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind never returns a half-filled binding; it either has every view or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
