/*
 * Wraps the view tree of R.layout.common_login_customization_page_yellow so callers reach its
 * child views through typed final fields instead of repeated lookups. Either inflate overload
 * builds the tree and passes its root to bind, and bind can also be called directly on a root that
 * already exists. bind looks up five child IDs in a fixed order and calls the private constructor
 * only when all of them are present, so every field of an instance is non-null. The root is
 * exposed through getRoot.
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

public final class CommonLoginCustomizationPageYellowBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to ConstraintLayout; it is read only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppCompatImageView loginBack;

  @NonNull
  public final ImageView loginPagePhone;

  @NonNull
  public final ImageView loginPageQq;

  @NonNull
  public final ImageView loginPageWechat;

  private CommonLoginCustomizationPageYellowBinding(@NonNull ConstraintLayout rootView,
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
  public static CommonLoginCustomizationPageYellowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container and is not attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoginCustomizationPageYellowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build LayoutParams for the root. Attaching
    // stays false here so inflate returns the layout's own root rather than the parent, and that
    // root is what bind must receive.
    View root = inflater.inflate(R.layout.common_login_customization_page_yellow, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoginCustomizationPageYellowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first ID in this order
    // that was not found. For example, if iv_logo resolves but login_back does not, the message
    // names login_back even if later views are also missing.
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

      // All five lookups succeeded by this point; the cast assumes the root is a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new CommonLoginCustomizationPageYellowBinding((ConstraintLayout) rootView, ivLogo,
          loginBack, loginPagePhone, loginPageQq, loginPageWechat);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
