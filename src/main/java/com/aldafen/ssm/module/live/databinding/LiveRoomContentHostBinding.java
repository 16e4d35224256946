/*
 * Wraps the inflated host live-room layout and gives typed access to its child views, plus nested
 * bindings for the included bottom bar and chat sub-layouts. It mirrors the audience binding,
 * except that it adds flipperViewLeft, drops liveSquare and tvPopularity, and binds the bottom bar
 * with LiveRoomBottomBinding. Inflating and binding converge on bind, which checks each required
 * id before the private constructor stores the views. The fields are final, so one binding serves
 * a single view tree.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.ui.KeyboardListenRelativeLayout;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.view.LiveViewForGift;
import com.aldafen.ssm.module.live.view.LiveViewWithGlamour;
import com.aldafen.ssm.module.live.view.LiveViewWithIcon;
import com.aldafen.ssm.module.live.view.OnScrollRecyclerView;
import com.aldafen.ssm.module.live.view.favorlayout.FavorLayout;

public final class LiveRoomContentHostBinding implements ViewBinding {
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
   * Required like every other child: a host layout lacking flipper_view_left cannot be bound at
   * all.
   */
  @NonNull
  public final LiveViewWithGlamour flipperViewLeft;

  /**
   * Captured while still a stub. Code that inflates it must keep the view that inflate returns,
   * because this field is never updated.
   */
  @NonNull
  public final ViewStub layoutDanmuEffect;

  /**
   * A nested binding for the host's bottom bar, distinct from the audience variant, so host and
   * audience code cannot share this field's type.
   */
  @NonNull
  public final LiveRoomBottomBinding liveRoomBottom;

  @NonNull
  public final LiveRoomChatBinding liveRoomChat;

  @NonNull
  public final ConstraintLayout liveRoomOnline;

  @NonNull
  public final LinearLayout llLiveRoomBottomFuncEmo;

  @NonNull
  public final View screenClick;

  @NonNull
  public final AppCompatTextView tvChatListMoreNumber;

  @NonNull
  public final RTextView tvOnlineNum;

  @NonNull
  public final LiveViewWithIcon viewAnchorInfo;

  @NonNull
  public final LiveViewForGift viewGiftCombo1;

  @NonNull
  public final LiveViewForGift viewGiftCombo2;

  /**
   * Private so the only way in is bind, which guarantees every argument here is non-null.
   */
  private LiveRoomContentHostBinding(@NonNull KeyboardListenRelativeLayout rootView,
      @NonNull PorterShapeImageView avatar1, @NonNull PorterShapeImageView avatar2,
      @NonNull PorterShapeImageView avatar3, @NonNull OnScrollRecyclerView chatList,
      @NonNull ConstraintLayout chatListLayout, @NonNull FavorLayout favorLayout,
      @NonNull LiveViewWithGlamour flipperViewLeft, @NonNull ViewStub layoutDanmuEffect,
      @NonNull LiveRoomBottomBinding liveRoomBottom, @NonNull LiveRoomChatBinding liveRoomChat,
      @NonNull ConstraintLayout liveRoomOnline, @NonNull LinearLayout llLiveRoomBottomFuncEmo,
      @NonNull View screenClick, @NonNull AppCompatTextView tvChatListMoreNumber,
      @NonNull RTextView tvOnlineNum, @NonNull LiveViewWithIcon viewAnchorInfo,
      @NonNull LiveViewForGift viewGiftCombo1, @NonNull LiveViewForGift viewGiftCombo2) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.chatList = chatList;
    this.chatListLayout = chatListLayout;
    this.favorLayout = favorLayout;
    this.flipperViewLeft = flipperViewLeft;
    this.layoutDanmuEffect = layoutDanmuEffect;
    this.liveRoomBottom = liveRoomBottom;
    this.liveRoomChat = liveRoomChat;
    this.liveRoomOnline = liveRoomOnline;
    this.llLiveRoomBottomFuncEmo = llLiveRoomBottomFuncEmo;
    this.screenClick = screenClick;
    this.tvChatListMoreNumber = tvChatListMoreNumber;
    this.tvOnlineNum = tvOnlineNum;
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
  public static LiveRoomContentHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomContentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView rather than by the inflater. Passing true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.live_room_content_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomContentHostBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported.
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the id whose lookup
    // returned null.
    missingId: {
      id = R.id.avatar1;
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

      id = R.id.flipper_view_left;
      // findChildViewById returns null when nothing under the root has this id, which sends
      // control to the error below.
      LiveViewWithGlamour flipperViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (flipperViewLeft == null) {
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
      // The included bottom view is turned into its own binding straight away, so problems inside
      // it appear before later lookups in this method run.
      LiveRoomBottomBinding binding_liveRoomBottom = LiveRoomBottomBinding.bind(liveRoomBottom);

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

      // All lookups passed. The root must be a KeyboardListenRelativeLayout, or the cast throws
      // ClassCastException.
      return new LiveRoomContentHostBinding((KeyboardListenRelativeLayout) rootView, avatar1,
          avatar2, avatar3, chatList, chatListLayout, favorLayout, flipperViewLeft,
          layoutDanmuEffect, binding_liveRoomBottom, binding_liveRoomChat, liveRoomOnline,
          llLiveRoomBottomFuncEmo, screenClick, tvChatListMoreNumber, tvOnlineNum, viewAnchorInfo,
          viewGiftCombo1, viewGiftCombo2);
    }
    // Resolves the failing id to its resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
