/*
 * Binds the more-settings layout, my_profile_more_activity, to eleven final view fields over a
 * LinearLayout root. These are a TitleBar, a MaterialSwitch for sound, two LinearLayout rows, and
 * seven AppCompatTextView entries for customer, theme, setting, address, feedback, logout and
 * teen. inflate builds the tree and always passes it to bind. bind resolves the eleven ids in
 * field order and creates the binding only when every one is found. Otherwise it raises
 * NullPointerException naming the first missing id. Callers attach listeners or read state through
 * the public fields, and show the tree through getRoot.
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

import com.google.android.material.materialswitch.MaterialSwitch;
import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.my.R;

/**
 * 更多设置
 */
public final class MyProfileMoreActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemCustomer;

  @NonNull
  public final LinearLayout itemTeen;

  @NonNull
  public final AppCompatTextView itemTheme;

  @NonNull
  public final LinearLayout llAboutSound;

  @NonNull
  public final AppCompatTextView rvSetting;

  /**
   * Held as MaterialSwitch, so the sound_switch view in the layout must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialSwitch soundSwitch;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvTeen;

  /**
   * Private, so every instance carries eleven views that bind has already found non-null.
   */
  private MyProfileMoreActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemCustomer, @NonNull LinearLayout itemTeen,
      @NonNull AppCompatTextView itemTheme, @NonNull LinearLayout llAboutSound,
      @NonNull AppCompatTextView rvSetting, @NonNull MaterialSwitch soundSwitch,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvFeedback, @NonNull AppCompatTextView tvLogout,
      @NonNull AppCompatTextView tvTeen) {
    this.rootView = rootView;
    this.itemCustomer = itemCustomer;
    this.itemTeen = itemTeen;
    this.itemTheme = itemTheme;
    this.llAboutSound = llAboutSound;
    this.rvSetting = rvSetting;
    this.soundSwitch = soundSwitch;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvFeedback = tvFeedback;
    this.tvLogout = tvLogout;
    this.tvTeen = tvTeen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast, typically passed to setContentView.
    return rootView;
  }

  @NonNull
  public static MyProfileMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfileMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attachment is left to the next step, so bind receives
    // the inflated LinearLayout itself.
    View root = inflater.inflate(R.layout.my_profile_more_activity, parent, false);
    // With true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfileMoreActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The first of eleven checks. With itemCustomer and itemTeen present but itemTheme absent,
      // the block breaks on the third check with id set to R.id.itemTheme.
      id = R.id.itemCustomer;
      AppCompatTextView itemCustomer = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomer == null) {
        break missingId;
      }

      id = R.id.itemTeen;
      LinearLayout itemTeen = ViewBindings.findChildViewById(rootView, id);
      if (itemTeen == null) {
        break missingId;
      }

      id = R.id.itemTheme;
      AppCompatTextView itemTheme = ViewBindings.findChildViewById(rootView, id);
      if (itemTheme == null) {
        break missingId;
      }

      // Id names here mix camelCase and snake_case. Each R.id constant follows its XML id letter
      // for letter, so renaming an id in the layout also means changing the constant used here.
      id = R.id.ll_about_sound;
      LinearLayout llAboutSound = ViewBindings.findChildViewById(rootView, id);
      if (llAboutSound == null) {
        break missingId;
      }

      id = R.id.rv_setting;
      AppCompatTextView rvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvSetting == null) {
        break missingId;
      }

      id = R.id.sound_switch;
      MaterialSwitch soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      // The same R.id.titleBar constant as in the quick action binding. It is found here only
      // within this layout's tree.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvTeen;
      AppCompatTextView tvTeen = ViewBindings.findChildViewById(rootView, id);
      if (tvTeen == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass. The LinearLayout cast then throws
      // ClassCastException if the root has another type.
      return new MyProfileMoreActivityBinding((LinearLayout) rootView, itemCustomer, itemTeen,
          itemTheme, llAboutSound, rvSetting, soundSwitch, titleBar, tvAddress, tvFeedback, tvLogout,
          tvTeen);
    }
    // The message uses the full resource name of the id that stopped the chain, for example
    // package:id/tv_logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
