/*
 * Wraps a layout with a LinearLayout root and four children: one AppCompatTextView and three
 * LiveViewBottomMenu views. The inflate overloads pass the inflated root to bind. bind resolves
 * each child by id and builds the object only when all four exist; otherwise it throws with the
 * name of the first missing id.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.view.LiveViewBottomMenu;

public final class LiveRoomBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A text view despite the iv prefix in its name; bind looks it up as an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView ivLiveRoomBottomChat;

  @NonNull
  public final LiveViewBottomMenu ivLiveRoomBottomProduct;

  @NonNull
  public final LiveViewBottomMenu ivMore;

  @NonNull
  public final LiveViewBottomMenu ivShare;

  /**
   * Private; bind is the only caller.
   */
  private LiveRoomBottomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView ivLiveRoomBottomChat,
      @NonNull LiveViewBottomMenu ivLiveRoomBottomProduct, @NonNull LiveViewBottomMenu ivMore,
      @NonNull LiveViewBottomMenu ivShare) {
    this.rootView = rootView;
    this.ivLiveRoomBottomChat = ivLiveRoomBottomChat;
    this.ivLiveRoomBottomProduct = ivLiveRoomBottomProduct;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one,
    // id holds its resource id for the error below.
    int id;
    // Some ids here use underscores, such as R.id.iv_live_room_bottom_chat, while R.id.ivMore does
    // not; the field names are camel case either way, so go by the id when matching a field to the
    // layout.
    missingId: {
      id = R.id.iv_live_room_bottom_chat;
      AppCompatTextView ivLiveRoomBottomChat = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveRoomBottomChat == null) {
        break missingId;
      }

      id = R.id.iv_live_room_bottom_product;
      LiveViewBottomMenu ivLiveRoomBottomProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveRoomBottomProduct == null) {
        break missingId;
      }

      id = R.id.ivMore;
      LiveViewBottomMenu ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_share;
      LiveViewBottomMenu ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new LiveRoomBottomBinding((LinearLayout) rootView, ivLiveRoomBottomChat,
          ivLiveRoomBottomProduct, ivMore, ivShare);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
