/*
 * Binds the login_bind_phone_number_activity layout, whose ConstraintLayout root holds seventeen
 * required children: two ClearEditText fields, an RTextView, three image views, a FrameLayout, two
 * LinearLayouts, two plain View children and six text views. inflate produces the tree and calls
 * bind. bind resolves each child by id, stops and throws at the first missing one, and otherwise
 * passes all seventeen to the private constructor. Callers reach the views only through the public
 * final fields and getRoot, which never change after construction.
 */
package com.aldafen.ssm.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.ui.ClearEditText;
import com.aldafen.ssm.module.login.R;

public final class LoginBindPhoneNumberActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bindPhoneBack;

  @NonNull
  public final ClearEditText etVerifyCode;

  @NonNull
  public final ImageView imgAgreement;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FrameLayout layoutVerify;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final ClearEditText loginHomeEditPhone;

  @NonNull
  public final RTextView loginHomeToLogin;

  @NonNull
  public final LinearLayout loginProtocolLayout;

  /**
   * Typed only as View, so callers get no widget-specific methods, and any view type in the layout
   * with this id satisfies the binding.
   */
  @NonNull
  public final View split;

  @NonNull
  public final View split2;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvLoginHint;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The argument order must match the call at the end of bind.
   */
  private LoginBindPhoneNumberActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bindPhoneBack, @NonNull ClearEditText etVerifyCode,
      @NonNull ImageView imgAgreement, @NonNull ImageView ivLogo, @NonNull FrameLayout layoutVerify,
      @NonNull LinearLayout llPhone, @NonNull ClearEditText loginHomeEditPhone,
      @NonNull RTextView loginHomeToLogin, @NonNull LinearLayout loginProtocolLayout,
      @NonNull View split, @NonNull View split2, @NonNull TextView tvGetVerifyCode,
      @NonNull TextView tvLoginHint, @NonNull TextView tvSkip, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bindPhoneBack = bindPhoneBack;
    this.etVerifyCode = etVerifyCode;
    this.imgAgreement = imgAgreement;
    this.ivLogo = ivLogo;
    this.layoutVerify = layoutVerify;
    this.llPhone = llPhone;
    this.loginHomeEditPhone = loginHomeEditPhone;
    this.loginHomeToLogin = loginHomeToLogin;
    this.loginProtocolLayout = loginProtocolLayout;
    this.split = split;
    this.split2 = split2;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvLoginHint = tvLoginHint;
    this.tvSkip = tvSkip;
    this.tvSubtitle = tvSubtitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBindPhoneNumberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container LayoutParams are built for the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBindPhoneNumberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root itself, not parent.
    // Attachment is done separately below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.login_bind_phone_number_activity, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBindPhoneNumberActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single-exit search: each failed lookup breaks out with id
    // holding that view's id, so the code after the block reports exactly which view was missing.
    // Once one lookup fails, later views are not searched, so the error names only the first gap
    // in this sequence of seventeen.
    missingId: {
      id = R.id.bind_phone_back;
      ImageView bindPhoneBack = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneBack == null) {
        break missingId;
      }

      // The ids mix camelCase and snake_case (etVerifyCode, bind_phone_back). Each must match the
      // layout's android:id exactly, or this lookup returns null.
      id = R.id.etVerifyCode;
      ClearEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.img_agreement;
      ImageView imgAgreement = ViewBindings.findChildViewById(rootView, id);
      if (imgAgreement == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutVerify;
      FrameLayout layoutVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerify == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.login_home_edit_phone;
      ClearEditText loginHomeEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginHomeEditPhone == null) {
        break missingId;
      }

      id = R.id.login_home_toLogin;
      RTextView loginHomeToLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginHomeToLogin == null) {
        break missingId;
      }

      id = R.id.login_protocol_layout;
      LinearLayout loginProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginProtocolLayout == null) {
        break missingId;
      }

      id = R.id.split;
      // Declared as plain View, so whatever view carries id split satisfies this lookup.
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.split2;
      View split2 = ViewBindings.findChildViewById(rootView, id);
      if (split2 == null) {
        break missingId;
      }

      id = R.id.tvGetVerifyCode;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_login_hint;
      TextView tvLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHint == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout or a subclass of it; anything
      // else throws ClassCastException.
      return new LoginBindPhoneNumberActivityBinding((ConstraintLayout) rootView, bindPhoneBack,
          etVerifyCode, imgAgreement, ivLogo, layoutVerify, llPhone, loginHomeEditPhone,
          loginHomeToLogin, loginProtocolLayout, split, split2, tvGetVerifyCode, tvLoginHint, tvSkip,
          tvSubtitle, tvTips, tvTitle);
    }
    // Example: if every view up to ll_phone is found but login_home_edit_phone is absent, id
    // equals R.id.login_home_edit_phone and the message ends with id/login_home_edit_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
