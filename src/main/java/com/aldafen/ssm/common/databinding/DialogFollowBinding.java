/*
 * Binds the dialog_follow layout, an RLinearLayout root holding a title and two RTextView choices,
 * agree and disagree, to final fields set once in the private constructor. Every path goes through
 * bind, which requires all three children.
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

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.R;

public final class DialogFollowBinding implements ViewBinding {
  /**
   * Kept private and returned typed as RLinearLayout by getRoot, so callers get the library layout
   * type without casting.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView tvAgree;

  @NonNull
  public final RTextView tvDisagree;

  @NonNull
  public final TextView tvTitle;

  private DialogFollowBinding(@NonNull RLinearLayout rootView, @NonNull RTextView tvAgree,
      @NonNull RTextView tvDisagree, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_follow, parent, false);
    // Reached only when the caller asks to attach; parent must be non-null then, since above it
    // was used only for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFollowBinding bind(@NonNull View rootView) {
    int id;
    // Each step first sets id and then looks up the view, so on a break id names exactly the
    // lookup that came back null.
    missingId: {
      id = R.id.tv_agree;
      RTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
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

      // The root is cast only here; a layout whose root is not an RLinearLayout throws
      // ClassCastException after all lookups succeed.
      return new DialogFollowBinding((RLinearLayout) rootView, tvAgree, tvDisagree, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
