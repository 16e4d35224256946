/*
 * View binding for the teen-mode password layout. inflate builds the view tree, and bind finds the
 * CaptchaEditText, the title bar and the two text views by id under a LinearLayout root. They are
 * held in final fields. A view absent from the layout makes bind throw NullPointerException naming
 * its id.
 */
package com.aldafen.ssm.common.databinding;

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
import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.CaptchaEditText;

public final class ActivitySetTeenPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CaptchaEditText etPassword;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final AppCompatTextView tvTeen;

  private ActivitySetTeenPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CaptchaEditText etPassword, @NonNull TitleBar titlebar,
      @NonNull TextView tvPassword, @NonNull AppCompatTextView tvTeen) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.titlebar = titlebar;
    this.tvPassword = tvPassword;
    this.tvTeen = tvTeen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetTeenPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetTeenPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the root is added to parent afterwards only if attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_set_teen_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetTeenPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so breaking out of the block leaves id on the view that
    // was not found.
    missingId: {
      id = R.id.et_password;
      CaptchaEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_teen;
      AppCompatTextView tvTeen = ViewBindings.findChildViewById(rootView, id);
      if (tvTeen == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new ActivitySetTeenPasswordBinding((LinearLayout) rootView, etPassword, titlebar,
          tvPassword, tvTeen);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
