/*
 * Wraps the layout of another feed item type, holding its ConstraintLayout root and five required
 * child views in final fields. The two inflate overloads inflate the layout and pass the root to
 * bind. bind checks each child in turn, and the first one absent ends the lookup with an exception
 * that names it. Only then does the private constructor run, so no field is ever null.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.share.R;

public final class CrowdfundingFeedThreeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout dotLayout;

  @NonNull
  public final ConstraintLayout startLayout;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final LinearLayoutCompat tvCreateWork;

  @NonNull
  public final View viewDiv;

  /**
   * Private and called only by bind once all five lookups have succeeded.
   */
  private CrowdfundingFeedThreeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout dotLayout, @NonNull ConstraintLayout startLayout,
      @NonNull AppCompatTextView tvContent, @NonNull LinearLayoutCompat tvCreateWork,
      @NonNull View viewDiv) {
    this.rootView = rootView;
    this.dotLayout = dotLayout;
    this.startLayout = startLayout;
    this.tvContent = tvContent;
    this.tvCreateWork = tvCreateWork;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrowdfundingFeedThreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrowdfundingFeedThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; if attachToParent is true,
    // parent must be non-null because the root is then added to it directly.
    View root = inflater.inflate(R.layout.crowdfunding_feed_three_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrowdfundingFeedThreeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup leaves the block with id set to that view's ID; the return inside the
    // block runs only if all five are found.
    missingId: {
      id = R.id.dotLayout;
      RelativeLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.startLayout;
      ConstraintLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCreateWork;
      LinearLayoutCompat tvCreateWork = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateWork == null) {
        break missingId;
      }

      id = R.id.viewDiv;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CrowdfundingFeedThreeItemBinding((ConstraintLayout) rootView, dotLayout,
          startLayout, tvContent, tvCreateWork, viewDiv);
    }
    // Turns the failing ID into its resource name so the exception message identifies the missing
    // view, for example one ending in id/viewDiv if only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
