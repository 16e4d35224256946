/*
 * Binds fragment_my_user_info, which exposes no child views, only its ConstraintLayout root, so
 * bind performs no lookups and can fail only on a null or wrongly typed root.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldafen.ssm.module.my.R;

public final class FragmentMyUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMyUserInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyUserInfoBinding bind(@NonNull View rootView) {
    // The null check runs despite the annotation, so a null root fails at once with an exception
    // whose message is "rootView", before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new FragmentMyUserInfoBinding((ConstraintLayout) rootView);
  }
}
