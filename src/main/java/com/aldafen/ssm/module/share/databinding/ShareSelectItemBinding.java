/*
 * Binds the share_select_item layout, whose root must be a RelativeLayout, without exposing any
 * child views. inflate creates the hierarchy detached, optionally adds it to a parent, and passes
 * the root to bind. bind only checks for null and casts, so getRoot is the only view this binding
 * gives access to.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldafen.ssm.module.share.R;

public final class ShareSelectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ShareSelectItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's root; attaching, if asked, needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.share_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSelectItemBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so a null root is the only failure reported by name,
    // using the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RelativeLayout.
    return new ShareSelectItemBinding((RelativeLayout) rootView);
  }
}
