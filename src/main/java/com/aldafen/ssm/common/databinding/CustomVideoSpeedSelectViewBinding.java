/*
 * Binds custom_video_speed_select_view, a ConstraintLayout holding five TextViews, to final fields
 * named after their layout IDs. inflate creates the tree and hands it to bind. bind checks the
 * five IDs in a fixed order and stops at the first one that is absent, so a holder exists only
 * when all five are found.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class CustomVideoSpeedSelectViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five text fields mirror the IDs tv_0_75, tv_1, tv_1_5, tv_2 and tv_3, with the underscores
   * dropped from the names.
   */
  @NonNull
  public final TextView tv075;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv15;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private CustomVideoSpeedSelectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tv075, @NonNull TextView tv1, @NonNull TextView tv15, @NonNull TextView tv2,
      @NonNull TextView tv3) {
    this.rootView = rootView;
    this.tv075 = tv075;
    this.tv1 = tv1;
    this.tv15 = tv15;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVideoSpeedSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVideoSpeedSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_video_speed_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVideoSpeedSelectViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups follow the field order. If tv_1 and tv_3 were both absent, only tv_1 would be
      // reported, since the first break ends the block.
      id = R.id.tv_0_75;
      TextView tv075 = ViewBindings.findChildViewById(rootView, id);
      if (tv075 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_1_5;
      TextView tv15 = ViewBindings.findChildViewById(rootView, id);
      if (tv15 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      return new CustomVideoSpeedSelectViewBinding((ConstraintLayout) rootView, tv075, tv1, tv15,
          tv2, tv3);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message;
    // this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
