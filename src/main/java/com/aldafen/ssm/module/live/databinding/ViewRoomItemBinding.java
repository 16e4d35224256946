/*
 * Binds the view_room_item layout, a RelativeLayout root with one required anchor_img image view;
 * inflate builds the tree and bind wraps it.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

public final class ViewRoomItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView anchorImg;

  private ViewRoomItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView anchorImg) {
    this.rootView = rootView;
    this.anchorImg = anchorImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the item root, not the parent. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, the only error path is a missing anchor_img, and the message names it.
    missingId: {
      id = R.id.anchor_img;
      ImageView anchorImg = ViewBindings.findChildViewById(rootView, id);
      if (anchorImg == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; otherwise ClassCastException is thrown after the image was
      // found.
      return new ViewRoomItemBinding((RelativeLayout) rootView, anchorImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
