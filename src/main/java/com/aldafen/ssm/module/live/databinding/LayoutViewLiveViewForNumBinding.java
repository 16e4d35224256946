/*
 * Binds a LinearLayout-rooted layout of six WheelView instances and an ImageView, with the root
 * itself exposed again as linearGiftRoot. Inflation goes through either overload to bind. bind
 * resolves the seven children strictly from gift_wheel_1 to iv_x and throws on the first miss. The
 * root is cast only after all seven are found, so a wrong root type surfaces only when every child
 * exists.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.view.combo.wheels.WheelView;

public final class LayoutViewLiveViewForNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six wheels are separate ids, gift_wheel_1 through gift_wheel_6, kept as separate fields
   * rather than an array.
   */
  @NonNull
  public final WheelView giftWheel1;

  @NonNull
  public final WheelView giftWheel2;

  @NonNull
  public final WheelView giftWheel3;

  @NonNull
  public final WheelView giftWheel4;

  @NonNull
  public final WheelView giftWheel5;

  @NonNull
  public final WheelView giftWheel6;

  @NonNull
  public final ImageView ivX;

  /**
   * Same object as rootView, because bind casts the root instead of finding a child.
   */
  @NonNull
  public final LinearLayout linearGiftRoot;

  private LayoutViewLiveViewForNumBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView giftWheel1, @NonNull WheelView giftWheel2, @NonNull WheelView giftWheel3,
      @NonNull WheelView giftWheel4, @NonNull WheelView giftWheel5, @NonNull WheelView giftWheel6,
      @NonNull ImageView ivX, @NonNull LinearLayout linearGiftRoot) {
    this.rootView = rootView;
    this.giftWheel1 = giftWheel1;
    this.giftWheel2 = giftWheel2;
    this.giftWheel3 = giftWheel3;
    this.giftWheel4 = giftWheel4;
    this.giftWheel5 = giftWheel5;
    this.giftWheel6 = giftWheel6;
    this.ivX = ivX;
    this.linearGiftRoot = linearGiftRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewLiveViewForNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is returned free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewLiveViewForNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the branch below attaches it and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_view_live_view_for_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewLiveViewForNumBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id.
    int id;
    missingId: {
      // If gift_wheel_4 is absent, wheels 1 to 3 are found and the break fires with id set to
      // gift_wheel_4. Wheels 5 and 6 and iv_x are then never looked up.
      id = R.id.gift_wheel_1;
      WheelView giftWheel1 = ViewBindings.findChildViewById(rootView, id);
      if (giftWheel1 == null) {
        break missingId;
      }

      id = R.id.gift_wheel_2;
      WheelView giftWheel2 = ViewBindings.findChildViewById(rootView, id);
      if (giftWheel2 == null) {
        break missingId;
      }

      id = R.id.gift_wheel_3;
      WheelView giftWheel3 = ViewBindings.findChildViewById(rootView, id);
      if (giftWheel3 == null) {
        break missingId;
      }

      id = R.id.gift_wheel_4;
      WheelView giftWheel4 = ViewBindings.findChildViewById(rootView, id);
      if (giftWheel4 == null) {
        break missingId;
      }

      id = R.id.gift_wheel_5;
      WheelView giftWheel5 = ViewBindings.findChildViewById(rootView, id);
      if (giftWheel5 == null) {
        break missingId;
      }

      id = R.id.gift_wheel_6;
      WheelView giftWheel6 = ViewBindings.findChildViewById(rootView, id);
      if (giftWheel6 == null) {
        break missingId;
      }

      id = R.id.iv_x;
      ImageView ivX = ViewBindings.findChildViewById(rootView, id);
      if (ivX == null) {
        break missingId;
      }

      // Runs after all lookups, so a root that is not a LinearLayout throws ClassCastException
      // only once every child has been found.
      LinearLayout linearGiftRoot = (LinearLayout) rootView;

      return new LayoutViewLiveViewForNumBinding((LinearLayout) rootView, giftWheel1, giftWheel2,
          giftWheel3, giftWheel4, giftWheel5, giftWheel6, ivX, linearGiftRoot);
    }
    // Reached solely through break, with id holding the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
