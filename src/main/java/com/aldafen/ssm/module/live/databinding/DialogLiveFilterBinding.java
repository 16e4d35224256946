/*
 * Holds typed references to the dialog_live_filter layout's tag view, RecyclerView, SeekBar and
 * title TextView. inflate builds the view tree and delegates to bind, which checks each child in
 * order and hands them to the private constructor. No adapter is attached to the RecyclerView
 * here, so a caller must supply one before the list shows items.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

public final class DialogLiveFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dialogTag;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final SeekBar seekLevel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private DialogLiveFilterBinding(@NonNull ConstraintLayout rootView, @NonNull View dialogTag,
      @NonNull RecyclerView rvFilter, @NonNull SeekBar seekLevel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogTag = dialogTag;
    this.rvFilter = rvFilter;
    this.seekLevel = seekLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so this returns the root rather than the parent; attaching happens only through
    // the addView below.
    View root = inflater.inflate(R.layout.dialog_live_filter, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dialogTag;
      View dialogTag = ViewBindings.findChildViewById(rootView, id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.seekLevel;
      // The lookup is generic, so a view with this id that is not a SeekBar causes
      // ClassCastException here rather than the missing-id error.
      SeekBar seekLevel = ViewBindings.findChildViewById(rootView, id);
      if (seekLevel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DialogLiveFilterBinding((ConstraintLayout) rootView, dialogTag, rvFilter,
          seekLevel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns id into a readable package:id/entry name for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
