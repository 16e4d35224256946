/*
 * Binds the activity_login layout to nineteen typed, non-null child view references plus its
 * ConstraintLayout root. Callers either inflate R.layout.activity_login through one of the inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which resolves every
 * required id below the root in a fixed order. Fields are set only through the private constructor
 * once all lookups succeed, so a constructed binding never holds a missing view. The first id that
 * cannot be found stops binding with a NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.ClearEditText;
import com.aldafen.ssm.module.login.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final ClearEditText loginHomeEditPhone;

  @NonNull
  public final AppCompatTextView loginHomeToLogin;

  @NonNull
  public final ImageView loginPageQq;

  @NonNull
  public final ImageView loginPageWechat;

  @NonNull
  public final LinearLayout loginProtocolLayout;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final View split;

  @NonNull
  public final View split2;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvLoginHint;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTips;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText etVerifyCode, @NonNull ImageView imgAgreement,
      @NonNull ImageView ivLogo, @NonNull FrameLayout layoutVerify, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llTitle, @NonNull ImageView loginBack,
      @NonNull ClearEditText loginHomeEditPhone, @NonNull AppCompatTextView loginHomeToLogin,
      @NonNull ImageView loginPageQq, @NonNull ImageView loginPageWechat,
      @NonNull LinearLayout loginProtocolLayout, @NonNull TextView loginTitle, @NonNull View split,
      @NonNull View split2, @NonNull TextView tvGetVerifyCode, @NonNull TextView tvLoginHint,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etVerifyCode = etVerifyCode;
    this.imgAgreement = imgAgreement;
    this.ivLogo = ivLogo;
    this.layoutVerify = layoutVerify;
    this.llPhone = llPhone;
    this.llTitle = llTitle;
    this.loginBack = loginBack;
    this.loginHomeEditPhone = loginHomeEditPhone;
    this.loginHomeToLogin = loginHomeToLogin;
    this.loginPageQq = loginPageQq;
    this.loginPageWechat = loginPageWechat;
    this.loginProtocolLayout = loginProtocolLayout;
    this.loginTitle = loginTitle;
    this.split = split;
    this.split2 = split2;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvLoginHint = tvLoginHint;
    this.tvSubtitle = tvSubtitle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; parent only supplies layout params, and the
    // root is added by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional addView keeps getRoot pointing at the view now inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Resource ids mix camelCase and snake_case, and field names come out camelCase either way:
      // etVerifyCode stays as it is while img_agreement becomes imgAgreement.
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

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.login_back;
      ImageView loginBack = ViewBindings.findChildViewById(rootView, id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.login_home_edit_phone;
      ClearEditText loginHomeEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginHomeEditPhone == null) {
        break missingId;
      }

      // The mixed-case id login_home_toLogin maps to the field loginHomeToLogin.
      id = R.id.login_home_toLogin;
      AppCompatTextView loginHomeToLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginHomeToLogin == null) {
        break missingId;
      }

      id = R.id.login_page_qq;
      ImageView loginPageQq = ViewBindings.findChildViewById(rootView, id);
      if (loginPageQq == null) {
        break missingId;
      }

      id = R.id.login_page_wechat;
      ImageView loginPageWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginPageWechat == null) {
        break missingId;
      }

      id = R.id.login_protocol_layout;
      LinearLayout loginProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginProtocolLayout == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.split;
      // Plain View lookups still fail on null, so the split view is as required as any typed
      // widget.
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

      // Arguments follow the constructor's parameter order, which matches field order. Swapping
      // two of the same type, such as split and split2 or any two ImageViews, would compile but
      // store the wrong views.
      return new ActivityLoginBinding((ConstraintLayout) rootView, etVerifyCode, imgAgreement,
          ivLogo, layoutVerify, llPhone, llTitle, loginBack, loginHomeEditPhone, loginHomeToLogin,
          loginPageQq, loginPageWechat, loginProtocolLayout, loginTitle, split, split2,
          tvGetVerifyCode, tvLoginHint, tvSubtitle, tvTips);
    }
    // For example, a missing ll_phone yields a message ending in id/ll_phone; only the first
    // missing id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
