/*
 * Gives typed access to the views of the crowdfunding_feed_two_item layout, so callers never look
 * them up by ID themselves. Both inflate methods build the layout and pass its root to bind. bind
 * looks up fourteen required child views in a fixed order and calls the private constructor only
 * when every one is found. If any is missing, it throws a NullPointerException naming that view's
 * resource. Every reference is final and set once, and getRoot returns the top ConstraintLayout
 * for the caller to display.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.ImageOrVideoBannerView;
import com.aldafen.ssm.module.share.R;

public final class CrowdfundingFeedTwoItemBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts whatever view it receives to ConstraintLayout only after
   * all child lookups succeed, so a root of another type fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout dotLayout;

  public final ImageOrVideoBannerView imageBanner;

  public final AppCompatImageView imgComment;

  public final AppCompatImageView imgLike;

  public final View lineTop;

  public final LinearLayout llAction;

  public final ConstraintLayout startLayout;

  public final LinearLayout timeLayout;

  public final AppCompatTextView tvCommentNum;

  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvDay;

  public final AppCompatTextView tvLikeNum;

  public final AppCompatTextView tvLocation;

  public final AppCompatTextView tvYear;

  private CrowdfundingFeedTwoItemBinding(ConstraintLayout rootView, LinearLayout dotLayout,
      ImageOrVideoBannerView imageBanner, AppCompatImageView imgComment,
      AppCompatImageView imgLike, View lineTop, LinearLayout llAction,
      ConstraintLayout startLayout, LinearLayout timeLayout, AppCompatTextView tvCommentNum,
      AppCompatTextView tvContent, AppCompatTextView tvDay, AppCompatTextView tvLikeNum,
      AppCompatTextView tvLocation, AppCompatTextView tvYear) {
    this.rootView = rootView;
    this.dotLayout = dotLayout;
    this.imageBanner = imageBanner;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.lineTop = lineTop;
    this.llAction = llAction;
    this.startLayout = startLayout;
    this.timeLayout = timeLayout;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
    this.tvYear = tvYear;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no container to produce layout parameters
   * for, and the view stays detached until the caller adds getRoot somewhere.
   */
  public static CrowdfundingFeedTwoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root get layout parameters suited to that container; attaching is done
   * separately with addView so bind always receives the inflated root, not the parent that
   * LayoutInflater returns when it attaches. When attachToParent is true, parent must be non-null,
   * since addView is called on it.
   */
  public static CrowdfundingFeedTwoItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.crowdfunding_feed_two_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores the target ID in id before searching, so whichever check fails leaves the
   * right ID behind. Example: if dotLayout and imageBanner are found but img_comment is absent,
   * the block exits with id equal to R.id.img_comment and the message names that resource.
   */
  public static CrowdfundingFeedTwoItemBinding bind(View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.dotLayout;
      // The generic lookup is cast to the declared type on assignment, so a view with this ID but
      // a different class throws ClassCastException rather than yielding null.
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.imageBanner;
      ImageOrVideoBannerView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.img_comment;
      AppCompatImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_like;
      AppCompatImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.startLayout;
      ConstraintLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      AppCompatTextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDay;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvYear;
      AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so no field of the new binding
      // is ever null.
      return new CrowdfundingFeedTwoItemBinding((ConstraintLayout) rootView, dotLayout, imageBanner,
          imgComment, imgLike, lineTop, llAction, startLayout, timeLayout, tvCommentNum, tvContent,
          tvDay, tvLikeNum, tvLocation, tvYear);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message
    // identifies the missing view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
