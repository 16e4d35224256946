/*
 * Holds typed references to the four child views of the dialog_live_category_select layout: a tag
 * view, a CustomIndicatorTabLayout, a title TextView and a ViewPager2. Either inflate overload
 * inflates the layout and passes its root to bind, which resolves every child before the private
 * constructor stores them. No adapter, tabs or text are set here, so linking the tabs to pages is
 * left to the caller.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.aldafen.ssm.common.ui.CustomIndicatorTabLayout;
import com.aldafen.ssm.module.live.R;

public final class DialogLiveCategorySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dialogTag;

  @NonNull
  public final CustomIndicatorTabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vp2;

  private DialogLiveCategorySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dialogTag, @NonNull CustomIndicatorTabLayout tabLayout,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.dialogTag = dialogTag;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the root rather than the parent. The addView below
    // does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_category_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveCategorySelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break in this labeled block skips the return and lands on the throw, with id naming the
    // lookup that failed.
    missingId: {
      id = R.id.dialogTag;
      View dialogTag = ViewBindings.findChildViewById(rootView, id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // findChildViewById returns a generic type. If the view with this id is not a
      // CustomIndicatorTabLayout, this assignment throws ClassCastException instead of taking the
      // missing-id path.
      CustomIndicatorTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new DialogLiveCategorySelectBinding((ConstraintLayout) rootView, dialogTag, tabLayout,
          tvTitle, vp2);
    }
    // The resource name, not the raw integer, goes into the message so a missing view can be found
    // in the layout by its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
