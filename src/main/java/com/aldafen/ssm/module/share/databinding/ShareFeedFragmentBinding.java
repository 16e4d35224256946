/*
 * Holds typed references to the seven required views of the share_feed_fragment layout, whose root
 * is a LinearLayoutCompat: five text views, a ViewPager2 and a LinearLayout. A caller either
 * inflates through one of the two overloads or binds an existing view, and both paths end in bind.
 * bind resolves the ids in declaration order and stops at the first one that is missing. Fields
 * are final and set once in the private constructor, so a binding always points at the view tree
 * it was built from.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.aldafen.ssm.module.share.R;

public final class ShareFeedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView crowdfundingLayout;

  @NonNull
  public final AppCompatTextView tvCrowdfunding;

  @NonNull
  public final AppCompatTextView tvPublicBenefit;

  @NonNull
  public final AppCompatTextView tvRanks;

  @NonNull
  public final AppCompatTextView tvZBJ;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout zbjLayout;

  /**
   * Receives views that bind has already checked for null; the argument order must match the order
   * in which bind passes them.
   */
  private ShareFeedFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView crowdfundingLayout, @NonNull AppCompatTextView tvCrowdfunding,
      @NonNull AppCompatTextView tvPublicBenefit, @NonNull AppCompatTextView tvRanks,
      @NonNull AppCompatTextView tvZBJ, @NonNull ViewPager2 viewPager,
      @NonNull LinearLayout zbjLayout) {
    this.rootView = rootView;
    this.crowdfundingLayout = crowdfundingLayout;
    this.tvCrowdfunding = tvCrowdfunding;
    this.tvPublicBenefit = tvPublicBenefit;
    this.tvRanks = tvRanks;
    this.tvZBJ = tvZBJ;
    this.viewPager = viewPager;
    this.zbjLayout = zbjLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so the returned root
   * has no parent.
   */
  @NonNull
  public static ShareFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_feed_fragment, parent, false);
    // Adding the root after inflation, rather than inflating with attachToRoot true, keeps the
    // inflated root as the returned view; passing true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareFeedFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in field order: crowdfundingLayout, tvCrowdfunding, tvPublicBenefit, tvRanks,
    // tvZBJ, viewPager, zbjLayout. When several views are absent, only the earliest is reported.
    missingId: {
      id = R.id.crowdfundingLayout;
      AppCompatTextView crowdfundingLayout = ViewBindings.findChildViewById(rootView, id);
      if (crowdfundingLayout == null) {
        break missingId;
      }

      id = R.id.tvCrowdfunding;
      AppCompatTextView tvCrowdfunding = ViewBindings.findChildViewById(rootView, id);
      if (tvCrowdfunding == null) {
        break missingId;
      }

      id = R.id.tvPublicBenefit;
      AppCompatTextView tvPublicBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicBenefit == null) {
        break missingId;
      }

      id = R.id.tvRanks;
      AppCompatTextView tvRanks = ViewBindings.findChildViewById(rootView, id);
      if (tvRanks == null) {
        break missingId;
      }

      id = R.id.tvZBJ;
      AppCompatTextView tvZBJ = ViewBindings.findChildViewById(rootView, id);
      if (tvZBJ == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.zbjLayout;
      LinearLayout zbjLayout = ViewBindings.findChildViewById(rootView, id);
      if (zbjLayout == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast requires the bound root to be a
      // LinearLayoutCompat.
      return new ShareFeedFragmentBinding((LinearLayoutCompat) rootView, crowdfundingLayout,
          tvCrowdfunding, tvPublicBenefit, tvRanks, tvZBJ, viewPager, zbjLayout);
    }
    // With viewPager absent and the five text views present, id is R.id.viewPager here, and
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
