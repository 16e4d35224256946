/*
 * Binds a RelativeLayout-rooted view holding an AppCompatImageView and an AppCompatTextView.
 * inflate delegates to bind, which looks up those two children by id and throws if either is
 * missing. The third field is filled from the root itself rather than from a lookup.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

public final class LiveHostLevelViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * Same object as the root: bind stores the root view here, so this field and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout liveLevelText;

  @NonNull
  public final AppCompatTextView tvHostLv;

  private LiveHostLevelViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull RelativeLayout liveLevelText,
      @NonNull AppCompatTextView tvHostLv) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.liveLevelText = liveLevelText;
    this.tvHostLv = tvHostLv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveHostLevelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveHostLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_host_level_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveHostLevelViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only iv_bg and tv_host_lv can fail; whichever is looked up first and found absent is named
      // in the thrown message.
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it needs no null check and can never
      // be the view reported as missing.
      RelativeLayout liveLevelText = (RelativeLayout) rootView;

      id = R.id.tv_host_lv;
      AppCompatTextView tvHostLv = ViewBindings.findChildViewById(rootView, id);
      if (tvHostLv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the casts here and above throw ClassCastException.
      return new LiveHostLevelViewBinding((RelativeLayout) rootView, ivBg, liveLevelText,
          tvHostLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
