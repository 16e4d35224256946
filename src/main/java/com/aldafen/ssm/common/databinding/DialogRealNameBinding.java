package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

/**
 * A view binding class for the dialog_real_name.xml layout file.
 */
public final class DialogRealNameBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it, and bind stores the very view it was given
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ImageView for displaying the logo.
   */
  @NonNull
  public final ImageView imgLogo;

  /**
   * The ImageView for displaying the prohibited icon.
   */
  @NonNull
  public final ImageView imgProhibit;

  /**
   * The AppCompatTextView for the authentication button.
   */
  @NonNull
  public final AppCompatTextView tvAuth;

  /**
   * The TextView for the cancel button.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * The TextView for the dialog's description.
   */
  @NonNull
  public final TextView tvDesc;

  /**
   * The TextView for the dialog's title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all six views have been found.
   */
  private DialogRealNameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLogo,
      @NonNull ImageView imgProhibit, @NonNull AppCompatTextView tvAuth,
      @NonNull TextView tvCancel, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgProhibit = imgProhibit;
    this.tvAuth = tvAuth;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout using the given LayoutInflater.
   */
  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout using the given LayoutInflater.
   * If attachToRoot is true, the inflated layout is attached to the specified parent.
   */
  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and the
    // view is added by addView below.
    View root = inflater.inflate(R.layout.dialog_real_name, parent, false);
    // If attachToRoot is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the view hierarchy rooted by the given root view to a new instance of this class.
   */
  @NonNull
  public static DialogRealNameBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on break id holds the first missing view in this
    // order: img_logo, img_prohibit, tv_auth, tv_cancel, tv_desc, tv_title.
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_prohibit;
      ImageView imgProhibit = ViewBindings.findChildViewById(rootView, id);
      if (imgProhibit == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      AppCompatTextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, not the
      // NullPointerException below.
      return new DialogRealNameBinding((ConstraintLayout) rootView, imgLogo, imgProhibit, tvAuth,
          tvCancel, tvDesc, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
