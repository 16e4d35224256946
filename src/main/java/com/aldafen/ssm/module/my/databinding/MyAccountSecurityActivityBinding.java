/*
 * Exposes the fourteen child views of the account security screen as typed fields: a TitleBar,
 * four RLinearLayout rows, eight TextViews and one ImageView. The two inflate overloads create the
 * view tree from the layout resource and delegate to bind. bind performs one lookup per field in a
 * fixed sequence, so the resulting object either has every view set or is never created. A missing
 * view raises a NullPointerException whose message carries the resource name of the first ID not
 * found.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ruffian.library.widget.RLinearLayout;
import com.aldafen.ssm.module.my.R;

/**
 * Callers reach the views only through these final fields after bind succeeds, so no field can be
 * null on a returned instance.
 */
public final class MyAccountSecurityActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RLinearLayout myAccountAuthentication;

  @NonNull
  public final TitleBar myAccountBack;

  @NonNull
  public final RLinearLayout myAccountBindQq;

  @NonNull
  public final RLinearLayout myAccountBindWx;

  @NonNull
  public final RLinearLayout rlPhone;

  @NonNull
  public final TextView tvBindQq;

  @NonNull
  public final TextView tvBindQqName;

  @NonNull
  public final TextView tvBindWx;

  @NonNull
  public final TextView tvBindWxName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhone;

  /**
   * Declared as an ImageView, and bind looks it up with that type; code using it must treat it as
   * an image, not as text.
   */
  @NonNull
  public final ImageView tvPhoneRight;

  @NonNull
  public final TextView tvRealName;

  private MyAccountSecurityActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RLinearLayout myAccountAuthentication, @NonNull TitleBar myAccountBack,
      @NonNull RLinearLayout myAccountBindQq, @NonNull RLinearLayout myAccountBindWx,
      @NonNull RLinearLayout rlPhone, @NonNull TextView tvBindQq, @NonNull TextView tvBindQqName,
      @NonNull TextView tvBindWx, @NonNull TextView tvBindWxName, @NonNull TextView tvCancel,
      @NonNull TextView tvPhone, @NonNull ImageView tvPhoneRight, @NonNull TextView tvRealName) {
    this.rootView = rootView;
    this.myAccountAuthentication = myAccountAuthentication;
    this.myAccountBack = myAccountBack;
    this.myAccountBindQq = myAccountBindQq;
    this.myAccountBindWx = myAccountBindWx;
    this.rlPhone = rlPhone;
    this.tvBindQq = tvBindQq;
    this.tvBindQqName = tvBindQqName;
    this.tvBindWx = tvBindWx;
    this.tvBindWxName = tvBindWxName;
    this.tvCancel = tvCancel;
    this.tvPhone = tvPhone;
    this.tvPhoneRight = tvPhoneRight;
    this.tvRealName = tvRealName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAccountSecurityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccountSecurityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held back from the inflater so that the returned view is the layout root
    // that bind expects, not the parent. Adding it to parent afterwards requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_account_security_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccountSecurityActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fourteen lookups share one labelled block. Any null breaks straight to the message-building
    // code below, skipping the constructor, and id still holds that lookup's ID.
    missingId: {
      id = R.id.my_account_authentication;
      // findChildViewById searches below rootView, not rootView itself, and returns null when the
      // ID is absent, which the check below turns into a break.
      RLinearLayout myAccountAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAuthentication == null) {
        break missingId;
      }

      id = R.id.my_account_back;
      TitleBar myAccountBack = ViewBindings.findChildViewById(rootView, id);
      if (myAccountBack == null) {
        break missingId;
      }

      id = R.id.my_account_bind_qq;
      RLinearLayout myAccountBindQq = ViewBindings.findChildViewById(rootView, id);
      if (myAccountBindQq == null) {
        break missingId;
      }

      id = R.id.my_account_bind_wx;
      RLinearLayout myAccountBindWx = ViewBindings.findChildViewById(rootView, id);
      if (myAccountBindWx == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RLinearLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tv_bind_qq;
      TextView tvBindQq = ViewBindings.findChildViewById(rootView, id);
      if (tvBindQq == null) {
        break missingId;
      }

      id = R.id.tv_bind_qq_name;
      TextView tvBindQqName = ViewBindings.findChildViewById(rootView, id);
      if (tvBindQqName == null) {
        break missingId;
      }

      id = R.id.tv_bind_wx;
      TextView tvBindWx = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWx == null) {
        break missingId;
      }

      id = R.id.tv_bind_wx_name;
      TextView tvBindWxName = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWxName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_right;
      // The target type here is ImageView; the view with ID tv_phone_right in the layout must be
      // an ImageView for this assignment to hold.
      ImageView tvPhoneRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneRight == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded at this point. The cast then requires the layout's top
      // element to be a ConstraintLayout.
      return new MyAccountSecurityActivityBinding((ConstraintLayout) rootView,
          myAccountAuthentication, myAccountBack, myAccountBindQq, myAccountBindWx, rlPhone,
          tvBindQq, tvBindQqName, tvBindWx, tvBindWxName, tvCancel, tvPhone, tvPhoneRight,
          tvRealName);
    }
    // getResourceName turns the integer ID into a name such as one ending in id/tv_real_name,
    // which the exception message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
