/*
 * Binds the view_alert_loading layout, exposing its LinearLayout root a second time as
 * dialogLoadingBg alongside the tipTextView child. Both inflate overloads end in bind, which needs
 * only tipTextView to be present.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class ViewAlertLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, so changing it changes the root returned by getRoot().
   */
  @NonNull
  public final LinearLayout dialogLoadingBg;

  @NonNull
  public final TextView tipTextView;

  private ViewAlertLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLoadingBg, @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.dialogLoadingBg = dialogLoadingBg;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_alert_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigned before id is ever set, so it cannot take part in the missing-view message. A root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout dialogLoadingBg = (LinearLayout) rootView;

      id = R.id.tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      return new ViewAlertLoadingBinding((LinearLayout) rootView, dialogLoadingBg, tipTextView);
    }
    // Reached only when tipTextView is absent, since that is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
