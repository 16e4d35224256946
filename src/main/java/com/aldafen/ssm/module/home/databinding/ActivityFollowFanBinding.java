/*
 * Holds typed references to the views of the activity_follow_fan layout, so callers avoid repeated
 * id lookups. Both inflate overloads build the view tree and hand it to bind. bind finds each of
 * the nine required children by id and passes them, with the root, to the private constructor. A
 * binding therefore only exists when every child was found; otherwise bind throws before any
 * object is made.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.common.ui.CommonImageTabLayout;
import com.aldafen.ssm.common.ui.widget.HomeViewPager;
import com.aldafen.ssm.module.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityFollowFanBinding implements ViewBinding {
  /**
   * The layout's root view, exposed only through getRoot; it is not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final MagicIndicator magicLayout;

  @NonNull
  public final CommonImageTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCustomConfirm;

  @NonNull
  public final HomeViewPager viewPager;

  private ActivityFollowFanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etSearch, @NonNull ImageView imgSearch,
      @NonNull ImageView ivClean, @NonNull MagicIndicator magicLayout,
      @NonNull CommonImageTabLayout tabLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvCustomConfirm, @NonNull HomeViewPager viewPager) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.imgSearch = imgSearch;
    this.ivClean = ivClean;
    this.magicLayout = magicLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvCustomConfirm = tvCustomConfirm;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ActivityFollowFanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is always
    // done by the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_follow_fan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowFanBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // A break out of this labelled block skips the return and lands on the throw, with id still
    // holding the lookup that failed. For example, if tv_custom_confirm is absent, the first seven
    // lookups have succeeded, viewPager is never searched, and the message names
    // tv_custom_confirm.
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.magic_layout;
      MagicIndicator magicLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonImageTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_custom_confirm;
      TextView tvCustomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomConfirm == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HomeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not searched, so bind needs a ConstraintLayout root; any other root type
      // fails here with a ClassCastException.
      return new ActivityFollowFanBinding((ConstraintLayout) rootView, clSearch, etSearch,
          imgSearch, ivClean, magicLayout, tabLayout, titleBar, tvCustomConfirm, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
