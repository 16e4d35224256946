/*
 * Wraps a layout with a LinearLayout root holding an AppCompatTextView and an AppCompatEditText.
 * bind finds both by id and builds the object only if both exist; otherwise it throws, naming the
 * missing id. The inflate overloads create the tree and send it through bind.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

public final class LiveRoomChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnMsgSend;

  @NonNull
  public final AppCompatEditText etBottomMsg;

  private LiveRoomChatBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnMsgSend, @NonNull AppCompatEditText etBottomMsg) {
    this.rootView = rootView;
    this.btnMsgSend = btnMsgSend;
    this.etBottomMsg = etBottomMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind casts to
    // LinearLayout; parent only supplies layout params.
    View root = inflater.inflate(R.layout.live_room_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one,
    // id holds its resource id for the error below.
    int id;
    // btnMsgSend is checked first, so if both views are absent the error names btn_msg_send.
    missingId: {
      id = R.id.btn_msg_send;
      AppCompatTextView btnMsgSend = ViewBindings.findChildViewById(rootView, id);
      if (btnMsgSend == null) {
        break missingId;
      }

      id = R.id.et_bottom_msg;
      AppCompatEditText etBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (etBottomMsg == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast requires the root to be a LinearLayout.
      return new LiveRoomChatBinding((LinearLayout) rootView, btnMsgSend, etBottomMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
