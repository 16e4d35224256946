/*
 * Holds typed references to the touch_scale_rest_view layout: one required TextView plus its
 * ConstraintLayout root, which is exposed both through getRoot and as viewScaleReset. Both inflate
 * overloads end in bind, which throws a NullPointerException naming tv_scale_reset if that child
 * is absent.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.ugsc.R;

public final class TouchScaleRestViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvScaleReset;

  @NonNull
  public final ConstraintLayout viewScaleReset;

  private TouchScaleRestViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvScaleReset, @NonNull ConstraintLayout viewScaleReset) {
    this.rootView = rootView;
    this.tvScaleReset = tvScaleReset;
    this.viewScaleReset = viewScaleReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TouchScaleRestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TouchScaleRestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand so the returned view is always the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.touch_scale_rest_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TouchScaleRestViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_scale_reset;
      TextView tvScaleReset = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleReset == null) {
        break missingId;
      }

      // The root itself, taken by cast instead of a lookup, so viewScaleReset and getRoot return
      // the same object; a root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      ConstraintLayout viewScaleReset = (ConstraintLayout) rootView;

      return new TouchScaleRestViewBinding((ConstraintLayout) rootView, tvScaleReset,
          viewScaleReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
