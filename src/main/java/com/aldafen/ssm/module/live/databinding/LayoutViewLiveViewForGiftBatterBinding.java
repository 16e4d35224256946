/*
 * Binds a RelativeLayout-rooted layout holding two ImageViews and a StrokeTextView, giving callers
 * typed references instead of repeated id lookups. Either inflate overload builds the view tree
 * and passes it to bind. bind looks up each required child by id in a fixed order and fails fast
 * on the first one that is absent. rll is not looked up but is the root itself, so rll and
 * getRoot() return the same object.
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
import com.aldafen.ssm.module.live.view.StrokeTextView;

public final class LayoutViewLiveViewForGiftBatterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivTemp;

  /**
   * Same object as rootView, because bind casts the root rather than searching for a child with
   * this id.
   */
  @NonNull
  public final RelativeLayout rll;

  @NonNull
  public final StrokeTextView tvTimes;

  private LayoutViewLiveViewForGiftBatterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGift, @NonNull ImageView ivTemp, @NonNull RelativeLayout rll,
      @NonNull StrokeTextView tvTimes) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivTemp = ivTemp;
    this.rll = rll;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewLiveViewForGiftBatterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewLiveViewForGiftBatterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so a true attachToParent needs a
    // non-null parent or addView throws. The parent argument still supplies layout params to the
    // root.
    View root = inflater.inflate(R.layout.layout_view_live_view_for_gift_batter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewLiveViewForGiftBatterBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id.
    int id;
    missingId: {
      // Lookups run in declaration order and id tracks the current one, so if iv_gift is found but
      // iv_temp is not, the exception names iv_temp.
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_temp;
      ImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rll = (RelativeLayout) rootView;

      id = R.id.tv_times;
      StrokeTextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      return new LayoutViewLiveViewForGiftBatterBinding((RelativeLayout) rootView, ivGift, ivTemp,
          rll, tvTimes);
    }
    // Reached only through a break, when id holds the first missing child's id. getResourceName
    // turns that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
