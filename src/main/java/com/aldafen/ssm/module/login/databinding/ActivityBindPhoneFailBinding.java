/*
 * Binds the activity_bind_phone_fail layout to typed, non-null view references held in final
 * fields, so callers need no per-view lookups. Either inflate overload builds the tree from
 * R.layout.activity_bind_phone_fail and hands its root to bind, which also accepts a root inflated
 * elsewhere. bind looks up each required id below the root in a fixed order. The views with ids
 * view_current_bind and view_current_login are wrapped in LoginBingFailItemBinding instances
 * instead of being stored as raw views. The private constructor runs only once every lookup
 * succeeds; the first id not found ends binding with a NullPointerException naming it.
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
import com.aldafen.ssm.module.login.R;

public final class ActivityBindPhoneFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final TextView tvBindFail;

  @NonNull
  public final TextView tvBindFailPhone;

  @NonNull
  public final TextView tvBindFailPhone22;

  @NonNull
  public final RTextView tvChange;

  @NonNull
  public final TextView tvChangeLogin;

  @NonNull
  public final RTextView tvNotChange;

  /**
   * Nested binding created by LoginBingFailItemBinding.bind over the view_current_bind view; that
   * item's children are reached through it.
   */
  @NonNull
  public final LoginBingFailItemBinding viewCurrentBind;

  @NonNull
  public final LoginBingFailItemBinding viewCurrentLogin;

  private ActivityBindPhoneFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull ImageView loginBack, @NonNull TextView tvBindFail,
      @NonNull TextView tvBindFailPhone, @NonNull TextView tvBindFailPhone22,
      @NonNull RTextView tvChange, @NonNull TextView tvChangeLogin, @NonNull RTextView tvNotChange,
      @NonNull LoginBingFailItemBinding viewCurrentBind,
      @NonNull LoginBingFailItemBinding viewCurrentLogin) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.loginBack = loginBack;
    this.tvBindFail = tvBindFail;
    this.tvBindFailPhone = tvBindFailPhone;
    this.tvBindFailPhone22 = tvBindFailPhone22;
    this.tvChange = tvChange;
    this.tvChangeLogin = tvChangeLogin;
    this.tvNotChange = tvNotChange;
    this.viewCurrentBind = viewCurrentBind;
    this.viewCurrentLogin = viewCurrentLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent-derived layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent is passed only so the root's layout attributes
    // resolve against it, and attaching is done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_phone_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so getRoot on the result returns the same view that was added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneFailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one is
      // reported, ll_title before login_back and so on.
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

      id = R.id.tv_bind_fail;
      TextView tvBindFail = ViewBindings.findChildViewById(rootView, id);
      if (tvBindFail == null) {
        break missingId;
      }

      id = R.id.tv_bind_fail_phone;
      TextView tvBindFailPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindFailPhone == null) {
        break missingId;
      }

      id = R.id.tv_bind_fail_phone22;
      TextView tvBindFailPhone22 = ViewBindings.findChildViewById(rootView, id);
      if (tvBindFailPhone22 == null) {
        break missingId;
      }

      id = R.id.tv_change;
      RTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_change_login;
      TextView tvChangeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLogin == null) {
        break missingId;
      }

      id = R.id.tv_not_change;
      RTextView tvNotChange = ViewBindings.findChildViewById(rootView, id);
      if (tvNotChange == null) {
        break missingId;
      }

      id = R.id.view_current_bind;
      // Found as a plain View because the nested binding's bind does its own typed lookups inside
      // this view.
      View viewCurrentBind = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentBind == null) {
        break missingId;
      }
      LoginBingFailItemBinding binding_viewCurrentBind = LoginBingFailItemBinding.bind(viewCurrentBind);

      id = R.id.view_current_login;
      View viewCurrentLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentLogin == null) {
        break missingId;
      }
      LoginBingFailItemBinding binding_viewCurrentLogin = LoginBingFailItemBinding.bind(viewCurrentLogin);

      // rootView must itself be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException even after every lookup succeeded.
      return new ActivityBindPhoneFailBinding((ConstraintLayout) rootView, llTitle, loginBack,
          tvBindFail, tvBindFailPhone, tvBindFailPhone22, tvChange, tvChangeLogin, tvNotChange,
          binding_viewCurrentBind, binding_viewCurrentLogin);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_change produces a
    // message ending in id/tv_change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
