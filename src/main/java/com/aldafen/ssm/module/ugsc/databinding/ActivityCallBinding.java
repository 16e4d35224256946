/*
 * Holds typed references to the views of the call screen layout, so callers don't have to look
 * each one up again. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each required child by ID and throws a NullPointerException naming the first one it can't find.
 * Otherwise it builds an immutable holder whose getRoot returns the top LinearLayout, ready to use
 * as a content view or a child.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.CustomHeadView;
import com.aldafen.ssm.common.ui.widget.countdown.CountdownView;
import com.aldafen.ssm.module.ugsc.R;

public final class ActivityCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView cvCountdown;

  @NonNull
  public final TextView ivCallHandsFree;

  @NonNull
  public final TextView ivCallSilence;

  @NonNull
  public final CustomHeadView ivHead;

  @NonNull
  public final TextView ivHeadHangup;

  /**
   * main is not looked up by ID: bind casts the root view itself, so it always refers to the same
   * view as rootView.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvCallName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCallBinding(@NonNull LinearLayout rootView, @NonNull CountdownView cvCountdown,
      @NonNull TextView ivCallHandsFree, @NonNull TextView ivCallSilence,
      @NonNull CustomHeadView ivHead, @NonNull TextView ivHeadHangup, @NonNull LinearLayout main,
      @NonNull TextView tvCallName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cvCountdown = cvCountdown;
    this.ivCallHandsFree = ivCallHandsFree;
    this.ivCallSilence = ivCallSilence;
    this.ivHead = ivHead;
    this.ivHeadHangup = ivHeadHangup;
    this.main = main;
    this.tvCallName = tvCallName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root is detached, and the caller must add
    // it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID in id before searching, so breaking out of this block leaves id
    // holding the first view that was not found. The lookups run in a fixed order and stop at the
    // first miss.
    missingId: {
      id = R.id.cv_countdown;
      CountdownView cvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (cvCountdown == null) {
        break missingId;
      }

      id = R.id.iv_call_hands_free;
      TextView ivCallHandsFree = ViewBindings.findChildViewById(rootView, id);
      if (ivCallHandsFree == null) {
        break missingId;
      }

      id = R.id.iv_call_silence;
      TextView ivCallSilence = ViewBindings.findChildViewById(rootView, id);
      if (ivCallSilence == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CustomHeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_hangup;
      TextView ivHeadHangup = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadHangup == null) {
        break missingId;
      }

      // This cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_call_name;
      TextView tvCallName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityCallBinding((LinearLayout) rootView, cvCountdown, ivCallHandsFree,
          ivCallSilence, ivHead, ivHeadHangup, main, tvCallName, tvTime);
    }
    // Turns the numeric ID into its resource name, so a missing tv_time, for example, produces a
    // message naming that entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
