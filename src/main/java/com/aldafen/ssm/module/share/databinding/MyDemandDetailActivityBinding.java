/*
 * Binds the views of the my_demand_detail_activity layout to typed final fields, so callers reach
 * them without doing their own lookups. Both inflate overloads inflate that layout, optionally add
 * it to a parent, and hand the root to bind. bind looks up each of the ten required child ids in a
 * fixed order. It then either builds the instance through the private constructor or throws,
 * naming the first id it could not find. The instance holds no other state: every field is set
 * once when bind succeeds, and getRoot returns the same root view that bind received.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.share.R;

public final class MyDemandDetailActivityBinding implements ViewBinding {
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

  /**
   * Typed as SmartRefreshLayout, and bind casts the view found under my_work_refreshLayout to that
   * class.
   */
  @NonNull
  public final SmartRefreshLayout myWorkRefreshLayout;

  @NonNull
  public final AppCompatTextView rTvToCreateWork;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View viewSplitLine;

  /**
   * Private, so bind is the only way to get an instance. It passes only views it has already found
   * to be non-null, and the constructor itself checks nothing.
   */
  private MyDemandDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView acTvCollectNum, @NonNull AppCompatTextView acTvForward,
      @NonNull AppCompatTextView acTvLikeNum, @NonNull Guideline guideline,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout layoutBottom,
      @NonNull SmartRefreshLayout myWorkRefreshLayout, @NonNull AppCompatTextView rTvToCreateWork,
      @NonNull RecyclerView recycler, @NonNull View viewSplitLine) {
    this.rootView = rootView;
    this.acTvCollectNum = acTvCollectNum;
    this.acTvForward = acTvForward;
    this.acTvLikeNum = acTvLikeNum;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.layoutBottom = layoutBottom;
    this.myWorkRefreshLayout = myWorkRefreshLayout;
    this.rTvToCreateWork = rTvToCreateWork;
    this.recycler = recycler;
    this.viewSplitLine = viewSplitLine;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast to use the
   * root as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDemandDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout params, so the
    // XML root's layout_ attributes are not applied until something adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDemandDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent, when
    // given, only supplies layout params, and the root is added by hand below. This way bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.my_demand_detail_activity, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent this reaches
    // addView on null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDemandDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when a lookup returns null, id already names that
      // view. For example, if acTv_forward is absent, the block exits with id equal to
      // R.id.acTv_forward, and the error names it.
      id = R.id.acTv_collect_num;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the declared type, so a view with the right id but another class fails
      // here with ClassCastException instead of yielding null.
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

      id = R.id.my_work_refreshLayout;
      SmartRefreshLayout myWorkRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myWorkRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rTv_to_create_work;
      AppCompatTextView rTvToCreateWork = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, after all ten lookups have passed.
      return new MyDemandDetailActivityBinding((ConstraintLayout) rootView, acTvCollectNum,
          acTvForward, acTvLikeNum, guideline, ivBack, layoutBottom, myWorkRefreshLayout,
          rTvToCreateWork, recycler, viewSplitLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
