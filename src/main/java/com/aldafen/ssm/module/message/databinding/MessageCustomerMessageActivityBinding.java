/*
 * Binds the views of the message_customer_message_activity layout to typed final fields so callers
 * reach them without repeated lookups. Callers get an instance through either inflate overload,
 * which inflates the layout and hands its root to bind, or by calling bind directly on a view
 * already inflated from that layout. bind looks up each required child by resource ID in a fixed
 * order, wraps the layout_order_card child in its own MessageLayoutOrderCardBinding, and passes
 * everything to the private constructor. If any lookup returns null, the first missing ID is
 * turned into its resource name and reported in a NullPointerException, so no instance ever holds
 * a null field.
 */
package com.aldafen.ssm.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.message.R;

import io.rong.imkit.widget.RongEditText;

/**
 * Holds one reference per bound view; every field is final and set once by the constructor, so a
 * binding stays tied to the view tree it was built from.
 */
public final class MessageCustomerMessageActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot(); bind casts the view
   * it receives to RelativeLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout csToolBar;

  @NonNull
  public final RongEditText editBtn;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final AppCompatImageView inputPanelAddBtn;

  @NonNull
  public final LinearLayout inputPanelAddOrSend;

  @NonNull
  public final AppCompatImageView inputPanelEmojiBtn;

  @NonNull
  public final TextView inputPanelSendBtn;

  @NonNull
  public final ImageView inputPanelVoiceToggle;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final PorterShapeImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideo;

  /**
   * A nested binding rather than a view: bind wraps the view found under layout_order_card with
   * MessageLayoutOrderCardBinding.bind, so that sub-layout's own children are reached through this
   * field.
   */
  @NonNull
  public final MessageLayoutOrderCardBinding layoutOrderCard;

  @NonNull
  public final LinearLayout llPanel;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView pressToSpeechBtn;

  @NonNull
  public final TextView rcMentionMessageCount;

  @NonNull
  public final RecyclerView rcMessageList;

  @NonNull
  public final TextView rcNewMessageNumber;

  @NonNull
  public final LinearLayout rcNotificationContainer;

  @NonNull
  public final TextView rcUnreadMessageCount;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvBottomDivide;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTopDivide;

  @NonNull
  public final TextView tvVideo;

  /**
   * Typed as plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View userClick;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null before calling.
   */
  private MessageCustomerMessageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clInput,
      @NonNull ConstraintLayout csToolBar, @NonNull RongEditText editBtn,
      @NonNull FrameLayout flTitleBar, @NonNull AppCompatImageView inputPanelAddBtn,
      @NonNull LinearLayout inputPanelAddOrSend, @NonNull AppCompatImageView inputPanelEmojiBtn,
      @NonNull TextView inputPanelSendBtn, @NonNull ImageView inputPanelVoiceToggle,
      @NonNull ImageView ivAlbum, @NonNull PorterShapeImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivVideo,
      @NonNull MessageLayoutOrderCardBinding layoutOrderCard, @NonNull LinearLayout llPanel,
      @NonNull LinearLayout llTitle, @NonNull TextView pressToSpeechBtn,
      @NonNull TextView rcMentionMessageCount, @NonNull RecyclerView rcMessageList,
      @NonNull TextView rcNewMessageNumber, @NonNull LinearLayout rcNotificationContainer,
      @NonNull TextView rcUnreadMessageCount, @NonNull TitleBar titlebar, @NonNull TextView tvAlbum,
      @NonNull TextView tvAttention, @NonNull TextView tvBottomDivide, @NonNull TextView tvMsgTitle,
      @NonNull TextView tvName, @NonNull TextView tvNotice, @NonNull TextView tvTopDivide,
      @NonNull TextView tvVideo, @NonNull View userClick) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clInput = clInput;
    this.csToolBar = csToolBar;
    this.editBtn = editBtn;
    this.flTitleBar = flTitleBar;
    this.inputPanelAddBtn = inputPanelAddBtn;
    this.inputPanelAddOrSend = inputPanelAddOrSend;
    this.inputPanelEmojiBtn = inputPanelEmojiBtn;
    this.inputPanelSendBtn = inputPanelSendBtn;
    this.inputPanelVoiceToggle = inputPanelVoiceToggle;
    this.ivAlbum = ivAlbum;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivVideo = ivVideo;
    this.layoutOrderCard = layoutOrderCard;
    this.llPanel = llPanel;
    this.llTitle = llTitle;
    this.pressToSpeechBtn = pressToSpeechBtn;
    this.rcMentionMessageCount = rcMentionMessageCount;
    this.rcMessageList = rcMessageList;
    this.rcNewMessageNumber = rcNewMessageNumber;
    this.rcNotificationContainer = rcNotificationContainer;
    this.rcUnreadMessageCount = rcUnreadMessageCount;
    this.titlebar = titlebar;
    this.tvAlbum = tvAlbum;
    this.tvAttention = tvAttention;
    this.tvBottomDivide = tvBottomDivide;
    this.tvMsgTitle = tvMsgTitle;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvTopDivide = tvTopDivide;
    this.tvVideo = tvVideo;
    this.userClick = userClick;
  }

  /**
   * Returns the same RelativeLayout that bind received; the narrower return type spares callers a
   * cast from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static MessageCustomerMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCustomerMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutInflater can build LayoutParams that match that container, but never
    // attaches here; the addView below attaches only when asked, and the returned view is the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.message_customer_message_activity, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; each lookup searches the descendants of
   * rootView by ID.
   */
  @NonNull
  public static MessageCustomerMessageActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the first required view not found.
    int id;
    // Labeled block: each failed lookup breaks out to the code after the block, skipping the
    // constructor call, while id still names the view that was not found.
    missingId: {
      // Lookups run in this order, so if several views are missing only the first in this sequence
      // is reported; with both cl_input and titlebar absent, the message names cl_input.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.cs_tool_bar;
      ConstraintLayout csToolBar = ViewBindings.findChildViewById(rootView, id);
      if (csToolBar == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      RongEditText editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.fl_title_bar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.input_panel_add_btn;
      AppCompatImageView inputPanelAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelAddBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_add_or_send;
      LinearLayout inputPanelAddOrSend = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelAddOrSend == null) {
        break missingId;
      }

      id = R.id.input_panel_emoji_btn;
      AppCompatImageView inputPanelEmojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelEmojiBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_send_btn;
      TextView inputPanelSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelSendBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_voice_toggle;
      ImageView inputPanelVoiceToggle = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelVoiceToggle == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      PorterShapeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // Fetched as a plain View because the included layout is bound next by its own binding
      // class.
      id = R.id.layout_order_card;
      View layoutOrderCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderCard == null) {
        break missingId;
      }
      // Any failure inside MessageLayoutOrderCardBinding.bind surfaces from that call, not through
      // the missingId break, since the label can only be reached from this block.
      MessageLayoutOrderCardBinding binding_layoutOrderCard = MessageLayoutOrderCardBinding.bind(layoutOrderCard);

      id = R.id.ll_panel;
      LinearLayout llPanel = ViewBindings.findChildViewById(rootView, id);
      if (llPanel == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.press_to_speech_btn;
      TextView pressToSpeechBtn = ViewBindings.findChildViewById(rootView, id);
      if (pressToSpeechBtn == null) {
        break missingId;
      }

      id = R.id.rc_mention_message_count;
      TextView rcMentionMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (rcMentionMessageCount == null) {
        break missingId;
      }

      id = R.id.rc_message_list;
      RecyclerView rcMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rcMessageList == null) {
        break missingId;
      }

      id = R.id.rc_new_message_number;
      TextView rcNewMessageNumber = ViewBindings.findChildViewById(rootView, id);
      if (rcNewMessageNumber == null) {
        break missingId;
      }

      id = R.id.rc_notification_container;
      LinearLayout rcNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcNotificationContainer == null) {
        break missingId;
      }

      id = R.id.rc_unread_message_count;
      TextView rcUnreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (rcUnreadMessageCount == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_bottom_divide;
      TextView tvBottomDivide = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDivide == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_top_divide;
      TextView tvTopDivide = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDivide == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Last required lookup; reaching the constructor call means every earlier lookup returned
      // non-null.
      id = R.id.userClick;
      View userClick = ViewBindings.findChildViewById(rootView, id);
      if (userClick == null) {
        break missingId;
      }

      // The cast to RelativeLayout is not checked until here, so a root of another type fails with
      // ClassCastException only after every child lookup has succeeded.
      return new MessageCustomerMessageActivityBinding((RelativeLayout) rootView, clContainer,
          clInput, csToolBar, editBtn, flTitleBar, inputPanelAddBtn, inputPanelAddOrSend,
          inputPanelEmojiBtn, inputPanelSendBtn, inputPanelVoiceToggle, ivAlbum, ivAvatar, ivBack,
          ivVideo, binding_layoutOrderCard, llPanel, llTitle, pressToSpeechBtn,
          rcMentionMessageCount, rcMessageList, rcNewMessageNumber, rcNotificationContainer,
          rcUnreadMessageCount, titlebar, tvAlbum, tvAttention, tvBottomDivide, tvMsgTitle, tvName,
          tvNotice, tvTopDivide, tvVideo, userClick);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that a view this layout requires is absent from the given tree; bind never returns a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
