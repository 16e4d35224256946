/*
 * Binds the my_privacy_setting_activity layout. Its LinearLayout root holds a MaterialSwitch, an
 * AppCompatTextView and a TitleBar. inflate builds the tree and hands it to bind, which looks up
 * ivSwitch, my_black_list and my_setting_titleBar in that order. bind returns a binding only when
 * all three are present and otherwise throws NullPointerException with the missing id's name. The
 * public fields are final, so a binding always refers to the views of the one tree it was made
 * from.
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

public final class MyPrivacySettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialSwitch ivSwitch;

  @NonNull
  public final AppCompatTextView myBlackList;

  @NonNull
  public final TitleBar mySettingTitleBar;

  /**
   * Private. Arguments arrive from bind only after each has passed its null check.
   */
  private MyPrivacySettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialSwitch ivSwitch, @NonNull AppCompatTextView myBlackList,
      @NonNull TitleBar mySettingTitleBar) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.myBlackList = myBlackList;
    this.mySettingTitleBar = mySettingTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPrivacySettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPrivacySettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting layout params. The false flag keeps the
    // return value as the LinearLayout root, not the parent.
    View root = inflater.inflate(R.layout.my_privacy_setting_activity, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPrivacySettingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each constant must match the layout's id spelling exactly, camelCase or snake_case, as
      // both kinds occur here.
      id = R.id.ivSwitch;
      MaterialSwitch ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.my_black_list;
      AppCompatTextView myBlackList = ViewBindings.findChildViewById(rootView, id);
      if (myBlackList == null) {
        break missingId;
      }

      id = R.id.my_setting_titleBar;
      TitleBar mySettingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mySettingTitleBar == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for any other root type. The cast is
      // checked only after all three lookups.
      return new MyPrivacySettingActivityBinding((LinearLayout) rootView, ivSwitch, myBlackList,
          mySettingTitleBar);
    }
    // id holds the id whose lookup returned null, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
