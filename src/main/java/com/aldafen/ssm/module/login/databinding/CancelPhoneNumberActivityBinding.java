/*
 * Binds the cancel_phone_number_activity layout to nine typed, non-null child views and its
 * ConstraintLayout root. Both inflate overloads build the tree from
 * R.layout.cancel_phone_number_activity and pass its root to bind, which also accepts a root
 * inflated elsewhere. bind resolves every id below the root in a fixed order and calls the private
 * constructor only when all are found. The first missing id aborts binding with a
 * NullPointerException naming it.
 */
package com.aldafen.ssm.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.login.R;

public final class CancelPhoneNumberActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bindPhoneBack;

  @NonNull
  public final CheckBox imgAgreement;

  @NonNull
  public final TextView loginHomeBindEditPhone;

  @NonNull
  public final EditText loginHomeBindEditVcode;

  @NonNull
  public final RTextView loginHomeBindToLogin;

  @NonNull
  public final RTextView loginHomeBindVcode;

  @NonNull
  public final LinearLayout loginLl;

  @NonNull
  public final TextView loginT1;

  @NonNull
  public final TextView tvLoginHint;

  private CancelPhoneNumberActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bindPhoneBack, @NonNull CheckBox imgAgreement,
      @NonNull TextView loginHomeBindEditPhone, @NonNull EditText loginHomeBindEditVcode,
      @NonNull RTextView loginHomeBindToLogin, @NonNull RTextView loginHomeBindVcode,
      @NonNull LinearLayout loginLl, @NonNull TextView loginT1, @NonNull TextView tvLoginHint) {
    this.rootView = rootView;
    this.bindPhoneBack = bindPhoneBack;
    this.imgAgreement = imgAgreement;
    this.loginHomeBindEditPhone = loginHomeBindEditPhone;
    this.loginHomeBindEditVcode = loginHomeBindEditVcode;
    this.loginHomeBindToLogin = loginHomeBindToLogin;
    this.loginHomeBindVcode = loginHomeBindVcode;
    this.loginLl = loginLl;
    this.loginT1 = loginT1;
    this.tvLoginHint = tvLoginHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelPhoneNumberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params for the root, which stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelPhoneNumberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, so attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.cancel_phone_number_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so getRoot returns the view now held by parent.
    return bind(root);
  }

  @NonNull
  public static CancelPhoneNumberActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // bind_phone_back is looked up first; missing views are reported in this order, one at a
      // time.
      id = R.id.bind_phone_back;
      ImageView bindPhoneBack = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneBack == null) {
        break missingId;
      }

      id = R.id.img_agreement;
      CheckBox imgAgreement = ViewBindings.findChildViewById(rootView, id);
      if (imgAgreement == null) {
        break missingId;
      }

      id = R.id.login_home_bind_edit_phone;
      TextView loginHomeBindEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginHomeBindEditPhone == null) {
        break missingId;
      }

      id = R.id.login_home_bind_edit_vcode;
      EditText loginHomeBindEditVcode = ViewBindings.findChildViewById(rootView, id);
      if (loginHomeBindEditVcode == null) {
        break missingId;
      }

      id = R.id.login_home_bind_toLogin;
      RTextView loginHomeBindToLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginHomeBindToLogin == null) {
        break missingId;
      }

      id = R.id.login_home_bind_vcode;
      RTextView loginHomeBindVcode = ViewBindings.findChildViewById(rootView, id);
      if (loginHomeBindVcode == null) {
        break missingId;
      }

      id = R.id.login_ll;
      LinearLayout loginLl = ViewBindings.findChildViewById(rootView, id);
      if (loginLl == null) {
        break missingId;
      }

      id = R.id.login_t1;
      TextView loginT1 = ViewBindings.findChildViewById(rootView, id);
      if (loginT1 == null) {
        break missingId;
      }

      id = R.id.tv_login_hint;
      TextView tvLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHint == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CancelPhoneNumberActivityBinding((ConstraintLayout) rootView, bindPhoneBack,
          imgAgreement, loginHomeBindEditPhone, loginHomeBindEditVcode, loginHomeBindToLogin,
          loginHomeBindVcode, loginLl, loginT1, tvLoginHint);
    }
    // A missing login_ll, for example, gives a message ending in id/login_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
