/*
 * Binds the three child views of the dialog_live_promotion_explain layout: dialogTag, tabLayout
 * and vp2. inflate builds the layout and passes its root to bind. bind finds the three views in
 * that order and returns a binding, or throws naming the first id with no matching view.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.aldafen.ssm.common.ui.CustomIndicatorTabLayout;
import com.aldafen.ssm.module.live.R;

public final class DialogLivePromotionExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dialogTag;

  /**
   * Typed as the project's CustomIndicatorTabLayout, so the layout must place that class, or a
   * subclass, under tabLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomIndicatorTabLayout tabLayout;

  /**
   * A ViewPager2 from androidx. Any adapter or tab linking is set up by callers; this class only
   * exposes the view.
   */
  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private; only bind creates instances, after all three lookups succeed.
   */
  private DialogLivePromotionExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dialogTag, @NonNull CustomIndicatorTabLayout tabLayout,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.dialogTag = dialogTag;
    this.tabLayout = tabLayout;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePromotionExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePromotionExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not the parent; addView below attaches
    // it when asked, and a null parent there would throw.
    View root = inflater.inflate(R.layout.dialog_live_promotion_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePromotionExplainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if dialogTag is found but tabLayout is not, the block exits with id equal to
    // R.id.tabLayout, and vp2 is never searched.
    missingId: {
      id = R.id.dialogTag;
      View dialogTag = ViewBindings.findChildViewById(rootView, id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomIndicatorTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Requires a ConstraintLayout as the layout root for this cast.
      return new DialogLivePromotionExplainBinding((ConstraintLayout) rootView, dialogTag, tabLayout,
          vp2);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
