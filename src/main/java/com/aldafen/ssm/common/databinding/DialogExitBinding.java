/*
 * Binds the dialog_exit layout, an RConstraintLayout root with title, description, agree and
 * disagree text views and a divider line, into final public fields. Callers either inflate through
 * one of the inflate overloads or pass an existing root to bind. Every route checks each child
 * before constructing the holder, and getRoot returns the root for use as dialog content.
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

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView tvAgree;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RTextView tvDisagree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private DialogExitBinding(@NonNull RConstraintLayout rootView, @NonNull RTextView tvAgree,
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
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no parent LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing view stops the search, so only that one ID
    // is reported even if later views are also absent.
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

      // The cast to RConstraintLayout waits until every child is found, so a missing view is
      // reported before a wrong root type.
      return new DialogExitBinding((RConstraintLayout) rootView, tvAgree, tvDesc, tvDisagree,
          tvTitle, viewLine);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_desc yields "Missing
    // required view with ID: <package>:id/tv_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
