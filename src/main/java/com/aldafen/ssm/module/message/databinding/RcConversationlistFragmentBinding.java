/*
 * Binds the views of the conversation-list fragment layout, whose root is a SmartRefreshLayout, to
 * typed final fields so callers do not look them up by ID. Either inflate overload builds the view
 * tree and passes it to bind. bind finds each child view by resource ID in a fixed order and then
 * calls the private constructor, which stores the references. If any required child is absent, no
 * binding is created and a NullPointerException names the missing ID. A caller must finish inflate
 * or bind before reading any field, and the fields then point at the same view instances for the
 * life of the binding.
 */
package com.aldafen.ssm.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.common.ui.UnReadNumView;
import com.aldafen.ssm.module.message.R;

public final class RcConversationlistFragmentBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is the same object as rcRefresh, because bind casts
   * the root to fill both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Views for the create entry, from this icon to messageHomeCreateTv. Each entry row in this
   * group has a ConstraintLayout click area, an UnReadNumView bubble, and title and time
   * TextViews. Some rows also have a notice icon and an nt text.
   */
  @NonNull
  public final ImageView messageHomeCreate;

  @NonNull
  public final UnReadNumView messageHomeCreateBubble;

  @NonNull
  public final ConstraintLayout messageHomeCreateClick;

  @NonNull
  public final ImageView messageHomeCreateNoticeIc;

  @NonNull
  public final TextView messageHomeCreateNt;

  @NonNull
  public final TextView messageHomeCreateTime;

  @NonNull
  public final TextView messageHomeCreateTitle;

  @NonNull
  public final TextView messageHomeCreateTv;

  /**
   * Interaction row. It has no top-level icon field like messageHomeCreate, so its first field is
   * the bubble.
   */
  @NonNull
  public final UnReadNumView messageHomeInteractionBubble;

  @NonNull
  public final ConstraintLayout messageHomeInteractionClick;

  @NonNull
  public final ImageView messageHomeInteractionNoticeIc;

  @NonNull
  public final TextView messageHomeInteractionNt;

  @NonNull
  public final TextView messageHomeInteractionTime;

  @NonNull
  public final TextView messageHomeInteractionTitle;

  /**
   * Invitation row. It has only a bubble, a click area, a time and a title, with no notice icon or
   * nt text, unlike the create, interaction and trade rows.
   */
  @NonNull
  public final UnReadNumView messageHomeInvitationBubble;

  @NonNull
  public final ConstraintLayout messageHomeInvitationClick;

  @NonNull
  public final TextView messageHomeInvitationTime;

  @NonNull
  public final TextView messageHomeInvitationTitle;

  /**
   * System row. Like the create row, it pairs an ImageView with a TextView ending in Tv, but it
   * has no notice icon or nt text.
   */
  @NonNull
  public final ImageView messageHomeSystem;

  @NonNull
  public final UnReadNumView messageHomeSystemBubble;

  @NonNull
  public final ConstraintLayout messageHomeSystemClick;

  @NonNull
  public final TextView messageHomeSystemTime;

  @NonNull
  public final TextView messageHomeSystemTitle;

  @NonNull
  public final TextView messageHomeSystemTv;

  /**
   * Trade row. It has the same shape as the interaction row: bubble, click area, notice icon, nt,
   * time and title.
   */
  @NonNull
  public final UnReadNumView messageHomeTradeBubble;

  @NonNull
  public final ConstraintLayout messageHomeTradeClick;

  @NonNull
  public final ImageView messageHomeTradeNoticeIc;

  @NonNull
  public final TextView messageHomeTradeNt;

  @NonNull
  public final TextView messageHomeTradeTime;

  @NonNull
  public final TextView messageHomeTradeTitle;

  /**
   * List widget for the conversations. Its adapter and layout manager are set outside this
   * binding.
   */
  @NonNull
  public final RecyclerView rcConversationList;

  /**
   * Notice strip views: a container plus its icon and text.
   */
  @NonNull
  public final ConstraintLayout rcConversationlistNoticeContainer;

  @NonNull
  public final ImageView rcConversationlistNoticeIconIv;

  @NonNull
  public final TextView rcConversationlistNoticeTv;

  /**
   * Not a separate child. bind fills it by casting the root, so it is the same instance as
   * rootView and getRoot().
   */
  @NonNull
  public final SmartRefreshLayout rcRefresh;

  /**
   * Typed as a plain View, so callers can only rely on View methods without a cast.
   */
  @NonNull
  public final View viewEmpty;

  /**
   * Private, so bind is the only way to create an instance. Every argument must already be
   * non-null because bind has checked each lookup. The arguments follow the same order as the
   * field declarations, so a new view must be added to the fields, this signature, the assignments
   * and the call in bind in matching positions.
   */
  private RcConversationlistFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView messageHomeCreate, @NonNull UnReadNumView messageHomeCreateBubble,
      @NonNull ConstraintLayout messageHomeCreateClick, @NonNull ImageView messageHomeCreateNoticeIc,
      @NonNull TextView messageHomeCreateNt, @NonNull TextView messageHomeCreateTime,
      @NonNull TextView messageHomeCreateTitle, @NonNull TextView messageHomeCreateTv,
      @NonNull UnReadNumView messageHomeInteractionBubble,
      @NonNull ConstraintLayout messageHomeInteractionClick,
      @NonNull ImageView messageHomeInteractionNoticeIc, @NonNull TextView messageHomeInteractionNt,
      @NonNull TextView messageHomeInteractionTime, @NonNull TextView messageHomeInteractionTitle,
      @NonNull UnReadNumView messageHomeInvitationBubble,
      @NonNull ConstraintLayout messageHomeInvitationClick, @NonNull TextView messageHomeInvitationTime,
      @NonNull TextView messageHomeInvitationTitle, @NonNull ImageView messageHomeSystem,
      @NonNull UnReadNumView messageHomeSystemBubble,
      @NonNull ConstraintLayout messageHomeSystemClick, @NonNull TextView messageHomeSystemTime,
      @NonNull TextView messageHomeSystemTitle, @NonNull TextView messageHomeSystemTv,
      @NonNull UnReadNumView messageHomeTradeBubble,
      @NonNull ConstraintLayout messageHomeTradeClick, @NonNull ImageView messageHomeTradeNoticeIc,
      @NonNull TextView messageHomeTradeNt, @NonNull TextView messageHomeTradeTime,
      @NonNull TextView messageHomeTradeTitle, @NonNull RecyclerView rcConversationList,
      @NonNull ConstraintLayout rcConversationlistNoticeContainer,
      @NonNull ImageView rcConversationlistNoticeIconIv, @NonNull TextView rcConversationlistNoticeTv,
      @NonNull SmartRefreshLayout rcRefresh, @NonNull View viewEmpty) {
    // Plain reference assignments with no copying or checks. The null checks were already done in
    // bind.
    this.rootView = rootView;
    this.messageHomeCreate = messageHomeCreate;
    this.messageHomeCreateBubble = messageHomeCreateBubble;
    this.messageHomeCreateClick = messageHomeCreateClick;
    this.messageHomeCreateNoticeIc = messageHomeCreateNoticeIc;
    this.messageHomeCreateNt = messageHomeCreateNt;
    this.messageHomeCreateTime = messageHomeCreateTime;
    this.messageHomeCreateTitle = messageHomeCreateTitle;
    this.messageHomeCreateTv = messageHomeCreateTv;
    this.messageHomeInteractionBubble = messageHomeInteractionBubble;
    this.messageHomeInteractionClick = messageHomeInteractionClick;
    this.messageHomeInteractionNoticeIc = messageHomeInteractionNoticeIc;
    this.messageHomeInteractionNt = messageHomeInteractionNt;
    this.messageHomeInteractionTime = messageHomeInteractionTime;
    this.messageHomeInteractionTitle = messageHomeInteractionTitle;
    this.messageHomeInvitationBubble = messageHomeInvitationBubble;
    this.messageHomeInvitationClick = messageHomeInvitationClick;
    this.messageHomeInvitationTime = messageHomeInvitationTime;
    this.messageHomeInvitationTitle = messageHomeInvitationTitle;
    this.messageHomeSystem = messageHomeSystem;
    this.messageHomeSystemBubble = messageHomeSystemBubble;
    this.messageHomeSystemClick = messageHomeSystemClick;
    this.messageHomeSystemTime = messageHomeSystemTime;
    this.messageHomeSystemTitle = messageHomeSystemTitle;
    this.messageHomeSystemTv = messageHomeSystemTv;
    this.messageHomeTradeBubble = messageHomeTradeBubble;
    this.messageHomeTradeClick = messageHomeTradeClick;
    this.messageHomeTradeNoticeIc = messageHomeTradeNoticeIc;
    this.messageHomeTradeNt = messageHomeTradeNt;
    this.messageHomeTradeTime = messageHomeTradeTime;
    this.messageHomeTradeTitle = messageHomeTradeTitle;
    this.rcConversationList = rcConversationList;
    this.rcConversationlistNoticeContainer = rcConversationlistNoticeContainer;
    this.rcConversationlistNoticeIconIv = rcConversationlistNoticeIconIv;
    this.rcConversationlistNoticeTv = rcConversationlistNoticeTv;
    this.rcRefresh = rcRefresh;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Part of the ViewBinding contract. Its return type is narrowed to SmartRefreshLayout, so
   * callers get refresh methods without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a caller with no parent, such as an activity that passes the result
   * to setContentView. It delegates with parent null and attachToParent false, so the root is
   * returned detached.
   */
  @NonNull
  public static RcConversationlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called without a
   * null check. When parent is null and attachToParent is false, the root is inflated without
   * parent layout params.
   */
  @NonNull
  public static RcConversationlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when the caller asked to attach. The inflater then uses
    // parent only to generate layout params for the root and returns the layout's root rather than
    // the parent. The view is attached by hand below, so the value given to bind is always the
    // layout root.
    View root = inflater.inflate(R.layout.rc_conversationlist_fragment, parent, false);
    // Manual attach with addView. The root keeps the layout params computed against parent during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root is always a SmartRefreshLayout when the layout file has that root, which
    // bind's casts depend on.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate. rootView must be a SmartRefreshLayout, or
   * the casts below throw ClassCastException after all child lookups have passed. It must also
   * contain every ID below as a descendant, or a NullPointerException is thrown.
   */
  @NonNull
  public static RcConversationlistFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of this block; id then names the missing view.
    int id;
    // Labeled block: its only normal exit is the return at its end, so the code after the block
    // runs only after a break. Each step sets id before it looks up the view. If a new lookup
    // skipped that assignment, the error message would name the wrong view.
    missingId: {
      // ViewBindings.findChildViewById searches only the children of rootView and their
      // descendants, not rootView itself. The root therefore cannot be found this way, and
      // rcRefresh uses a cast instead.
      id = R.id.message_home_create;
      ImageView messageHomeCreate = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeCreate == null) {
        break missingId;
      }

      // The generic return type is inferred from the declared variable, so a view with this ID but
      // of another type fails with ClassCastException here, not with the missing-view exception.
      id = R.id.message_home_create_bubble;
      UnReadNumView messageHomeCreateBubble = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeCreateBubble == null) {
        break missingId;
      }

      // Some IDs are camel-case, such as message_home_createClick, and others snake-case, such as
      // message_home_interaction_click. Each ID string must match the layout file exactly for the
      // R constant to exist.
      id = R.id.message_home_createClick;
      ConstraintLayout messageHomeCreateClick = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeCreateClick == null) {
        break missingId;
      }

      id = R.id.message_home_create_notice_ic;
      ImageView messageHomeCreateNoticeIc = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeCreateNoticeIc == null) {
        break missingId;
      }

      id = R.id.message_home_create_nt;
      TextView messageHomeCreateNt = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeCreateNt == null) {
        break missingId;
      }

      id = R.id.message_home_create_time;
      TextView messageHomeCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeCreateTime == null) {
        break missingId;
      }

      id = R.id.message_home_create_title;
      TextView messageHomeCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeCreateTitle == null) {
        break missingId;
      }

      id = R.id.message_home_create_tv;
      TextView messageHomeCreateTv = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeCreateTv == null) {
        break missingId;
      }

      id = R.id.message_home_interaction_bubble;
      UnReadNumView messageHomeInteractionBubble = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeInteractionBubble == null) {
        break missingId;
      }

      id = R.id.message_home_interaction_click;
      ConstraintLayout messageHomeInteractionClick = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeInteractionClick == null) {
        break missingId;
      }

      id = R.id.message_home_interaction_notice_ic;
      ImageView messageHomeInteractionNoticeIc = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeInteractionNoticeIc == null) {
        break missingId;
      }

      id = R.id.message_home_interaction_nt;
      TextView messageHomeInteractionNt = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeInteractionNt == null) {
        break missingId;
      }

      id = R.id.message_home_interaction_time;
      TextView messageHomeInteractionTime = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeInteractionTime == null) {
        break missingId;
      }

      id = R.id.message_home_interaction_title;
      TextView messageHomeInteractionTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeInteractionTitle == null) {
        break missingId;
      }

      id = R.id.message_home_invitation_bubble;
      UnReadNumView messageHomeInvitationBubble = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeInvitationBubble == null) {
        break missingId;
      }

      // Lookups follow the field order. When several views are missing, only the first one in this
      // sequence is reported. For example, if both invitationClick and invitation_time are absent,
      // the message names invitationClick.
      id = R.id.message_home_invitationClick;
      ConstraintLayout messageHomeInvitationClick = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeInvitationClick == null) {
        break missingId;
      }

      id = R.id.message_home_invitation_time;
      TextView messageHomeInvitationTime = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeInvitationTime == null) {
        break missingId;
      }

      id = R.id.message_home_invitation_title;
      TextView messageHomeInvitationTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeInvitationTitle == null) {
        break missingId;
      }

      id = R.id.message_home_system;
      ImageView messageHomeSystem = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeSystem == null) {
        break missingId;
      }

      id = R.id.message_home_system_bubble;
      UnReadNumView messageHomeSystemBubble = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeSystemBubble == null) {
        break missingId;
      }

      id = R.id.message_home_systemClick;
      ConstraintLayout messageHomeSystemClick = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeSystemClick == null) {
        break missingId;
      }

      id = R.id.message_home_system_time;
      TextView messageHomeSystemTime = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeSystemTime == null) {
        break missingId;
      }

      id = R.id.message_home_system_title;
      TextView messageHomeSystemTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeSystemTitle == null) {
        break missingId;
      }

      id = R.id.message_home_system_tv;
      TextView messageHomeSystemTv = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeSystemTv == null) {
        break missingId;
      }

      id = R.id.message_home_trade_bubble;
      UnReadNumView messageHomeTradeBubble = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeTradeBubble == null) {
        break missingId;
      }

      id = R.id.message_home_trade_click;
      ConstraintLayout messageHomeTradeClick = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeTradeClick == null) {
        break missingId;
      }

      id = R.id.message_home_trade_notice_ic;
      ImageView messageHomeTradeNoticeIc = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeTradeNoticeIc == null) {
        break missingId;
      }

      id = R.id.message_home_trade_nt;
      TextView messageHomeTradeNt = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeTradeNt == null) {
        break missingId;
      }

      id = R.id.message_home_trade_time;
      TextView messageHomeTradeTime = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeTradeTime == null) {
        break missingId;
      }

      id = R.id.message_home_trade_title;
      TextView messageHomeTradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageHomeTradeTitle == null) {
        break missingId;
      }

      // A RecyclerView found here is only referenced. This binding sets no adapter, layout manager
      // or scroll state.
      id = R.id.rc_conversation_list;
      RecyclerView rcConversationList = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationList == null) {
        break missingId;
      }

      id = R.id.rc_conversationlist_notice_container;
      ConstraintLayout rcConversationlistNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationlistNoticeContainer == null) {
        break missingId;
      }

      id = R.id.rc_conversationlist_notice_icon_iv;
      ImageView rcConversationlistNoticeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationlistNoticeIconIv == null) {
        break missingId;
      }

      id = R.id.rc_conversationlist_notice_tv;
      TextView rcConversationlistNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationlistNoticeTv == null) {
        break missingId;
      }

      // No lookup and no id assignment here, since the root is this view. If the cast fails, the
      // exception is a ClassCastException and the missing-view path below is not used.
      SmartRefreshLayout rcRefresh = (SmartRefreshLayout) rootView;

      // The last required child. Once it is found, every variable passed to the constructor is
      // non-null.
      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Casts rootView a second time for the root parameter. The cast gives the same object
      // already held in rcRefresh, so rootView and rcRefresh are one instance.
      return new RcConversationlistFragmentBinding((SmartRefreshLayout) rootView, messageHomeCreate,
          messageHomeCreateBubble, messageHomeCreateClick, messageHomeCreateNoticeIc,
          messageHomeCreateNt, messageHomeCreateTime, messageHomeCreateTitle, messageHomeCreateTv,
          messageHomeInteractionBubble, messageHomeInteractionClick, messageHomeInteractionNoticeIc,
          messageHomeInteractionNt, messageHomeInteractionTime, messageHomeInteractionTitle,
          messageHomeInvitationBubble, messageHomeInvitationClick, messageHomeInvitationTime,
          messageHomeInvitationTitle, messageHomeSystem, messageHomeSystemBubble,
          messageHomeSystemClick, messageHomeSystemTime, messageHomeSystemTitle, messageHomeSystemTv,
          messageHomeTradeBubble, messageHomeTradeClick, messageHomeTradeNoticeIc,
          messageHomeTradeNt, messageHomeTradeTime, messageHomeTradeTitle, rcConversationList,
          rcConversationlistNoticeContainer, rcConversationlistNoticeIconIv, rcConversationlistNoticeTv,
          rcRefresh, viewEmpty);
    }
    // Reached only through a break, so id holds the resource ID of the first missing view.
    // getResourceName turns that ID into its package:type/entry name for the message. For example,
    // if message_home_create is found but message_home_create_bubble is not, id is
    // R.id.message_home_create_bubble at the break, and the name resolves to that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch the missing-view case must catch
    // this type. The message is the fixed prefix followed by the full resource name of the first
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
