/*
 * Binds the pen-name layout's views so callers reach them as fields. Each inflate method builds
 * the layout and hands its root to bind, which looks up six child views by id and throws a
 * NullPointerException naming the first one absent. The main field is the root itself, taken by
 * cast, so it is the same object getRoot returns.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.ugsc.R;

public final class PublishPenNameActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id in bind and typed as a plain EditText, so the layout must use that class or a
   * subclass of it.
   */
  @NonNull
  public final EditText etPenName;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLen;

  @NonNull
  public final TextView tvTips;

  /**
   * Private so that instances exist only after bind has checked every view; its argument order
   * must match bind's call, since several TextViews share a type.
   */
  private PublishPenNameActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPenName, @NonNull View line, @NonNull ConstraintLayout main,
      @NonNull TitleBar titleBar, @NonNull TextView tvConfirm, @NonNull TextView tvLen,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etPenName = etPenName;
    this.line = line;
    this.main = main;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvLen = tvLen;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishPenNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishPenNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back; a given parent still
    // supplies layout params, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.publish_pen_name_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishPenNameActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below, with its id kept in "id".
    int id;
    // For example, if tv_len is the only view missing, the lookups before it succeed and the loop
    // breaks with "id" set to tv_len.
    missingId: {
      id = R.id.et_pen_name;
      EditText etPenName = ViewBindings.findChildViewById(rootView, id);
      if (etPenName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the child search does not match the root; a
      // non-ConstraintLayout root throws a ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_len;
      TextView tvLen = ViewBindings.findChildViewById(rootView, id);
      if (tvLen == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new PublishPenNameActivityBinding((ConstraintLayout) rootView, etPenName, line, main,
          titleBar, tvConfirm, tvLen, tvTips);
    }
    // Turns the missing id into its full resource name for the message; only reachable through a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
