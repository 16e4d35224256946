/*
 * Binds R.layout.together_circle_img_three, a ConstraintLayout root with three ImageViews img0,
 * img1 and img2. bind looks them up in that order and throws on the first one missing, naming its
 * ID.
 */
package com.aldafen.ssm.module.together.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aldafen.ssm.module.together.R;

public final class TogetherCircleImgThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img0;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  private TogetherCircleImgThreeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img0, @NonNull ImageView img1, @NonNull ImageView img2) {
    this.rootView = rootView;
    this.img0 = img0;
    this.img1 = img1;
    this.img2 = img2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogetherCircleImgThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherCircleImgThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind gets this layout's root; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.together_circle_img_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherCircleImgThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If img1 is missing, img0 has already been found, id is left at img1, and img2 is never
      // searched.
      id = R.id.img0;
      ImageView img0 = ViewBindings.findChildViewById(rootView, id);
      if (img0 == null) {
        break missingId;
      }

      // Each ID is stored before its lookup so the error path can name it.
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new TogetherCircleImgThreeBinding((ConstraintLayout) rootView, img0, img1, img2);
    }
    // id names the first of img0, img1 and img2 that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
