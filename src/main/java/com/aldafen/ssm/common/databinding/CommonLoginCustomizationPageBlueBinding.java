/*
 * Binds the common_login_customization_page_blue layout, a ConstraintLayout with a logo, a back
 * control and three login_page image views, and exposes each as a final field. inflate creates the
 * tree and bind resolves the five children in declaration order, throwing at the first missing
 * one, so a returned instance holds all five.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class CommonLoginCustomizationPageBlueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * loginBack is an AppCompatImageView while the other four are plain ImageView fields; all work
   * as ImageView, but only this one offers AppCompat-specific methods without a cast.
   */
  @NonNull
  public final AppCompatImageView loginBack;

  /**
   * The three login_page fields share the ImageView type, so their constructor arguments could be
   * swapped without a compile error; keep their order aligned with the call in bind.
   */
  @NonNull
  public final ImageView loginPagePhone;

  @NonNull
  public final ImageView loginPageQq;

  @NonNull
  public final ImageView loginPageWechat;

  private CommonLoginCustomizationPageBlueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull AppCompatImageView loginBack,
      @NonNull ImageView loginPagePhone, @NonNull ImageView loginPageQq,
      @NonNull ImageView loginPageWechat) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.loginBack = loginBack;
    this.loginPagePhone = loginPagePhone;
    this.loginPageQq = loginPageQq;
    this.loginPageWechat = loginPageWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoginCustomizationPageBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoginCustomizationPageBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate so parent only provides layout params; addView below attaches when asked
    // and needs parent non-null then.
    View root = inflater.inflate(R.layout.common_login_customization_page_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoginCustomizationPageBlueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run iv_logo, login_back, then the three login_page ids; id is reassigned before
    // each, so if login_page_qq is missing while the earlier three exist, the message names
    // login_page_qq.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.login_back;
      AppCompatImageView loginBack = ViewBindings.findChildViewById(rootView, id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.login_page_phone;
      ImageView loginPagePhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPagePhone == null) {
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

      // All five children exist at this point; the root must still be a ConstraintLayout for the
      // cast.
      return new CommonLoginCustomizationPageBlueBinding((ConstraintLayout) rootView, ivLogo,
          loginBack, loginPagePhone, loginPageQq, loginPageWechat);
    }
    // Only reached through a break, and getResourceName renders id as its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
