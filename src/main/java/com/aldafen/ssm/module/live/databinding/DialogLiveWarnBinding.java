/*
 * Binds the dialog_live_warn layout: an icon, title, description and acknowledge button, all held
 * in final fields. inflate passes the new root to bind. bind looks up the four children in order
 * and throws, naming the first missing id, if any is absent. The root must be a ConstraintLayout.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

/**
 * Binding for dialog_live_warn: warning icon, title, description and the acknowledge button.
 */
public final class DialogLiveWarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgWarn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvTitle;

  private DialogLiveWarnBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgWarn, @NonNull TextView tvDesc, @NonNull TextView tvKnow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgWarn = imgWarn;
    this.tvDesc = tvDesc;
    this.tvKnow = tvKnow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, and the addView below does the attaching. This way the returned
    // binding wraps the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.dialog_live_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveWarnBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error path can report which view was missing.
    int id;
    missingId: {
      id = R.id.img_warn;
      // findChildViewById searches below rootView for the id. It returns null when the id is
      // absent, and that null triggers the break.
      ImageView imgWarn = ViewBindings.findChildViewById(rootView, id);
      if (imgWarn == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view, so no field of the binding is ever null.
      return new DialogLiveWarnBinding((ConstraintLayout) rootView, imgWarn, tvDesc, tvKnow, tvTitle);
    }
    // Runs only after a break. The resource name of the failing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
