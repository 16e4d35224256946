/*
 * Wraps the inflated audience live-room layout and gives typed access to its child views,
 * including two nested bindings for included sub-layouts. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing root to bind. Both paths end in
 * bind, which looks up every required view and builds the nested bindings. It calls the private
 * constructor only after all lookups succeed. Every field is final and set once, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.ui.KeyboardListenRelativeLayout;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.view.LiveViewForGift;
import com.aldafen.ssm.module.live.view.LiveViewWithIcon;
import com.aldafen.ssm.module.live.view.OnScrollRecyclerView;
import com.aldafen.ssm.module.live.view.favorlayout.FavorLayout;

public final class LiveRoomContentAudienceBinding implements ViewBinding {
  @NonNull
  private final KeyboardListenRelativeLayout rootView;

  @NonNull
  public final PorterShapeImageView avatar1;

  @NonNull
  public final PorterShapeImageView avatar2;

  @NonNull
  public final PorterShapeImageView avatar3;

  @NonNull
  public final OnScrollRecyclerView chatList;

  @NonNull
  public final ConstraintLayout chatListLayout;

  @NonNull
  public final FavorLayout favorLayout;

  /**
   * Holds the stub placeholder as it was at bind time. Whatever the stub inflates later is not
   * captured here, so code that inflates it must keep its own reference to the result.
   */
  @NonNull
  public final ViewStub layoutDanmuEffect;

  /**
   * Binding of an included sub-layout rather than a raw view, so its children are reached through
   * that object's own fields.
   */
  @NonNull
  public final LiveRoomBottomAudienceBinding liveRoomBottom;

  @NonNull
  public final LiveRoomChatBinding liveRoomChat;

  @NonNull
  public final ConstraintLayout liveRoomOnline;

  @NonNull
  public final RLinearLayout liveSquare;

  @NonNull
  public final LinearLayout llLiveRoomBottomFuncEmo;

  @NonNull
  public final View screenClick;

  @NonNull
  public final AppCompatTextView tvChatListMoreNumber;

  @NonNull
  public final RTextView tvOnlineNum;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final LiveViewWithIcon viewAnchorInfo;

  @NonNull
  public final LiveViewForGift viewGiftCombo1;

  @NonNull
  public final LiveViewForGift viewGiftCombo2;

  /**
   * Only bind calls this, after it has checked that every view is present, which is what allows
   * every field to be marked non-null.
   */
  private LiveRoomContentAudienceBinding(@NonNull KeyboardListenRelativeLayout rootView,
      @NonNull PorterShapeImageView avatar1, @NonNull PorterShapeImageView avatar2,
      @NonNull PorterShapeImageView avatar3, @NonNull OnScrollRecyclerView chatList,
      @NonNull ConstraintLayout chatListLayout, @NonNull FavorLayout favorLayout,
      @NonNull ViewStub layoutDanmuEffect, @NonNull LiveRoomBottomAudienceBinding liveRoomBottom,
      @NonNull LiveRoomChatBinding liveRoomChat, @NonNull ConstraintLayout liveRoomOnline,
      @NonNull RLinearLayout liveSquare, @NonNull LinearLayout llLiveRoomBottomFuncEmo,
      @NonNull View screenClick, @NonNull AppCompatTextView tvChatListMoreNumber,
      @NonNull RTextView tvOnlineNum, @NonNull TextView tvPopularity,
      @NonNull LiveViewWithIcon viewAnchorInfo, @NonNull LiveViewForGift viewGiftCombo1,
      @NonNull LiveViewForGift viewGiftCombo2) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.chatList = chatList;
    this.chatListLayout = chatListLayout;
    this.favorLayout = favorLayout;
    this.layoutDanmuEffect = layoutDanmuEffect;
    this.liveRoomBottom = liveRoomBottom;
    this.liveRoomChat = liveRoomChat;
    this.liveRoomOnline = liveRoomOnline;
    this.liveSquare = liveSquare;
    this.llLiveRoomBottomFuncEmo = llLiveRoomBottomFuncEmo;
    this.screenClick = screenClick;
    this.tvChatListMoreNumber = tvChatListMoreNumber;
    this.tvOnlineNum = tvOnlineNum;
    this.tvPopularity = tvPopularity;
    this.viewAnchorInfo = viewAnchorInfo;
    this.viewGiftCombo1 = viewGiftCombo1;
    this.viewGiftCombo2 = viewGiftCombo2;
  }

  @Override
  @NonNull
  public KeyboardListenRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomContentAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomContentAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are created for it, but attaching is left
    // to addView below. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.live_room_content_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated tree goes through the same presence
    // checks as one passed in directly.
    return bind(root);
  }

  /**
   * Looks up every required child by id in a fixed order and returns a binding only when all are
   * found. The order decides which id is named when several are missing. For example, with both
   * avatar2 and chat_list absent, the loop stops at avatar2 and the error names avatar2.
   */
  @NonNull
  public static LiveRoomContentAudienceBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error code
    // below, with id still holding the id that failed.
    missingId: {
      id = R.id.avatar1;
      // findChildViewById searches below the root rather than the root itself, and returns null
      // instead of throwing when the id is absent.
      PorterShapeImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      PorterShapeImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      PorterShapeImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.chat_list;
      OnScrollRecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.chat_list_layout;
      ConstraintLayout chatListLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatListLayout == null) {
        break missingId;
      }

      id = R.id.favor_layout;
      FavorLayout favorLayout = ViewBindings.findChildViewById(rootView, id);
      if (favorLayout == null) {
        break missingId;
      }

      id = R.id.layout_danmu_effect;
      ViewStub layoutDanmuEffect = ViewBindings.findChildViewById(rootView, id);
      if (layoutDanmuEffect == null) {
        break missingId;
      }

      id = R.id.live_room_bottom;
      View liveRoomBottom = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomBottom == null) {
        break missingId;
      }
      // The included view is bound at once, before the remaining lookups. A failure inside the
      // nested bind therefore surfaces ahead of any missing view later in this list.
      LiveRoomBottomAudienceBinding binding_liveRoomBottom = LiveRoomBottomAudienceBinding.bind(liveRoomBottom);

      id = R.id.live_room_chat;
      View liveRoomChat = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomChat == null) {
        break missingId;
      }
      LiveRoomChatBinding binding_liveRoomChat = LiveRoomChatBinding.bind(liveRoomChat);

      id = R.id.live_room_online;
      ConstraintLayout liveRoomOnline = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomOnline == null) {
        break missingId;
      }

      id = R.id.liveSquare;
      RLinearLayout liveSquare = ViewBindings.findChildViewById(rootView, id);
      if (liveSquare == null) {
        break missingId;
      }

      id = R.id.ll_live_room_bottom_func_emo;
      LinearLayout llLiveRoomBottomFuncEmo = ViewBindings.findChildViewById(rootView, id);
      if (llLiveRoomBottomFuncEmo == null) {
        break missingId;
      }

      id = R.id.screen_click;
      View screenClick = ViewBindings.findChildViewById(rootView, id);
      if (screenClick == null) {
        break missingId;
      }

      id = R.id.tv_chat_list_more_number;
      AppCompatTextView tvChatListMoreNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChatListMoreNumber == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      RTextView tvOnlineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_popularity;
      TextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.view_anchor_info;
      LiveViewWithIcon viewAnchorInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchorInfo == null) {
        break missingId;
      }

      id = R.id.view_gift_combo1;
      LiveViewForGift viewGiftCombo1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftCombo1 == null) {
        break missingId;
      }

      id = R.id.view_gift_combo2;
      LiveViewForGift viewGiftCombo2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftCombo2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the passed
      // root is not a KeyboardListenRelativeLayout.
      return new LiveRoomContentAudienceBinding((KeyboardListenRelativeLayout) rootView, avatar1,
          avatar2, avatar3, chatList, chatListLayout, favorLayout, layoutDanmuEffect,
          binding_liveRoomBottom, binding_liveRoomChat, liveRoomOnline, liveSquare,
          llLiveRoomBottomFuncEmo, screenClick, tvChatListMoreNumber, tvOnlineNum, tvPopularity,
          viewAnchorInfo, viewGiftCombo1, viewGiftCombo2);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
