/*
 * Wraps the message_collection_item layout so that callers reach its thirteen named child views
 * through typed final fields instead of repeated lookups. Either inflate overload builds the view
 * tree from that layout and hands its root to bind. bind finds every child by ID in a fixed order
 * and passes them to the private constructor; it can also be called directly on a tree inflated
 * elsewhere. getRoot returns that same root for adding to a container. If any required ID is
 * absent, no binding is created and bind throws an exception that names the missing ID.
 */
package com.aldafen.ssm.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.ui.widget.FollowButton;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.message.R;

/**
 * Instances exist only through bind, since the constructor is private, so every field is non-null
 * once a binding is returned.
 */
public final class MessageCollectionItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, and typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PorterDuffImageView imgAvatar;

  @NonNull
  public final AppCompatImageView ivBgClick;

  @NonNull
  public final TextView messageItemCollectionContent;

  @NonNull
  public final RTextView messageItemCollectionFollowClick;

  @NonNull
  public final TextView messageItemCollectionName;

  @NonNull
  public final ImageView messageItemCollectionPlayVideo;

  @NonNull
  public final RImageView messageItemCollectionWorks;

  @NonNull
  public final RImageView messageItemQuestion;

  /**
   * tvFollow and messageItemCollectionFollowClick are separate views of different classes, and
   * bind requires both to be present.
   */
  @NonNull
  public final FollowButton tvFollow;

  @NonNull
  public final AppCompatTextView tvInvite;

  @NonNull
  public final AppCompatTextView tvJoinInvite;

  @NonNull
  public final AppCompatTextView tvJoinRefuse;

  @NonNull
  public final View viewLine;

  /**
   * Only assigns the views bind passes in and does not check them again; it relies on bind having
   * already rejected nulls.
   */
  private MessageCollectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterDuffImageView imgAvatar, @NonNull AppCompatImageView ivBgClick,
      @NonNull TextView messageItemCollectionContent,
      @NonNull RTextView messageItemCollectionFollowClick,
      @NonNull TextView messageItemCollectionName, @NonNull ImageView messageItemCollectionPlayVideo,
      @NonNull RImageView messageItemCollectionWorks, @NonNull RImageView messageItemQuestion,
      @NonNull FollowButton tvFollow, @NonNull AppCompatTextView tvInvite,
      @NonNull AppCompatTextView tvJoinInvite, @NonNull AppCompatTextView tvJoinRefuse,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.ivBgClick = ivBgClick;
    this.messageItemCollectionContent = messageItemCollectionContent;
    this.messageItemCollectionFollowClick = messageItemCollectionFollowClick;
    this.messageItemCollectionName = messageItemCollectionName;
    this.messageItemCollectionPlayVideo = messageItemCollectionPlayVideo;
    this.messageItemCollectionWorks = messageItemCollectionWorks;
    this.messageItemQuestion = messageItemQuestion;
    this.tvFollow = tvFollow;
    this.tvInvite = tvInvite;
    this.tvJoinInvite = tvJoinInvite;
    this.tvJoinRefuse = tvJoinRefuse;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and its layout parameters are not
   * resolved against any container; the caller must add it somewhere itself.
   */
  @NonNull
  public static MessageCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and then adds the root to parent when attachToParent
   * is true. Passing parent still lets the inflater build layout parameters suited to that
   * container. attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static MessageCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if an ID is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static MessageCollectionItemBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it still names the view
    // that was not found.
    int id;
    // Each null lookup breaks out of this labelled block, and only a full pass reaches the return
    // inside it. Example: if both img_avatar and view_line were absent, the search stops at
    // img_avatar, and the message names only that view.
    missingId: {
      id = R.id.img_avatar;
      // findChildViewById searches beneath rootView, so the root's own ID is not matched. The
      // result is cast to the type of the local variable, so a view of another class with this ID
      // throws ClassCastException rather than breaking out of the block.
      PorterDuffImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg_click;
      AppCompatImageView ivBgClick = ViewBindings.findChildViewById(rootView, id);
      if (ivBgClick == null) {
        break missingId;
      }

      id = R.id.message_item_collection_content;
      TextView messageItemCollectionContent = ViewBindings.findChildViewById(rootView, id);
      if (messageItemCollectionContent == null) {
        break missingId;
      }

      id = R.id.message_item_collection_followClick;
      RTextView messageItemCollectionFollowClick = ViewBindings.findChildViewById(rootView, id);
      if (messageItemCollectionFollowClick == null) {
        break missingId;
      }

      id = R.id.message_item_collection_name;
      TextView messageItemCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (messageItemCollectionName == null) {
        break missingId;
      }

      id = R.id.message_item_collection_play_video;
      ImageView messageItemCollectionPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (messageItemCollectionPlayVideo == null) {
        break missingId;
      }

      id = R.id.message_item_collection_works;
      RImageView messageItemCollectionWorks = ViewBindings.findChildViewById(rootView, id);
      if (messageItemCollectionWorks == null) {
        break missingId;
      }

      id = R.id.message_item_question;
      RImageView messageItemQuestion = ViewBindings.findChildViewById(rootView, id);
      if (messageItemQuestion == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      FollowButton tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      AppCompatTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_join_invite;
      AppCompatTextView tvJoinInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinInvite == null) {
        break missingId;
      }

      id = R.id.tv_join_refuse;
      AppCompatTextView tvJoinRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRefuse == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and it runs only after all
      // thirteen lookups have succeeded.
      return new MessageCollectionItemBinding((ConstraintLayout) rootView, imgAvatar, ivBgClick,
          messageItemCollectionContent, messageItemCollectionFollowClick, messageItemCollectionName,
          messageItemCollectionPlayVideo, messageItemCollectionWorks, messageItemQuestion, tvFollow,
          tvInvite, tvJoinInvite, tvJoinRefuse, viewLine);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception text
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
