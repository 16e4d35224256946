/*
 * Binds the message_collection_item_goods_question layout, exposing eight child views and its
 * ConstraintLayout root as final fields. The inflate overloads create the tree and hand its root
 * to bind. bind looks up the children by ID one at a time and stops at the first one that is
 * absent, turning that ID into a named NullPointerException. Unlike the plain collection item,
 * messageItemQuestion here is a ShapeableImageView, and this layout adds tvActionDesc and
 * tvPublishTime but lacks ivBgClick.
 */
package com.aldafen.ssm.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.message.R;

public final class MessageCollectionItemGoodsQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PorterDuffImageView imgAvatar;

  @NonNull
  public final TextView messageItemCollectionContent;

  @NonNull
  public final TextView messageItemCollectionName;

  /**
   * Uses the same message_item_question ID as the plain collection item, but expects a
   * ShapeableImageView. Each layout must therefore declare the class its own binding assumes, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView messageItemQuestion;

  @NonNull
  public final TextView tvActionDesc;

  @NonNull
  public final AppCompatTextView tvInvite;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final View viewLine;

  /**
   * Takes views that bind has already checked for null and only assigns them.
   */
  private MessageCollectionItemGoodsQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterDuffImageView imgAvatar, @NonNull TextView messageItemCollectionContent,
      @NonNull TextView messageItemCollectionName,
      @NonNull ShapeableImageView messageItemQuestion, @NonNull TextView tvActionDesc,
      @NonNull AppCompatTextView tvInvite, @NonNull TextView tvPublishTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.messageItemCollectionContent = messageItemCollectionContent;
    this.messageItemCollectionName = messageItemCollectionName;
    this.messageItemQuestion = messageItemQuestion;
    this.tvActionDesc = tvActionDesc;
    this.tvInvite = tvInvite;
    this.tvPublishTime = tvPublishTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container-specific layout parameters, and the caller has to
   * attach it later.
   */
  @NonNull
  public static MessageCollectionItemGoodsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater build layout parameters for that
   * container, while the flag below decides the attachment. A true flag requires a non-null
   * parent.
   */
  @NonNull
  public static MessageCollectionItemGoodsQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_collection_item_goods_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are checked only after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static MessageCollectionItemGoodsQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null breaks out with id naming it. A layout
    // missing both tv_action_desc and view_line therefore reports only tv_action_desc.
    missingId: {
      id = R.id.img_avatar;
      PorterDuffImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.message_item_collection_content;
      TextView messageItemCollectionContent = ViewBindings.findChildViewById(rootView, id);
      if (messageItemCollectionContent == null) {
        break missingId;
      }

      id = R.id.message_item_collection_name;
      TextView messageItemCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (messageItemCollectionName == null) {
        break missingId;
      }

      id = R.id.message_item_question;
      ShapeableImageView messageItemQuestion = ViewBindings.findChildViewById(rootView, id);
      if (messageItemQuestion == null) {
        break missingId;
      }

      id = R.id.tv_action_desc;
      TextView tvActionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDesc == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      AppCompatTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast then requires a ConstraintLayout
      // root.
      return new MessageCollectionItemGoodsQuestionBinding((ConstraintLayout) rootView, imgAvatar,
          messageItemCollectionContent, messageItemCollectionName, messageItemQuestion, tvActionDesc,
          tvInvite, tvPublishTime, viewLine);
    }
    // Converts the failed ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
