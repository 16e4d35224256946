/*
 * Binds the crowdfunding_edit_activity layout, whose root is a LinearLayoutCompat holding a
 * FrameLayout with id fragment and a TitleBar. Inflating goes through bind, which checks both
 * children. If either is absent, bind throws with the missing id's resource name.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.share.R;

public final class CrowdfundingEditActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up by the id fragment; the binding holds only this container view, not anything later
   * placed in it.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TitleBar titleBar;

  private CrowdfundingEditActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout fragment, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CrowdfundingEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrowdfundingEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root. With attachToParent true it
    // is added to parent afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.crowdfunding_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrowdfundingEditActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // fragment is checked before title_bar, so if both are missing the message names fragment.
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat fails with ClassCastException if bind is handed a root of
      // another type.
      return new CrowdfundingEditActivityBinding((LinearLayoutCompat) rootView, fragment, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
