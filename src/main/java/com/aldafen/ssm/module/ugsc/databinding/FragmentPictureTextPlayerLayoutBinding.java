/*
 * Binds the fragment_picture_text_player_layout view tree, rooted at a ConstraintLayout, and wraps
 * two of its children in their own binding classes instead of exposing raw views. bind finds each
 * child by ID, passes the two included views to DialogDeleteEditLayoutBinding.bind and
 * ListNoDataViewBinding.bind, and reuses the root as frRoot.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldafen.ssm.common.databinding.DialogDeleteEditLayoutBinding;
import com.aldafen.ssm.common.databinding.ListNoDataViewBinding;
import com.aldafen.ssm.module.ugsc.R;

public final class FragmentPictureTextPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogDeleteEditLayoutBinding deleteEditLayout;

  @NonNull
  public final ListNoDataViewBinding emptyView;

  /**
   * Refers to the same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout frRoot;

  @NonNull
  public final LottieAnimationView lottieLoading;

  private FragmentPictureTextPlayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogDeleteEditLayoutBinding deleteEditLayout,
      @NonNull ListNoDataViewBinding emptyView, @NonNull ConstraintLayout frRoot,
      @NonNull LottieAnimationView lottieLoading) {
    this.rootView = rootView;
    this.deleteEditLayout = deleteEditLayout;
    this.emptyView = emptyView;
    this.frRoot = frRoot;
    this.lottieLoading = lottieLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureTextPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureTextPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_picture_text_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureTextPlayerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.deleteEditLayout;
      // Found as a plain View because only its nested binding, not the view itself, is stored.
      View deleteEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteEditLayout == null) {
        break missingId;
      }
      // The include is bound right after its null check, so the nested binding always gets a
      // non-null view.
      DialogDeleteEditLayoutBinding binddeleteEditLayout = DialogDeleteEditLayoutBinding.bind(deleteEditLayout);

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      ListNoDataViewBinding bindemptyView = ListNoDataViewBinding.bind(emptyView);

      // frRoot is the root itself, so there is no lookup and nothing to report missing;
      // findChildViewById only searches below the root.
      ConstraintLayout frRoot = (ConstraintLayout) rootView;

      // Checked last, so a missing lottie_loading is reported only after both included layouts
      // have been found and bound.
      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      return new FragmentPictureTextPlayerLayoutBinding((ConstraintLayout) rootView,
          binddeleteEditLayout, bindemptyView, frRoot, lottieLoading);
    }
    // id still holds the ID whose lookup failed, for example R.id.empty_view if only that child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
