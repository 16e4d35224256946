/*
 * Binds the reconfirm variant of the splash dialog: an RConstraintLayout root with an agree
 * RTextView, a disagree RTextView and two text views. It follows the same inflate-then-bind path
 * as the other bindings, and an instance exists only after all four ids are found. The disagree
 * view uses the id home_dialog_splash_disagree without a reconfirm suffix, the same id name that
 * HomeSplashDialogBinding looks up, so the two bindings resolve that view through one shared R.id
 * constant.
 */
package com.aldafen.ssm.module.home.databinding;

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
import com.aldafen.ssm.module.home.R;

public final class HomeSplashDialogReconfirmBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView homeDialogSplashAgreeReconfirm;

  @NonNull
  public final TextView homeDialogSplashContentReconfirm;

  /**
   * This field's id has no reconfirm suffix, unlike the other three. Renaming that id in the
   * layout breaks this lookup.
   */
  @NonNull
  public final RTextView homeDialogSplashDisagree;

  @NonNull
  public final TextView homeDialogSplashPersonalReconfirm;

  /**
   * Private. bind is the only caller, and it passes the four children in field order.
   */
  private HomeSplashDialogReconfirmBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView homeDialogSplashAgreeReconfirm,
      @NonNull TextView homeDialogSplashContentReconfirm,
      @NonNull RTextView homeDialogSplashDisagree,
      @NonNull TextView homeDialogSplashPersonalReconfirm) {
    this.rootView = rootView;
    this.homeDialogSplashAgreeReconfirm = homeDialogSplashAgreeReconfirm;
    this.homeDialogSplashContentReconfirm = homeDialogSplashContentReconfirm;
    this.homeDialogSplashDisagree = homeDialogSplashDisagree;
    this.homeDialogSplashPersonalReconfirm = homeDialogSplashPersonalReconfirm;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSplashDialogReconfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSplashDialogReconfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. That happens below, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_splash_dialog_reconfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind happens after the root may already sit in parent.
    return bind(root);
  }

  @NonNull
  public static HomeSplashDialogReconfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first null lookup breaks to the throw. Lookups after it never run.
    missingId: {
      id = R.id.home_dialog_splash_agree_reconfirm;
      RTextView homeDialogSplashAgreeReconfirm = ViewBindings.findChildViewById(rootView, id);
      if (homeDialogSplashAgreeReconfirm == null) {
        break missingId;
      }

      id = R.id.home_dialog_splash_content_reconfirm;
      TextView homeDialogSplashContentReconfirm = ViewBindings.findChildViewById(rootView, id);
      if (homeDialogSplashContentReconfirm == null) {
        break missingId;
      }

      // Shares its id constant with the disagree button in the non-reconfirm dialog binding.
      id = R.id.home_dialog_splash_disagree;
      RTextView homeDialogSplashDisagree = ViewBindings.findChildViewById(rootView, id);
      if (homeDialogSplashDisagree == null) {
        break missingId;
      }

      id = R.id.home_dialog_splash_personal_reconfirm;
      TextView homeDialogSplashPersonalReconfirm = ViewBindings.findChildViewById(rootView, id);
      if (homeDialogSplashPersonalReconfirm == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not an RConstraintLayout, even though all
      // four lookups passed.
      return new HomeSplashDialogReconfirmBinding((RConstraintLayout) rootView,
          homeDialogSplashAgreeReconfirm, homeDialogSplashContentReconfirm,
          homeDialogSplashDisagree, homeDialogSplashPersonalReconfirm);
    }
    // id still holds the constant that failed, so the message names exactly the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
