/*
 * Gives typed access to the together_fragment layout: its root plus three required children, a
 * banner, a magic indicator and a view pager. Both inflate overloads build the view tree and pass
 * it to bind. bind finds each child once and returns a holder whose fields never change. bind can
 * also wrap a tree that was inflated elsewhere.
 */
package com.aldafen.ssm.module.together.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.common.ui.widget.HomeViewPager;
import com.aldafen.ssm.module.together.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TogetherFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MagicIndicator magicLayout;

  @NonNull
  public final HomeViewPager viewPager;

  private TogetherFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull MagicIndicator magicLayout, @NonNull HomeViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.magicLayout = magicLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogetherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated view itself, which bind
    // needs, rather than the parent. The root is then added by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.together_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id on the ID that failed, e.g. banner found but magic_layout absent gives id
    // = R.id.magic_layout, which the message then names.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.magic_layout;
      MagicIndicator magicLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HomeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TogetherFragmentBinding((ConstraintLayout) rootView, banner, magicLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
