/*
 * Holds typed references to the views of the crowdfunding_details_fragment layout: a root
 * ConstraintLayout and eleven named children. Callers either use one of the two inflate overloads,
 * which both end in bind, or call bind on a view they already have. bind looks up each child by id
 * in a fixed order. It builds the binding only once all eleven are found; otherwise it throws,
 * naming the first absent id. The fields are final and set once by the private constructor, so a
 * binding stays tied to one inflated view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.base.view.SmartNestedScrollView;
import com.aldafen.ssm.module.share.R;

public final class CrowdfundingDetailsFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnTip;

  @NonNull
  public final Banner imgBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartNestedScrollView scroll;

  @NonNull
  public final AppCompatTextView tvCollectNum;

  @NonNull
  public final AppCompatTextView tvCommentNum;

  @NonNull
  public final AppCompatTextView tvForward;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final View viewSplitLine;

  private CrowdfundingDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnTip, @NonNull Banner imgBanner, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutBottom, @NonNull RecyclerView recycler,
      @NonNull SmartNestedScrollView scroll, @NonNull AppCompatTextView tvCollectNum,
      @NonNull AppCompatTextView tvCommentNum, @NonNull AppCompatTextView tvForward,
      @NonNull AppCompatTextView tvLikeNum, @NonNull View viewSplitLine) {
    this.rootView = rootView;
    this.btnTip = btnTip;
    this.imgBanner = imgBanner;
    this.ivBack = ivBack;
    this.layoutBottom = layoutBottom;
    this.recycler = recycler;
    this.scroll = scroll;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentNum = tvCommentNum;
    this.tvForward = tvForward;
    this.tvLikeNum = tvLikeNum;
    this.viewSplitLine = viewSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrowdfundingDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrowdfundingDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, which bind needs
    // for its cast; with true, inflate would return parent instead. Passing parent still lets the
    // inflater build layout params. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.crowdfunding_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrowdfundingDetailsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is assigned before its lookup, so the order of these steps decides which name is
    // reported. For example, if both ivBack and recycler are absent, id still holds R.id.ivBack
    // when the break happens, and recycler is never searched for.
    missingId: {
      id = R.id.btnTip;
      AppCompatTextView btnTip = ViewBindings.findChildViewById(rootView, id);
      if (btnTip == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      Banner imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scroll;
      SmartNestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvCollectNum;
      AppCompatTextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      AppCompatTextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvForward;
      AppCompatTextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.view_split_line;
      View viewSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout, for example
      // when bind is handed the root of some other layout.
      return new CrowdfundingDetailsFragmentBinding((ConstraintLayout) rootView, btnTip, imgBanner,
          ivBack, layoutBottom, recycler, scroll, tvCollectNum, tvCommentNum, tvForward, tvLikeNum,
          viewSplitLine);
    }
    // getResourceName turns the int id into its full resource name of the form
    // package:id/imgBanner, so the exception message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
