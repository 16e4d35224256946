/*
 * Binds the dialog_last_login layout, an RConstraintLayout root with a title, a description, an
 * other-login text and an RTextView to-login control. inflate and bind share one path: inflate
 * creates the tree, optionally attaches it to parent, and hands the root to bind. bind resolves
 * the four children before returning the holder.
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

public final class DialogLastLoginBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RTextView tvToLogin;

  /**
   * Stores views that bind has already checked; rootView is the cast root, and the others are its
   * descendants.
   */
  private DialogLastLoginBinding(@NonNull RConstraintLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvOtherLogin, @NonNull TextView tvTitle, @NonNull RTextView tvToLogin) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvOtherLogin = tvOtherLogin;
    this.tvTitle = tvTitle;
    this.tvToLogin = tvToLogin;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached tree whose root layout params are not
    // taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_last_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLastLoginBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is tv_desc, tv_other_login, tv_title, tv_to_login; the first null result
    // decides which ID the error names.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_login;
      RTextView tvToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvToLogin == null) {
        break missingId;
      }

      return new DialogLastLoginBinding((RConstraintLayout) rootView, tvDesc, tvOtherLogin, tvTitle,
          tvToLogin);
    }
    // Example: with tv_to_login removed, the first three lookups pass and the thrown message ends
    // with its full name, <package>:id/tv_to_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
