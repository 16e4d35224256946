/*
 * Wraps the dialog_live_start_version_switch_tip layout. Its root LinearLayout is the only view
 * exposed, since bind looks up no child by id. inflate hands the inflated root to bind, which only
 * checks it and casts it.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldafen.ssm.module.live.R;

/**
 * Binding for dialog_live_start_version_switch_tip: the tip bubble shown once next to the version switch.
 */
public final class DialogLiveStartVersionSwitchTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogLiveStartVersionSwitchTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveStartVersionSwitchTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveStartVersionSwitchTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind always receives the layout
    // root itself.
    View root = inflater.inflate(R.layout.dialog_live_start_version_switch_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveStartVersionSwitchTipBinding bind(@NonNull View rootView) {
    // This explicit check turns a null root into a NullPointerException named "rootView". The cast
    // below still needs the root to be a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DialogLiveStartVersionSwitchTipBinding((LinearLayout) rootView);
  }
}
