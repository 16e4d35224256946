/*
 * Wraps one inflated instance of the my_settings_activity layout with typed references to thirteen
 * views. These are an RLinearLayout, a LinearLayout, a TitleBar, one TextView, eight
 * AppCompatTextView entries and a plain View. inflate builds the view tree from the layout
 * resource and passes its root to bind, which can also be used alone on an already inflated root.
 * bind checks each id in one fixed sequence and throws on the first one absent. It builds the
 * object only once all thirteen are found, so the public fields of any instance it returns are
 * non-null.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ruffian.library.widget.RLinearLayout;
import com.aldafen.ssm.module.my.R;

public final class MySettingsActivityBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout there, and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RLinearLayout llEnv;

  @NonNull
  public final LinearLayout llSettingClearCache;

  @NonNull
  public final TitleBar mySettingTitleBar;

  @NonNull
  public final TextView tvCurrentEnv;

  @NonNull
  public final AppCompatTextView tvSettingAboutUs;

  @NonNull
  public final AppCompatTextView tvSettingAccountSecurity;

  @NonNull
  public final AppCompatTextView tvSettingAgreement;

  @NonNull
  public final AppCompatTextView tvSettingBlacklist;

  @NonNull
  public final AppCompatTextView tvSettingCacheSize;

  @NonNull
  public final AppCompatTextView tvSettingNotify;

  @NonNull
  public final AppCompatTextView tvSettingPrivacySetting;

  @NonNull
  public final AppCompatTextView tvSettingRefund;

  /**
   * Declared as plain View, so any view type is accepted at view_setting_refund_divider. The other
   * fields need the found view to be assignable to their declared class, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final View viewSettingRefundDivider;

  private MySettingsActivityBinding(@NonNull LinearLayout rootView, @NonNull RLinearLayout llEnv,
      @NonNull LinearLayout llSettingClearCache, @NonNull TitleBar mySettingTitleBar,
      @NonNull TextView tvCurrentEnv, @NonNull AppCompatTextView tvSettingAboutUs,
      @NonNull AppCompatTextView tvSettingAccountSecurity,
      @NonNull AppCompatTextView tvSettingAgreement, @NonNull AppCompatTextView tvSettingBlacklist,
      @NonNull AppCompatTextView tvSettingCacheSize, @NonNull AppCompatTextView tvSettingNotify,
      @NonNull AppCompatTextView tvSettingPrivacySetting,
      @NonNull AppCompatTextView tvSettingRefund, @NonNull View viewSettingRefundDivider) {
    this.rootView = rootView;
    this.llEnv = llEnv;
    this.llSettingClearCache = llSettingClearCache;
    this.mySettingTitleBar = mySettingTitleBar;
    this.tvCurrentEnv = tvCurrentEnv;
    this.tvSettingAboutUs = tvSettingAboutUs;
    this.tvSettingAccountSecurity = tvSettingAccountSecurity;
    this.tvSettingAgreement = tvSettingAgreement;
    this.tvSettingBlacklist = tvSettingBlacklist;
    this.tvSettingCacheSize = tvSettingCacheSize;
    this.tvSettingNotify = tvSettingNotify;
    this.tvSettingPrivacySetting = tvSettingPrivacySetting;
    this.tvSettingRefund = tvSettingRefund;
    this.viewSettingRefundDivider = viewSettingRefundDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind casts and
    // stores. Attaching, when requested, is done by addView on the next line and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.my_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySettingsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Any break lands on the throw after this block with id set to the last id tried; only the
    // return at the end of the block exits with a result.
    missingId: {
      id = R.id.ll_env;
      RLinearLayout llEnv = ViewBindings.findChildViewById(rootView, id);
      if (llEnv == null) {
        break missingId;
      }

      id = R.id.ll_setting_clear_cache;
      LinearLayout llSettingClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llSettingClearCache == null) {
        break missingId;
      }

      id = R.id.my_setting_titleBar;
      TitleBar mySettingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mySettingTitleBar == null) {
        break missingId;
      }

      // Declared as TextView, so an AppCompatTextView at this id is accepted as well, since it
      // extends TextView.
      id = R.id.tv_current_env;
      TextView tvCurrentEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentEnv == null) {
        break missingId;
      }

      id = R.id.tv_setting_about_us;
      AppCompatTextView tvSettingAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_setting_account_security;
      AppCompatTextView tvSettingAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingAccountSecurity == null) {
        break missingId;
      }

      id = R.id.tv_setting_agreement;
      AppCompatTextView tvSettingAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingAgreement == null) {
        break missingId;
      }

      id = R.id.tv_setting_blacklist;
      AppCompatTextView tvSettingBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_setting_cache_size;
      AppCompatTextView tvSettingCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_setting_notify;
      AppCompatTextView tvSettingNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNotify == null) {
        break missingId;
      }

      id = R.id.tv_setting_privacy_setting;
      AppCompatTextView tvSettingPrivacySetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPrivacySetting == null) {
        break missingId;
      }

      // The refund row and its divider are both required. A layout that drops either one makes
      // bind throw rather than leave a field null.
      id = R.id.tv_setting_refund;
      AppCompatTextView tvSettingRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingRefund == null) {
        break missingId;
      }

      id = R.id.view_setting_refund_divider;
      View viewSettingRefundDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingRefundDivider == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share the type
      // AppCompatTextView, so swapping two of them still compiles but binds the fields to the
      // wrong views.
      return new MySettingsActivityBinding((LinearLayout) rootView, llEnv, llSettingClearCache,
          mySettingTitleBar, tvCurrentEnv, tvSettingAboutUs, tvSettingAccountSecurity,
          tvSettingAgreement, tvSettingBlacklist, tvSettingCacheSize, tvSettingNotify,
          tvSettingPrivacySetting, tvSettingRefund, viewSettingRefundDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
