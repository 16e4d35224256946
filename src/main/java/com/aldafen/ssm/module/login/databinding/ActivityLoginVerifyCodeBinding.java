/*
 * Binds the activity_login_verify_code layout to seven typed, non-null child views and its
 * ConstraintLayout root. inflate builds the tree from R.layout.activity_login_verify_code and
 * passes the root to bind. bind looks up each id below the root in a fixed order and builds the
 * binding only when all are found. A missing id ends binding with a NullPointerException that
 * names it.
 */
package com.aldafen.ssm.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.ui.widget.CaptchaEditText;
import com.aldafen.ssm.module.login.R;

public final class ActivityLoginVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CaptchaEditText etCode;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final TextView loginPhoneHint;

  @NonNull
  public final RTextView loginResendVerifyCode;

  @NonNull
  public final TextView loginT1;

  @NonNull
  public final RTextView loginVerifyCode;

  private ActivityLoginVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptchaEditText etCode, @NonNull LinearLayout llTitle, @NonNull ImageView loginBack,
      @NonNull TextView loginPhoneHint, @NonNull RTextView loginResendVerifyCode,
      @NonNull TextView loginT1, @NonNull RTextView loginVerifyCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.llTitle = llTitle;
    this.loginBack = loginBack;
    this.loginPhoneHint = loginPhoneHint;
    this.loginResendVerifyCode = loginResendVerifyCode;
    this.loginT1 = loginT1;
    this.loginVerifyCode = loginVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; with attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_login_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginVerifyCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // et_code is checked first, so it is the view reported when several are missing.
      id = R.id.et_code;
      CaptchaEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.login_phone_hint;
      TextView loginPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneHint == null) {
        break missingId;
      }

      id = R.id.login_resend_verify_code;
      RTextView loginResendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (loginResendVerifyCode == null) {
        break missingId;
      }

      id = R.id.login_t1;
      TextView loginT1 = ViewBindings.findChildViewById(rootView, id);
      if (loginT1 == null) {
        break missingId;
      }

      id = R.id.login_verify_code;
      RTextView loginVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (loginVerifyCode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLoginVerifyCodeBinding((ConstraintLayout) rootView, etCode, llTitle,
          loginBack, loginPhoneHint, loginResendVerifyCode, loginT1, loginVerifyCode);
    }
    // A missing login_t1, for instance, yields a message ending in id/login_t1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
