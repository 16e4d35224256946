/*
 * Binds the my_demand_detail_fragment layout's nine required child views to typed final fields, in
 * the same way as the detail activity binding. inflate produces the root, and bind checks each id
 * in order, then either constructs the instance or throws with the first missing id's resource
 * name. Compared with that activity binding, it has no refresh layout, and rTvToCreateWork is
 * typed as RTextView rather than AppCompatTextView. The view under that id in this layout must
 * therefore be an RTextView.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.share.R;

public final class MyDemandDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView acTvCollectNum;

  @NonNull
  public final AppCompatTextView acTvForward;

  @NonNull
  public final AppCompatTextView acTvLikeNum;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final RTextView rTvToCreateWork;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View viewSplitLine;

  /**
   * Private, and called only from bind, after all nine lookups have returned non-null views; the
   * constructor itself does no checking.
   */
  private MyDemandDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView acTvCollectNum, @NonNull AppCompatTextView acTvForward,
      @NonNull AppCompatTextView acTvLikeNum, @NonNull Guideline guideline,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout layoutBottom,
      @NonNull RTextView rTvToCreateWork, @NonNull RecyclerView recycler,
      @NonNull View viewSplitLine) {
    this.rootView = rootView;
    this.acTvCollectNum = acTvCollectNum;
    this.acTvForward = acTvForward;
    this.acTvLikeNum = acTvLikeNum;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.layoutBottom = layoutBottom;
    this.rTvToCreateWork = rTvToCreateWork;
    this.recycler = recycler;
    this.viewSplitLine = viewSplitLine;
  }

  /**
   * Returns the exact root passed to bind, typed as ConstraintLayout to match the cast made there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDemandDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDemandDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the returned view is this layout's root and not the
    // parent. Attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.my_demand_detail_fragment, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDemandDetailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. Only the first
      // absent one in this sequence is named, so a fix for one missing view may reveal the next.
      id = R.id.acTv_collect_num;
      AppCompatTextView acTvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (acTvCollectNum == null) {
        break missingId;
      }

      id = R.id.acTv_forward;
      AppCompatTextView acTvForward = ViewBindings.findChildViewById(rootView, id);
      if (acTvForward == null) {
        break missingId;
      }

      id = R.id.acTv_like_num;
      AppCompatTextView acTvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (acTvLikeNum == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rTv_to_create_work;
      // R.id.rTv_to_create_work is the same constant the detail activity binding uses, but here
      // the found view is cast to RTextView. A plain AppCompatTextView under that id would throw
      // ClassCastException here rather than be reported as missing.
      RTextView rTvToCreateWork = ViewBindings.findChildViewById(rootView, id);
      if (rTvToCreateWork == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.view_split_line;
      View viewSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLine == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share the
      // AppCompatTextView type, so a swap would still compile but bind the wrong views.
      return new MyDemandDetailFragmentBinding((ConstraintLayout) rootView, acTvCollectNum,
          acTvForward, acTvLikeNum, guideline, ivBack, layoutBottom, rTvToCreateWork, recycler,
          viewSplitLine);
    }
    // Only reached after a break, when id holds the first missing view's id. getResourceName gives
    // it a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
