/*
 * Binds the splash dialog layout: an RConstraintLayout root holding agree and disagree RTextViews,
 * two text views and a ScrollView. Both inflate overloads end in bind. bind checks the five ids in
 * the order agree, content, disagree, personal, sv, and builds the instance only when every one is
 * found. A missing view raises NullPointerException naming its resource.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.home.R;

public final class HomeSplashDialogBinding implements ViewBinding {
  /**
   * Typed as RConstraintLayout, so the root handed to bind must be that class or a subclass, or
   * the cast in bind fails.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView homeDialogSplashAgree;

  @NonNull
  public final TextView homeDialogSplashContent;

  @NonNull
  public final RTextView homeDialogSplashDisagree;

  @NonNull
  public final TextView homeDialogSplashPersonal;

  /**
   * The ScrollView is bound like the other children. Only the ScrollView reference is kept, not
   * any view inside it.
   */
  @NonNull
  public final ScrollView sv;

  /**
   * Private. Called solely by bind with non-null views.
   */
  private HomeSplashDialogBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView homeDialogSplashAgree, @NonNull TextView homeDialogSplashContent,
      @NonNull RTextView homeDialogSplashDisagree, @NonNull TextView homeDialogSplashPersonal,
      @NonNull ScrollView sv) {
    this.rootView = rootView;
    this.homeDialogSplashAgree = homeDialogSplashAgree;
    this.homeDialogSplashContent = homeDialogSplashContent;
    this.homeDialogSplashDisagree = homeDialogSplashDisagree;
    this.homeDialogSplashPersonal = homeDialogSplashPersonal;
    this.sv = sv;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSplashDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, which suits a root that the caller places in a dialog window
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSplashDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only uses parent for layout params. The manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_splash_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSplashDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labelled block lets each failed lookup skip straight to the shared throw below.
    missingId: {
      id = R.id.home_dialog_splash_agree;
      RTextView homeDialogSplashAgree = ViewBindings.findChildViewById(rootView, id);
      if (homeDialogSplashAgree == null) {
        break missingId;
      }

      id = R.id.home_dialog_splash_content;
      TextView homeDialogSplashContent = ViewBindings.findChildViewById(rootView, id);
      if (homeDialogSplashContent == null) {
        break missingId;
      }

      id = R.id.home_dialog_splash_disagree;
      RTextView homeDialogSplashDisagree = ViewBindings.findChildViewById(rootView, id);
      if (homeDialogSplashDisagree == null) {
        break missingId;
      }

      id = R.id.home_dialog_splash_personal;
      TextView homeDialogSplashPersonal = ViewBindings.findChildViewById(rootView, id);
      if (homeDialogSplashPersonal == null) {
        break missingId;
      }

      // This is the last check, so if the agree button is absent, the report names the agree
      // button even when sv is missing too.
      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      // The cast to RConstraintLayout runs only after all five views were found.
      return new HomeSplashDialogBinding((RConstraintLayout) rootView, homeDialogSplashAgree,
          homeDialogSplashContent, homeDialogSplashDisagree, homeDialogSplashPersonal, sv);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
