/*
 * Wraps the best-friends list layout so callers reach its views as typed fields instead of looking
 * them up by id. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves each required child in a fixed order and stops at the first one absent, reporting it by
 * resource name. The empty-state area is an included layout, so bind wraps it in its own
 * ListNoDataViewBinding. frRoot is not a separate child but the same ConstraintLayout object as
 * the root.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldafen.ssm.common.databinding.ListNoDataViewBinding;
import com.aldafen.ssm.module.ugsc.R;

public final class UgscFragmentBestFriendsListBinding implements ViewBinding {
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
  public final AppCompatTextView tvFriendRecommendEntry;

  private UgscFragmentBestFriendsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListNoDataViewBinding emptyView, @NonNull FrameLayout flContainer,
      @NonNull ConstraintLayout frRoot, @NonNull LottieAnimationView lottieLoading,
      @NonNull AppCompatTextView tvFriendRecommendEntry) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.flContainer = flContainer;
    this.frRoot = frRoot;
    this.lottieLoading = lottieLoading;
    this.tvFriendRecommendEntry = tvFriendRecommendEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgscFragmentBestFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build the root's layout params from;
    // callers then place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgscFragmentBestFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the attach itself is left to addView below. If
    // attachToParent is true but parent is null, that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.ugsc_fragment_best_friends_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgscFragmentBestFriendsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if empty_view is found but flContainer is not, id holds R.id.flContainer at the
    // break, so the exception message names flContainer.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside the empty-state layout fails in
      // ListNoDataViewBinding.bind before the lookups below run.
      ListNoDataViewBinding binding_emptyView = ListNoDataViewBinding.bind(emptyView);

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // There is no lookup here, so this cast throws a ClassCastException if the layout's top
      // element is not a ConstraintLayout.
      ConstraintLayout frRoot = (ConstraintLayout) rootView;

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.tvFriendRecommendEntry;
      AppCompatTextView tvFriendRecommendEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendRecommendEntry == null) {
        break missingId;
      }

      return new UgscFragmentBestFriendsListBinding((ConstraintLayout) rootView, binding_emptyView,
          flContainer, frRoot, lottieLoading, tvFriendRecommendEntry);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
