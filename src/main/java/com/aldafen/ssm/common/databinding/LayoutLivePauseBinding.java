/*
 * Binds the live-pause layout, exposing its root LinearLayout as layoutLivePause and its single
 * text view. inflate builds the tree and hands it to bind. bind throws NullPointerException with
 * the id's resource name if the text view is absent.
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

public final class LayoutLivePauseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout layoutLivePause;

  @NonNull
  public final TextView tvLivePause;

  private LayoutLivePauseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLivePause, @NonNull TextView tvLivePause) {
    this.rootView = rootView;
    this.layoutLivePause = layoutLivePause;
    this.tvLivePause = tvLivePause;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the new LinearLayout itself, which the cast in bind
    // relies on.
    View root = inflater.inflate(R.layout.layout_live_pause, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePauseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when tv_live_pause is also missing.
      LinearLayout layoutLivePause = (LinearLayout) rootView;

      // tv_live_pause is the only id checked, so it is the only name the error message can carry.
      id = R.id.tv_live_pause;
      TextView tvLivePause = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePause == null) {
        break missingId;
      }

      return new LayoutLivePauseBinding((LinearLayout) rootView, layoutLivePause, tvLivePause);
    }
    // Reached only through the break above, with id still set to R.id.tv_live_pause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
