/*
 * Wraps the video player screen layout in typed fields: an included empty-state view, a container
 * frame, a loading animation, a top shadow and a theme-guide label. inflate builds the tree and
 * passes its root to bind, which resolves each required child in field order. bind throws a
 * NullPointerException naming the first one missing. The empty-state include gets its own
 * ListNoDataViewBinding, and frRoot is the root ConstraintLayout itself rather than a child.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.databinding.ListNoDataViewBinding;
import com.aldafen.ssm.module.ugsc.R;

public final class UgscVideoPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListNoDataViewBinding emptyView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ConstraintLayout frRoot;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final View topShadow;

  @NonNull
  public final RTextView tvThemeGuide;

  private UgscVideoPlayerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListNoDataViewBinding emptyView, @NonNull FrameLayout flContainer,
      @NonNull ConstraintLayout frRoot, @NonNull LottieAnimationView lottieLoading,
      @NonNull View topShadow, @NonNull RTextView tvThemeGuide) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.flContainer = flContainer;
    this.frRoot = frRoot;
    this.lottieLoading = lottieLoading;
    this.topShadow = topShadow;
    this.tvThemeGuide = tvThemeGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgscVideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgscVideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params here; addView below attaches the root. A true
    // attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.ugsc_video_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgscVideoPlayerActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if empty_view, flContainer and lottie_loading resolve but topShadow does not, id is
    // R.id.topShadow at the break, and tv_theme_guide is never looked up.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // A view missing inside the include fails here in ListNoDataViewBinding.bind, before the
      // remaining lookups run.
      ListNoDataViewBinding binding_emptyView = ListNoDataViewBinding.bind(emptyView);

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Not a lookup: this cast throws a ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      ConstraintLayout frRoot = (ConstraintLayout) rootView;

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.topShadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.tv_theme_guide;
      RTextView tvThemeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeGuide == null) {
        break missingId;
      }

      return new UgscVideoPlayerActivityBinding((ConstraintLayout) rootView, binding_emptyView,
          flContainer, frRoot, lottieLoading, topShadow, tvThemeGuide);
    }
    // Reached only by a break, with id holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
