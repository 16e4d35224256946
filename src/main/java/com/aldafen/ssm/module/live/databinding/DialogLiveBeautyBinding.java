/*
 * Holds typed references to the views of the dialog_live_beauty layout, so callers can reach its
 * four buttons, three seek bars and their text views without looking each one up. Either inflate
 * overload inflates the layout and hands the root to bind. bind can also be called on a root that
 * is already inflated. bind resolves all fourteen child views, and only then does the private
 * constructor store them. Nothing here sets listeners, progress or text, so all behaviour is wired
 * by whoever holds the binding.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

public final class DialogLiveBeautyBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnNature;

  @NonNull
  public final TextView btnRound;

  @NonNull
  public final TextView btnSmooth;

  @NonNull
  public final View dialogTag;

  /**
   * Like the other two SeekBar fields, this keeps whatever range and progress the inflated layout
   * gave it; nothing in this class reads or changes it.
   */
  @NonNull
  public final SeekBar seekBeauty;

  @NonNull
  public final SeekBar seekRuddy;

  @NonNull
  public final SeekBar seekWhiteness;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvBeautyValue;

  @NonNull
  public final TextView tvRuddy;

  @NonNull
  public final TextView tvRuddyValue;

  @NonNull
  public final TextView tvWhiteness;

  @NonNull
  public final TextView tvWhitenessValue;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null before it gets here.
   */
  private DialogLiveBeautyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnNature, @NonNull TextView btnRound, @NonNull TextView btnSmooth,
      @NonNull View dialogTag, @NonNull SeekBar seekBeauty, @NonNull SeekBar seekRuddy,
      @NonNull SeekBar seekWhiteness, @NonNull TextView tvBeauty, @NonNull TextView tvBeautyValue,
      @NonNull TextView tvRuddy, @NonNull TextView tvRuddyValue, @NonNull TextView tvWhiteness,
      @NonNull TextView tvWhitenessValue) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNature = btnNature;
    this.btnRound = btnRound;
    this.btnSmooth = btnSmooth;
    this.dialogTag = dialogTag;
    this.seekBeauty = seekBeauty;
    this.seekRuddy = seekRuddy;
    this.seekWhiteness = seekWhiteness;
    this.tvBeauty = tvBeauty;
    this.tvBeautyValue = tvBeautyValue;
    this.tvRuddy = tvRuddy;
    this.tvRuddyValue = tvRuddyValue;
    this.tvWhiteness = tvWhiteness;
    this.tvWhitenessValue = tvWhitenessValue;
  }

  /**
   * Returns the same root object that bind received, so callers use it wherever the layout's
   * content view is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has nothing to build
   * layout params from, so the root's own layout attributes are not applied.
   */
  @NonNull
  public static DialogLiveBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent is used only to build layout params. Attaching is done
    // separately below because inflating with attach set to true would return the parent instead
    // of the root that bind needs.
    View root = inflater.inflate(R.layout.dialog_live_beauty, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. In that case parent must be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBeautyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id holding exactly the view that
      // was not found.
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNature;
      TextView btnNature = ViewBindings.findChildViewById(rootView, id);
      if (btnNature == null) {
        break missingId;
      }

      id = R.id.btnRound;
      TextView btnRound = ViewBindings.findChildViewById(rootView, id);
      if (btnRound == null) {
        break missingId;
      }

      id = R.id.btnSmooth;
      TextView btnSmooth = ViewBindings.findChildViewById(rootView, id);
      if (btnSmooth == null) {
        break missingId;
      }

      id = R.id.dialogTag;
      View dialogTag = ViewBindings.findChildViewById(rootView, id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.seekBeauty;
      SeekBar seekBeauty = ViewBindings.findChildViewById(rootView, id);
      if (seekBeauty == null) {
        break missingId;
      }

      id = R.id.seekRuddy;
      SeekBar seekRuddy = ViewBindings.findChildViewById(rootView, id);
      if (seekRuddy == null) {
        break missingId;
      }

      id = R.id.seekWhiteness;
      SeekBar seekWhiteness = ViewBindings.findChildViewById(rootView, id);
      if (seekWhiteness == null) {
        break missingId;
      }

      id = R.id.tvBeauty;
      TextView tvBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.tvBeautyValue;
      TextView tvBeautyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautyValue == null) {
        break missingId;
      }

      id = R.id.tvRuddy;
      TextView tvRuddy = ViewBindings.findChildViewById(rootView, id);
      if (tvRuddy == null) {
        break missingId;
      }

      id = R.id.tvRuddyValue;
      TextView tvRuddyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRuddyValue == null) {
        break missingId;
      }

      id = R.id.tvWhiteness;
      TextView tvWhiteness = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteness == null) {
        break missingId;
      }

      id = R.id.tvWhitenessValue;
      TextView tvWhitenessValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWhitenessValue == null) {
        break missingId;
      }

      // Every child is non-null by this point. The cast throws ClassCastException if the root
      // passed to bind is not itself a ConstraintLayout.
      return new DialogLiveBeautyBinding((ConstraintLayout) rootView, btnClose, btnNature, btnRound,
          btnSmooth, dialogTag, seekBeauty, seekRuddy, seekWhiteness, tvBeauty, tvBeautyValue,
          tvRuddy, tvRuddyValue, tvWhiteness, tvWhitenessValue);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so a missing
    // btnClose gives a message ending in id/btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
