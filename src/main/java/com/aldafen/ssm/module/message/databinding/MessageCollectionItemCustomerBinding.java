/*
 * Binds the message_collection_item_customer layout to seven typed child views plus its
 * ConstraintLayout root. inflate turns the layout into a view tree and passes the root to bind.
 * bind finds each child by ID in declaration order and builds the binding through the private
 * constructor, or it throws an exception naming the first ID it could not find. Compared with the
 * plain collection item, this layout adds tvTime and an UnReadNumView named tvUnread, and has none
 * of the follow, invite or join views.
 */
package com.aldafen.ssm.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.UnReadNumView;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.message.R;

public final class MessageCollectionItemCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PorterDuffImageView imgAvatar;

  @NonNull
  public final AppCompatImageView ivBgClick;

  @NonNull
  public final TextView messageItemCollectionContent;

  @NonNull
  public final TextView messageItemCollectionName;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as UnReadNumView, so the layout must declare that class for tv_unread, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final UnReadNumView tvUnread;

  @NonNull
  public final View viewLine;

  /**
   * Only assigns the seven views that bind has already checked for null.
   */
  private MessageCollectionItemCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterDuffImageView imgAvatar, @NonNull AppCompatImageView ivBgClick,
      @NonNull TextView messageItemCollectionContent, @NonNull TextView messageItemCollectionName,
      @NonNull TextView tvTime, @NonNull UnReadNumView tvUnread, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.ivBgClick = ivBgClick;
    this.messageItemCollectionContent = messageItemCollectionContent;
    this.messageItemCollectionName = messageItemCollectionName;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, with no container-specific layout parameters.
   */
  @NonNull
  public static MessageCollectionItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then attaches the root by hand. attachToParent true needs a non-null
   * parent, and bind runs after the root is already in parent.
   */
  @NonNull
  public static MessageCollectionItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_collection_item_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCollectionItemCustomerBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves this block with id still set to that lookup's ID. The return
    // inside runs only when all seven lookups succeed.
    missingId: {
      id = R.id.img_avatar;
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

      id = R.id.message_item_collection_name;
      TextView messageItemCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (messageItemCollectionName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      UnReadNumView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast ties the binding to a ConstraintLayout root, so any other root class throws
      // ClassCastException even though every child was found.
      return new MessageCollectionItemCustomerBinding((ConstraintLayout) rootView, imgAvatar,
          ivBgClick, messageItemCollectionContent, messageItemCollectionName, tvTime, tvUnread,
          viewLine);
    }
    // Resolves the ID that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
