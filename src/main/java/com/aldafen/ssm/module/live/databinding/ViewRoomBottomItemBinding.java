/*
 * Binds the view_room_bottom_item layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout, to a background image, an icon and a title. Both inflate forms finish in bind,
 * which finds the three children in order and throws, naming the first one that is absent.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

public final class ViewRoomBottomItemBinding implements ViewBinding {
  /**
   * getRoot returns this typed as RelativeLayout, so callers can use RelativeLayout methods on it
   * without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same type as ivIcon; the two are told apart only by their IDs, bg_view and iv_icon.
   */
  @NonNull
  public final AppCompatImageView bgView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewRoomBottomItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView bgView, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_room_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomBottomItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Example: if bg_view exists but iv_icon does not, id equals R.id.iv_icon at the break, and
      // tv_title is never searched.
      id = R.id.bg_view;
      AppCompatImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root throws ClassCastException here, even
      // after all three children were found.
      return new ViewRoomBottomItemBinding((RelativeLayout) rootView, bgView, ivIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
