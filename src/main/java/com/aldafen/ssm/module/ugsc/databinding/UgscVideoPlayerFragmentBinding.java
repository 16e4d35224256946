/*
 * Gives typed access to four children of the video player fragment layout: a frame, a back icon, a
 * tab row and a title. inflate builds the layout and passes its root to bind. bind finds fr_root,
 * iv_back, ll_tab and tv_title in that order and throws a NullPointerException naming the first
 * one absent. Here frRoot is a FrameLayout child found by id, a separate view from the
 * ConstraintLayout root.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.ugsc.R;

public final class UgscVideoPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvTitle;

  private UgscVideoPlayerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frRoot, @NonNull ImageView ivBack, @NonNull LinearLayout llTab,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frRoot = frRoot;
    this.ivBack = ivBack;
    this.llTab = llTab;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgscVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgscVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only when attachToParent is true, and it throws a NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.ugsc_video_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgscVideoPlayerFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if fr_root is found but iv_back is not, the break leaves id at R.id.iv_back, and
    // ll_tab and tv_title are never searched.
    missingId: {
      id = R.id.fr_root;
      FrameLayout frRoot = ViewBindings.findChildViewById(rootView, id);
      if (frRoot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException if the layout's top element has
      // another type.
      return new UgscVideoPlayerFragmentBinding((ConstraintLayout) rootView, frRoot, ivBack, llTab,
          tvTitle);
    }
    // Only a break reaches this line; getResourceName turns the id into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
