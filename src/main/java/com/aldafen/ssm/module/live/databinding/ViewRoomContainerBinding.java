/*
 * Binds the view_room_container layout: a RelativeLayout root holding two FrameLayouts, a
 * background image and a TUIPlayerView, with the root also exposed as roomContainer. bind finds
 * the four children in order, then takes the root itself by cast; inflate ends in bind. A missing
 * child aborts with an exception naming its ID, so a returned binding has every field set.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.view.player.view.TUIPlayerView;

public final class ViewRoomContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentBg;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView ivSuperBg;

  /**
   * The lookup casts to the module's TUIPlayerView, so any other view type under this ID would
   * fail with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final TUIPlayerView recyclerItemPlayerView;

  /**
   * Not looked up by ID: bind fills it with the root, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout roomContainer;

  private ViewRoomContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentBg, @NonNull FrameLayout fragmentContainer,
      @NonNull AppCompatImageView ivSuperBg, @NonNull TUIPlayerView recyclerItemPlayerView,
      @NonNull RelativeLayout roomContainer) {
    this.rootView = rootView;
    this.fragmentBg = fragmentBg;
    this.fragmentContainer = fragmentContainer;
    this.ivSuperBg = ivSuperBg;
    this.recyclerItemPlayerView = recyclerItemPlayerView;
    this.roomContainer = roomContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root. When attachToParent is true, the
    // caller must supply a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.view_room_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fragment_bg;
      FrameLayout fragmentBg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBg == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_super_bg;
      AppCompatImageView ivSuperBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperBg == null) {
        break missingId;
      }

      id = R.id.recycler_item_player_view;
      TUIPlayerView recyclerItemPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemPlayerView == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed, so a root that is not a RelativeLayout fails
      // here with ClassCastException rather than earlier.
      RelativeLayout roomContainer = (RelativeLayout) rootView;

      return new ViewRoomContainerBinding((RelativeLayout) rootView, fragmentBg, fragmentContainer,
          ivSuperBg, recyclerItemPlayerView, roomContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
