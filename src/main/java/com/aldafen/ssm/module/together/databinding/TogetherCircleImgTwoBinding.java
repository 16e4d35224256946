/*
 * Binds R.layout.together_circle_img_two, whose ConstraintLayout root must contain a GridView with
 * ID gv. bind either returns the binding or throws a NullPointerException naming gv.
 */
package com.aldafen.ssm.module.together.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aldafen.ssm.module.together.R;

public final class TogetherCircleImgTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView gv;

  private TogetherCircleImgTwoBinding(@NonNull ConstraintLayout rootView, @NonNull GridView gv) {
    this.rootView = rootView;
    this.gv = gv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogetherCircleImgTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherCircleImgTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own root; attaching later with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.together_circle_img_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherCircleImgTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv;
      // The search runs below the root; null leaves the block with id set to gv.
      GridView gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException.
      return new TogetherCircleImgTwoBinding((ConstraintLayout) rootView, gv);
    }
    // Always names gv, the single required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
