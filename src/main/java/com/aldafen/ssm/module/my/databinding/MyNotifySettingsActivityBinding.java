/*
 * Binds the notification-settings layout, whose root is a LinearLayout, to three typed fields: a
 * list row, a title bar and a material switch. Both inflate overloads pass the inflated root to
 * bind. bind checks the three ids in field order and throws, naming the first one that is absent.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.my.R;

public final class MyNotifySettingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout myBlackList;

  @NonNull
  public final TitleBar mySettingTitleBar;

  @NonNull
  public final MaterialSwitch ugscEditorCreateInvitationSw;

  private MyNotifySettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myBlackList, @NonNull TitleBar mySettingTitleBar,
      @NonNull MaterialSwitch ugscEditorCreateInvitationSw) {
    this.rootView = rootView;
    this.myBlackList = myBlackList;
    this.mySettingTitleBar = mySettingTitleBar;
    this.ugscEditorCreateInvitationSw = ugscEditorCreateInvitationSw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNotifySettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root unattached, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNotifySettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching it happens manually
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_notify_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNotifySettingsActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the failing view. If the switch
    // is missing, for example, the list row and title bar were found, and the message names
    // ugsc_editor_create_invitation_sw.
    missingId: {
      id = R.id.my_black_list;
      LinearLayout myBlackList = ViewBindings.findChildViewById(rootView, id);
      if (myBlackList == null) {
        break missingId;
      }

      id = R.id.my_setting_titleBar;
      TitleBar mySettingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mySettingTitleBar == null) {
        break missingId;
      }

      id = R.id.ugsc_editor_create_invitation_sw;
      MaterialSwitch ugscEditorCreateInvitationSw = ViewBindings.findChildViewById(rootView, id);
      if (ugscEditorCreateInvitationSw == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws a
      // ClassCastException rather than the missing-view exception.
      return new MyNotifySettingsActivityBinding((LinearLayout) rootView, myBlackList,
          mySettingTitleBar, ugscEditorCreateInvitationSw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
