/*
 * Binds the my_demand_detail_host_activity layout to three final fields: a forward text view, a
 * back image view and a ViewPager2, all under a ConstraintLayout root. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the three ids in that order and
 * either builds the instance or throws, naming the first id not found.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.aldafen.ssm.module.share.R;

public final class MyDemandDetailHostActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView acTvForward;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which passes the three views it has already found.
   */
  private MyDemandDetailHostActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView acTvForward, @NonNull ImageView ivBack,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.acTvForward = acTvForward;
    this.ivBack = ivBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDemandDetailHostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDemandDetailHostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root. The parent,
    // when given, serves only to build its layout params.
    View root = inflater.inflate(R.layout.my_demand_detail_host_activity, parent, false);
    // A null parent combined with attachToParent true makes this addView call throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDemandDetailHostActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // acTv_forward is checked first; if it and viewPager are both missing, only acTv_forward is
      // reported.
      id = R.id.acTv_forward;
      AppCompatTextView acTvForward = ViewBindings.findChildViewById(rootView, id);
      if (acTvForward == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout fails with ClassCastException if bind is given a root
      // of another type.
      return new MyDemandDetailHostActivityBinding((ConstraintLayout) rootView, acTvForward, ivBack,
          viewPager);
    }
    // id still holds the value set just before the failed lookup, which is what makes the name
    // correct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
