/*
 * Binds dialog_black_tip to final fields: an RConstraintLayout root, two RTextViews, two TextViews
 * and a plain View with ID view_line. bind looks up the five children by ID in a fixed order and
 * throws on the first one that is absent, so a returned holder always carries all five references.
 * inflate only adds view creation and optional attachment in front of bind.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.R;

public final class DialogBlackTipBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * tvAgree and tvDisagree are typed RTextView, so the layout must use that class for those IDs; a
   * plain TextView there would fail the implicit cast in bind.
   */
  @NonNull
  public final RTextView tvAgree;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RTextView tvDisagree;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewLine is held as a plain View, so any widget with that ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private DialogBlackTipBinding(@NonNull RConstraintLayout rootView, @NonNull RTextView tvAgree,
      @NonNull TextView tvDesc, @NonNull RTextView tvDisagree, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvDesc = tvDesc;
    this.tvDisagree = tvDisagree;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlackTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlackTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_black_tip, parent, false);
    // attachToParent must be false when parent is null, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlackTipBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_agree;
      RTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      RTextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogBlackTipBinding((RConstraintLayout) rootView, tvAgree, tvDesc, tvDisagree,
          tvTitle, viewLine);
    }
    // id holds the ID of the lookup that failed, for example R.id.tv_desc when only that child is
    // absent, and getResourceName renders it as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
