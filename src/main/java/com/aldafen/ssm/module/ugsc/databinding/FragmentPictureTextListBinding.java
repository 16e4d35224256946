/*
 * Binds the fragment_picture_text_list layout, rooted at a FrameLayout, to four child views: a
 * TextView, a LottieAnimationView, a SmartRefreshLayout and a PictureTextListView. Both inflate
 * overloads go through bind, which fails fast with the name of the first missing ID rather than
 * returning a partly filled object.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.ugsc.R;
import com.aldafen.ssm.module.ugsc.view.PictureTextListView;

public final class FragmentPictureTextListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final PictureTextListView rv;

  /**
   * Private; bind is its only caller.
   */
  private FragmentPictureTextListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyView, @NonNull LottieAnimationView loadingView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull PictureTextListView rv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureTextListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, because the check that follows adds it
    // to parent explicitly.
    View root = inflater.inflate(R.layout.fragment_picture_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureTextListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run emptyView, loadingView, refreshLayout, rv; if, say, loadingView is absent, the
    // break leaves id at R.id.loadingView, and refreshLayout and rv are not searched.
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      // The lookup is generic, so a view of another class under R.id.rv makes this assignment
      // throw ClassCastException.
      PictureTextListView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentPictureTextListBinding((FrameLayout) rootView, emptyView, loadingView,
          refreshLayout, rv);
    }
    // Resolves the failed ID to its resource name and reports it in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
