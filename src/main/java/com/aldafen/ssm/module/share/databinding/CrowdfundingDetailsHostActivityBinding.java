/*
 * Binds the crowdfunding_details_host_activity layout: a ConstraintLayout root holding a back
 * ImageView, a forward text view and a ViewPager2. Both inflate overloads inflate without
 * attaching and then call bind. bind resolves the three children in order and either returns a
 * binding or throws, naming the first id it could not find.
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

public final class CrowdfundingDetailsHostActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind casts the view it is given to this type and
   * throws ClassCastException if it is anything else.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatTextView tvForward;

  @NonNull
  public final ViewPager2 viewPager;

  private CrowdfundingDetailsHostActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull AppCompatTextView tvForward,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvForward = tvForward;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrowdfundingDetailsHostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrowdfundingDetailsHostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent. Attaching
    // happens afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.crowdfunding_details_host_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrowdfundingDetailsHostActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If ivBack is present but tvForward is absent, id is left at R.id.tvForward and the break
    // skips the constructor, so viewPager is never looked up.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvForward;
      AppCompatTextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CrowdfundingDetailsHostActivityBinding((ConstraintLayout) rootView, ivBack,
          tvForward, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
