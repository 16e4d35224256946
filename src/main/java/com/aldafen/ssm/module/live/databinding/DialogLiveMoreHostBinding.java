/*
 * Binds the five child views of the dialog_live_more_host layout to typed fields. inflate builds
 * the layout and passes the root to bind. bind searches for dialogTag, tvBeauty, tvFilter,
 * tvMirror and tvTurnOver in that order and either returns a binding with every field set or
 * throws naming the first missing id.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

public final class DialogLiveMoreHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View dialogTag;

  /**
   * bind assigns the view under this id to a TextView local, so the layout must use a TextView or
   * a subclass there. The same applies to the other three text fields.
   */
  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvMirror;

  @NonNull
  public final TextView tvTurnOver;

  /**
   * Private; bind calls it only after all five lookups have returned non-null views.
   */
  private DialogLiveMoreHostBinding(@NonNull ConstraintLayout rootView, @NonNull View dialogTag,
      @NonNull TextView tvBeauty, @NonNull TextView tvFilter, @NonNull TextView tvMirror,
      @NonNull TextView tvTurnOver) {
    this.rootView = rootView;
    this.dialogTag = dialogTag;
    this.tvBeauty = tvBeauty;
    this.tvFilter = tvFilter;
    this.tvMirror = tvMirror;
    this.tvTurnOver = tvTurnOver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMoreHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMoreHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of the parent, and the parent still
    // supplies LayoutParams. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_live_more_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMoreHostBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: with dialogTag, tvBeauty and tvFilter present but tvMirror absent, the block exits
    // with id equal to R.id.tvMirror, and tvTurnOver is never looked up.
    missingId: {
      id = R.id.dialogTag;
      View dialogTag = ViewBindings.findChildViewById(rootView, id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.tvBeauty;
      TextView tvBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvMirror;
      TextView tvMirror = ViewBindings.findChildViewById(rootView, id);
      if (tvMirror == null) {
        break missingId;
      }

      id = R.id.tvTurnOver;
      TextView tvTurnOver = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOver == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new DialogLiveMoreHostBinding((ConstraintLayout) rootView, dialogTag, tvBeauty,
          tvFilter, tvMirror, tvTurnOver);
    }
    // getResourceName yields the package:type/entry form of the id, so the message names the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
