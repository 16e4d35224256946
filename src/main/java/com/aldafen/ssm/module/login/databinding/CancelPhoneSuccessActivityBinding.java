/*
 * Wraps an inflated cancel_phone_success_activity layout and holds typed references to its
 * TitleBar and finish TextView under a LinearLayout root. inflate builds the view tree and passes
 * it to bind, and bind can also wrap a tree inflated elsewhere.
 */
package com.aldafen.ssm.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.login.R;

public final class CancelPhoneSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvFinish;

  private CancelPhoneSuccessActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titlebar, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.titlebar = titlebar;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelPhoneSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelPhoneSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout attributes resolve against it, and the inflater
    // never attaches the view. The manual addView below attaches it when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.cancel_phone_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelPhoneSuccessActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // naming the first missing view. For example, if titlebar is found but tv_finish is not, id
    // ends as R.id.tv_finish.
    missingId: {
      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new CancelPhoneSuccessActivityBinding((LinearLayout) rootView, titlebar, tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
