/*
 * Wraps the confirm dialog layout, rooted in an RConstraintLayout, with typed fields for a
 * divider, a title, a content text and agree and disagree RTextViews. inflate loads
 * R.layout.common_dialog_confirm and passes its root to bind. bind resolves those five children by
 * id and returns a complete instance, or throws a NullPointerException naming the first id it
 * could not find.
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

public final class CommonDialogConfirmBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RTextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RTextView tvDisagree;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all five children already checked for null.
   */
  private CommonDialogConfirmBinding(@NonNull RConstraintLayout rootView, @NonNull View divider,
      @NonNull RTextView tvAgree, @NonNull TextView tvContent, @NonNull RTextView tvDisagree,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's root itself, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.common_dialog_confirm, parent, false);
    // Attachment is manual, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching; a null result breaks out here, and the code
    // after the block turns that id into an error.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      RTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // All lookups succeeded; a root that is not an RConstraintLayout makes this cast throw
      // ClassCastException.
      return new CommonDialogConfirmBinding((RConstraintLayout) rootView, divider, tvAgree,
          tvContent, tvDisagree, tvTitle);
    }
    // getResourceName gives the readable package:type/entry form of the failed id, for example one
    // ending in tv_title, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
