/*
 * Binds the views of the crowdfunding_details_activity layout, whose root is a ConstraintLayout.
 * inflate always produces an unattached view and passes it to bind. bind looks up each required id
 * in turn and constructs the binding only when all are found. If any lookup fails, it stops at the
 * first missing view and throws NullPointerException naming that view's resource.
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
import com.aldafen.ssm.module.share.R;

/**
 * Instances come only from bind, so every public field is a view that was found under the root.
 */
public final class CrowdfundingDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnTip;

  @NonNull
  public final Banner imgBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView tvCollectNum;

  @NonNull
  public final AppCompatTextView tvCommentNum;

  @NonNull
  public final AppCompatTextView tvForward;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  /**
   * Private, so the non-null field contract is enforced by the lookups in bind.
   */
  private CrowdfundingDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnTip, @NonNull Banner imgBanner, @NonNull ImageView ivBack,
      @NonNull RecyclerView recycler, @NonNull AppCompatTextView tvCollectNum,
      @NonNull AppCompatTextView tvCommentNum, @NonNull AppCompatTextView tvForward,
      @NonNull AppCompatTextView tvLikeNum) {
    this.rootView = rootView;
    this.btnTip = btnTip;
    this.imgBanner = imgBanner;
    this.ivBack = ivBack;
    this.recycler = recycler;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentNum = tvCommentNum;
    this.tvForward = tvForward;
    this.tvLikeNum = tvLikeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrowdfundingDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so layout params from the root's XML are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrowdfundingDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterward, so bind always receives the layout
    // root rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.crowdfunding_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrowdfundingDetailsActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each null lookup breaks out to the error path below, and only a complete set reaches the
    // constructor call.
    missingId: {
      id = R.id.btnTip;
      // Searches the views below rootView for this id.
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout.
      return new CrowdfundingDetailsActivityBinding((ConstraintLayout) rootView, btnTip, imgBanner,
          ivBack, recycler, tvCollectNum, tvCommentNum, tvForward, tvLikeNum);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing tvForward
    // produces a message ending with its id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
