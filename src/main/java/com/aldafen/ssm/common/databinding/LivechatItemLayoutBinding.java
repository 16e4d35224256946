/*
 * Binds livechat_item_layout, whose root is a single AppCompatTextView with no children; the root
 * is exposed both through getRoot and as livechatMsgContent. The inflate overloads end in bind,
 * which does no ID lookups and so cannot fail on a missing child.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.aldafen.ssm.common.R;

public final class LivechatItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView livechatMsgContent;

  private LivechatItemLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView livechatMsgContent) {
    this.rootView = rootView;
    this.livechatMsgContent = livechatMsgContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LivechatItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivechatItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.livechat_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivechatItemLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the one input rejected by name; it is caught
    // before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The message text view is the root itself; the cast throws ClassCastException if the root is
    // any other view type.
    AppCompatTextView livechatMsgContent = (AppCompatTextView) rootView;

    return new LivechatItemLayoutBinding((AppCompatTextView) rootView, livechatMsgContent);
  }
}
