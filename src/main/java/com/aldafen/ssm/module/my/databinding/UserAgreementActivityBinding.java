/*
 * Binds the user_agreement_activity layout, whose root is a LinearLayout, to a title bar field and
 * four AppCompatTextView fields. inflate creates the hierarchy and then relies on bind, which
 * resolves the five ids in order and builds the object only if every one is found. Unlike the
 * ConstraintLayout-rooted bindings in the other files, getRoot returns a LinearLayout.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.my.R;

public final class UserAgreementActivityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; a layout with another top element fails
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar mySettingTitleBar;

  @NonNull
  public final AppCompatTextView tvSettingAgreement;

  @NonNull
  public final AppCompatTextView tvSettingPrivacy;

  @NonNull
  public final AppCompatTextView tvSettingThirdParty;

  @NonNull
  public final AppCompatTextView tvSettingUserInfoList;

  /**
   * The four AppCompatTextView parameters share one type, so their order must match bind's final
   * call or fields would hold the wrong views without a compile error.
   */
  private UserAgreementActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar mySettingTitleBar, @NonNull AppCompatTextView tvSettingAgreement,
      @NonNull AppCompatTextView tvSettingPrivacy, @NonNull AppCompatTextView tvSettingThirdParty,
      @NonNull AppCompatTextView tvSettingUserInfoList) {
    this.rootView = rootView;
    this.mySettingTitleBar = mySettingTitleBar;
    this.tvSettingAgreement = tvSettingAgreement;
    this.tvSettingPrivacy = tvSettingPrivacy;
    this.tvSettingThirdParty = tvSettingThirdParty;
    this.tvSettingUserInfoList = tvSettingUserInfoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAgreementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAgreementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the LayoutParams here; the false keeps the returned view the inflated
    // root.
    View root = inflater.inflate(R.layout.user_agreement_activity, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAgreementActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // my_setting_titleBar is also looked up by the wallet binding; each lookup searches only
      // under its own rootView, so each binding gets the title bar of its own layout.
      id = R.id.my_setting_titleBar;
      TitleBar mySettingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mySettingTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_setting_agreement;
      AppCompatTextView tvSettingAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingAgreement == null) {
        break missingId;
      }

      id = R.id.tv_setting_privacy;
      AppCompatTextView tvSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_setting_third_party;
      AppCompatTextView tvSettingThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingThirdParty == null) {
        break missingId;
      }

      id = R.id.tv_setting_user_info_list;
      AppCompatTextView tvSettingUserInfoList = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingUserInfoList == null) {
        break missingId;
      }

      // Reached once all five lookups succeed; if only tv_setting_user_info_list is missing, the
      // four earlier lookups still run before the break.
      return new UserAgreementActivityBinding((LinearLayout) rootView, mySettingTitleBar,
          tvSettingAgreement, tvSettingPrivacy, tvSettingThirdParty, tvSettingUserInfoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
