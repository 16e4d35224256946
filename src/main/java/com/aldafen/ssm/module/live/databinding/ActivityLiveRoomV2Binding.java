/*
 * Maps the second live room layout to typed fields. inflate builds the tree, and bind looks up the
 * background FrameLayout and the fragment container below a RelativeLayout root. bind then builds
 * the holder, or throws an error that names the first view it could not find.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

public final class ActivityLiveRoomV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentBg;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Refers to the root RelativeLayout itself, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout llTop;

  private ActivityLiveRoomV2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentBg, @NonNull FragmentContainerView fragmentContainer,
      @NonNull RelativeLayout llTop) {
    this.rootView = rootView;
    this.fragmentBg = fragmentBg;
    this.fragmentContainer = fragmentContainer;
    this.llTop = llTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, so a null parent works unless attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_live_room_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_bg;
      FrameLayout fragmentBg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBg == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // This cast runs after both lookups. A root that is not a RelativeLayout but has both
      // children fails here with ClassCastException rather than the missing-view error.
      RelativeLayout llTop = (RelativeLayout) rootView;

      return new ActivityLiveRoomV2Binding((RelativeLayout) rootView, fragmentBg, fragmentContainer,
          llTop);
    }
    // id still holds the lookup that came back null. For example, it is R.id.fragment_container
    // when only the background was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
