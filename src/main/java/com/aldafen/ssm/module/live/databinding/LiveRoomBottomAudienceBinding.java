/*
 * Wraps a layout with a LinearLayout root holding one AppCompatTextView and four
 * LiveViewBottomMenu children. bind finds each child by id and builds the object only when all
 * five are present. The first missing child ends the search and raises a NullPointerException
 * naming it. Both inflate overloads end in bind, so every returned object has all its fields set.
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

public final class LiveRoomBottomAudienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnChat;

  @NonNull
  public final LiveViewBottomMenu btnCultural;

  @NonNull
  public final LiveViewBottomMenu btnFroward;

  @NonNull
  public final LiveViewBottomMenu btnGifts;

  @NonNull
  public final LiveViewBottomMenu btnMore;

  /**
   * Private; instances come only from bind after all five lookups succeed.
   */
  private LiveRoomBottomAudienceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnChat, @NonNull LiveViewBottomMenu btnCultural,
      @NonNull LiveViewBottomMenu btnFroward, @NonNull LiveViewBottomMenu btnGifts,
      @NonNull LiveViewBottomMenu btnMore) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnCultural = btnCultural;
    this.btnFroward = btnFroward;
    this.btnGifts = btnGifts;
    this.btnMore = btnMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomBottomAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomBottomAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the inflater returns this layout's root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.live_room_bottom_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomBottomAudienceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one,
    // id holds its resource id for the error below.
    int id;
    // Lookups run btnChat, btnCultural, btnFroward, btnGifts, btnMore; if btnGifts is absent, the
    // first three succeed and id stays at R.id.btnGifts for the error.
    missingId: {
      id = R.id.btnChat;
      AppCompatTextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnCultural;
      // findChildViewById is generic, so its result takes the declared type LiveViewBottomMenu
      // with no written cast; a view of another class at this id fails with ClassCastException.
      LiveViewBottomMenu btnCultural = ViewBindings.findChildViewById(rootView, id);
      if (btnCultural == null) {
        break missingId;
      }

      id = R.id.btnFroward;
      LiveViewBottomMenu btnFroward = ViewBindings.findChildViewById(rootView, id);
      if (btnFroward == null) {
        break missingId;
      }

      id = R.id.btnGifts;
      LiveViewBottomMenu btnGifts = ViewBindings.findChildViewById(rootView, id);
      if (btnGifts == null) {
        break missingId;
      }

      id = R.id.btnMore;
      LiveViewBottomMenu btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new LiveRoomBottomAudienceBinding((LinearLayout) rootView, btnChat, btnCultural,
          btnFroward, btnGifts, btnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
