/*
 * Binds the common_layout_voice_recorder layout, a ConstraintLayout, to nineteen public final
 * fields: buttons and hover images, hint and timer texts, an editable text field, bubble and
 * waveform containers, a waveform view, two visibility groups and three guidelines. The inflate
 * overloads create the tree and pass its root to bind, which resolves eighteen children in a fixed
 * order and stops at the first one missing. The root is exposed twice, through getRoot and through
 * rootLayout. Any instance that is returned has every field non-null.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;
import com.tencent.speechkit.AudioWaveView;

public final class CommonLayoutVoiceRecorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomTouchArea;

  @NonNull
  public final TextView btnCancelAction;

  @NonNull
  public final ImageView btnHoverCancel;

  @NonNull
  public final ImageView btnHoverText;

  @NonNull
  public final TextView btnSendOriginalAction;

  /**
   * The three Guideline fields are ConstraintLayout positioning anchors that draw nothing; their
   * ids (button_guide, left_button_guide, right_button_guide) are snake_case while the other ids
   * here are camelCase.
   */
  @NonNull
  public final Guideline buttonGuide;

  /**
   * groupRecording and groupTranscribeActions are ConstraintLayout Groups, which apply a
   * visibility change to every view they reference at once.
   */
  @NonNull
  public final Group groupRecording;

  @NonNull
  public final Group groupTranscribeActions;

  @NonNull
  public final ImageView ivBubbleTail;

  @NonNull
  public final ImageView ivConfirmCheck;

  @NonNull
  public final LinearLayout layoutBubble;

  @NonNull
  public final LinearLayout layoutWaveform;

  @NonNull
  public final Guideline leftButtonGuide;

  @NonNull
  public final Guideline rightButtonGuide;

  /**
   * Same object as rootView, already cast to ConstraintLayout, so rootLayout and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvActionHint;

  @NonNull
  public final TextView tvTimer;

  /**
   * Despite the tv prefix this is an EditText, so its text can be changed by the user and not only
   * by code.
   */
  @NonNull
  public final EditText tvTranscribedText;

  @NonNull
  public final AudioWaveView viewWaveform;

  /**
   * Parameter order must match the call at the end of bind; neighbours often share a type (three
   * Guidelines, four TextViews, four ImageViews), so swapping two of them would still compile and
   * bind the wrong view.
   */
  private CommonLayoutVoiceRecorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomTouchArea, @NonNull TextView btnCancelAction,
      @NonNull ImageView btnHoverCancel, @NonNull ImageView btnHoverText,
      @NonNull TextView btnSendOriginalAction, @NonNull Guideline buttonGuide,
      @NonNull Group groupRecording, @NonNull Group groupTranscribeActions,
      @NonNull ImageView ivBubbleTail, @NonNull ImageView ivConfirmCheck,
      @NonNull LinearLayout layoutBubble, @NonNull LinearLayout layoutWaveform,
      @NonNull Guideline leftButtonGuide, @NonNull Guideline rightButtonGuide,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvActionHint,
      @NonNull TextView tvTimer, @NonNull EditText tvTranscribedText,
      @NonNull AudioWaveView viewWaveform) {
    this.rootView = rootView;
    this.bottomTouchArea = bottomTouchArea;
    this.btnCancelAction = btnCancelAction;
    this.btnHoverCancel = btnHoverCancel;
    this.btnHoverText = btnHoverText;
    this.btnSendOriginalAction = btnSendOriginalAction;
    this.buttonGuide = buttonGuide;
    this.groupRecording = groupRecording;
    this.groupTranscribeActions = groupTranscribeActions;
    this.ivBubbleTail = ivBubbleTail;
    this.ivConfirmCheck = ivConfirmCheck;
    this.layoutBubble = layoutBubble;
    this.layoutWaveform = layoutWaveform;
    this.leftButtonGuide = leftButtonGuide;
    this.rightButtonGuide = rightButtonGuide;
    this.rootLayout = rootLayout;
    this.tvActionHint = tvActionHint;
    this.tvTimer = tvTimer;
    this.tvTranscribedText = tvTranscribedText;
    this.viewWaveform = viewWaveform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutVoiceRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutVoiceRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only contributes layout params; the addView below does the
    // attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_layout_voice_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutVoiceRecorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eighteen lookups follow, each setting id first; if every view through layoutBubble is found
    // but layoutWaveform is absent, id equals R.id.layoutWaveform at the break and the later
    // lookups never run.
    missingId: {
      id = R.id.bottomTouchArea;
      View bottomTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomTouchArea == null) {
        break missingId;
      }

      id = R.id.btnCancelAction;
      TextView btnCancelAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAction == null) {
        break missingId;
      }

      id = R.id.btnHoverCancel;
      ImageView btnHoverCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnHoverCancel == null) {
        break missingId;
      }

      id = R.id.btnHoverText;
      ImageView btnHoverText = ViewBindings.findChildViewById(rootView, id);
      if (btnHoverText == null) {
        break missingId;
      }

      id = R.id.btnSendOriginalAction;
      TextView btnSendOriginalAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOriginalAction == null) {
        break missingId;
      }

      id = R.id.button_guide;
      Guideline buttonGuide = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuide == null) {
        break missingId;
      }

      id = R.id.groupRecording;
      Group groupRecording = ViewBindings.findChildViewById(rootView, id);
      if (groupRecording == null) {
        break missingId;
      }

      id = R.id.groupTranscribeActions;
      Group groupTranscribeActions = ViewBindings.findChildViewById(rootView, id);
      if (groupTranscribeActions == null) {
        break missingId;
      }

      id = R.id.ivBubbleTail;
      ImageView ivBubbleTail = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleTail == null) {
        break missingId;
      }

      id = R.id.ivConfirmCheck;
      ImageView ivConfirmCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmCheck == null) {
        break missingId;
      }

      id = R.id.layoutBubble;
      LinearLayout layoutBubble = ViewBindings.findChildViewById(rootView, id);
      if (layoutBubble == null) {
        break missingId;
      }

      id = R.id.layoutWaveform;
      LinearLayout layoutWaveform = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaveform == null) {
        break missingId;
      }

      id = R.id.left_button_guide;
      Guideline leftButtonGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonGuide == null) {
        break missingId;
      }

      id = R.id.right_button_guide;
      Guideline rightButtonGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonGuide == null) {
        break missingId;
      }

      // rootLayout is not searched for: ViewBindings.findChildViewById looks only below the root,
      // so the root is reused directly; a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining four lookups.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvActionHint;
      TextView tvActionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActionHint == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTranscribedText;
      EditText tvTranscribedText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscribedText == null) {
        break missingId;
      }

      // The view with this id must be an AudioWaveView or a subclass; the generic lookup casts on
      // assignment, so another view type throws ClassCastException rather than the missing-view
      // exception.
      id = R.id.viewWaveform;
      AudioWaveView viewWaveform = ViewBindings.findChildViewById(rootView, id);
      if (viewWaveform == null) {
        break missingId;
      }

      return new CommonLayoutVoiceRecorderBinding((ConstraintLayout) rootView, bottomTouchArea,
          btnCancelAction, btnHoverCancel, btnHoverText, btnSendOriginalAction, buttonGuide,
          groupRecording, groupTranscribeActions, ivBubbleTail, ivConfirmCheck, layoutBubble,
          layoutWaveform, leftButtonGuide, rightButtonGuide, rootLayout, tvActionHint, tvTimer,
          tvTranscribedText, viewWaveform);
    }
    // Reached only by a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
