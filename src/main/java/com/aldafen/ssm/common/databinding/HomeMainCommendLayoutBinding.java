/*
 * Binds the commend layout, a first-comment block with avatar, nickname, expandable content, like
 * icon and count, reply and time, plus an author label and a second like count. Callers inflate it
 * through either inflate method or wrap an already inflated view with bind. Both paths end in
 * bind, which resolves each required child by id in a fixed order and stops at the first one
 * missing. The only state is the set of view references, fixed when the instance is built.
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

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.ExpandTextView;

/**
 * All fields are final and non-null, so code reading them never needs null checks once an instance
 * exists.
 */
public final class HomeMainCommendLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view to add to a parent or return as an item view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImageLike;

  @NonNull
  public final RImageView firstImgAvatar;

  @NonNull
  public final LinearLayout firstRlLike;

  /**
   * A ConstraintLayout inside the root, separate from rootView even though both share the type.
   */
  @NonNull
  public final ConstraintLayout firstRoot;

  /**
   * Holds the project's ExpandTextView, so only that widget's own methods control how the comment
   * text expands.
   */
  @NonNull
  public final ExpandTextView firstTvCommentContent;

  @NonNull
  public final TextView firstTvCommentLike;

  @NonNull
  public final TextView firstTvCommentNickname;

  @NonNull
  public final TextView firstTvReply;

  @NonNull
  public final TextView firstTvTime;

  /**
   * Shares its id with a view in other layouts; lookups are scoped to this root, so the same id
   * name causes no clash.
   */
  @NonNull
  public final RTextView homeItemCommentAuthor;

  @NonNull
  public final TextView homeItemCommentLike;

  /**
   * Private constructor; only bind calls it, after all eleven lookups have returned views.
   */
  private HomeMainCommendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImageLike, @NonNull RImageView firstImgAvatar,
      @NonNull LinearLayout firstRlLike, @NonNull ConstraintLayout firstRoot,
      @NonNull ExpandTextView firstTvCommentContent, @NonNull TextView firstTvCommentLike,
      @NonNull TextView firstTvCommentNickname, @NonNull TextView firstTvReply,
      @NonNull TextView firstTvTime, @NonNull RTextView homeItemCommentAuthor,
      @NonNull TextView homeItemCommentLike) {
    this.rootView = rootView;
    this.firstImageLike = firstImageLike;
    this.firstImgAvatar = firstImgAvatar;
    this.firstRlLike = firstRlLike;
    this.firstRoot = firstRoot;
    this.firstTvCommentContent = firstTvCommentContent;
    this.firstTvCommentLike = firstTvCommentLike;
    this.firstTvCommentNickname = firstTvCommentNickname;
    this.firstTvReply = firstTvReply;
    this.firstTvTime = firstTvTime;
    this.homeItemCommentAuthor = homeItemCommentAuthor;
    this.homeItemCommentLike = homeItemCommentLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainCommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters are not resolved here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainCommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root rather than the parent, which
    // bind needs in order to search from it.
    View root = inflater.inflate(R.layout.home_main_commend_layout, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainCommendLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // First check in the chain; if both the avatar and the like icon are absent, this id is the
      // one named in the error.
      id = R.id.first_imageLike;
      ImageView firstImageLike = ViewBindings.findChildViewById(rootView, id);
      if (firstImageLike == null) {
        break missingId;
      }

      id = R.id.first_imgAvatar;
      RImageView firstImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (firstImgAvatar == null) {
        break missingId;
      }

      id = R.id.first_rlLike;
      LinearLayout firstRlLike = ViewBindings.findChildViewById(rootView, id);
      if (firstRlLike == null) {
        break missingId;
      }

      id = R.id.first_root;
      ConstraintLayout firstRoot = ViewBindings.findChildViewById(rootView, id);
      if (firstRoot == null) {
        break missingId;
      }

      id = R.id.first_tvCommentContent;
      ExpandTextView firstTvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (firstTvCommentContent == null) {
        break missingId;
      }

      id = R.id.first_tvCommentLike;
      TextView firstTvCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (firstTvCommentLike == null) {
        break missingId;
      }

      id = R.id.first_tvCommentNickname;
      TextView firstTvCommentNickname = ViewBindings.findChildViewById(rootView, id);
      if (firstTvCommentNickname == null) {
        break missingId;
      }

      id = R.id.first_tvReply;
      TextView firstTvReply = ViewBindings.findChildViewById(rootView, id);
      if (firstTvReply == null) {
        break missingId;
      }

      id = R.id.first_tvTime;
      TextView firstTvTime = ViewBindings.findChildViewById(rootView, id);
      if (firstTvTime == null) {
        break missingId;
      }

      id = R.id.home_item_comment_author;
      RTextView homeItemCommentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (homeItemCommentAuthor == null) {
        break missingId;
      }

      id = R.id.home_item_comment_like;
      TextView homeItemCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (homeItemCommentLike == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails only after every
      // child was found.
      return new HomeMainCommendLayoutBinding((ConstraintLayout) rootView, firstImageLike,
          firstImgAvatar, firstRlLike, firstRoot, firstTvCommentContent, firstTvCommentLike,
          firstTvCommentNickname, firstTvReply, firstTvTime, homeItemCommentAuthor,
          homeItemCommentLike);
    }
    // Resolves the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so a caller receives either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
