/*
 * Binds the layout_head_enterprise layout: a ConstraintLayout root with eight required children,
 * namely two ImageViews, a RecyclerView, a TextBannerView, two TextViews and two plain Views.
 * inflate builds the tree and forwards its root to bind, which resolves the children in
 * declaration order and throws on the first missing ID. The private constructor stores the found
 * views, so every public field is non-null.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.TextBannerView;
import com.aldafen.ssm.module.ugsc.R;

/**
 * It represents the binding layout of R.layout.layout_head_enterprise.
 * <p>
 * The root is 'androidx.constraintlayout.widget.ConstraintLayout'.
 */
@SuppressWarnings("unused")
public final class LayoutHeadEnterpriseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadEnterpriseBg;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here, and without
   * them it shows no items.
   */
  @NonNull
  public final RecyclerView rvHot;

  /**
   * Declared as TextBannerView, so the view with ID tv_banner must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextBannerView tvBanner;

  @NonNull
  public final TextView tvEnterprise;

  @NonNull
  public final TextView tvGetReward;

  /**
   * viewLine and viewMiddle are bound as plain View, so any widget type with those IDs satisfies
   * bind.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewMiddle;

  private LayoutHeadEnterpriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeadEnterpriseBg, @NonNull ImageView ivIcon,
      @NonNull RecyclerView rvHot, @NonNull TextBannerView tvBanner,
      @NonNull TextView tvEnterprise, @NonNull TextView tvGetReward, @NonNull View viewLine,
      @NonNull View viewMiddle) {
    this.rootView = rootView;
    this.ivHeadEnterpriseBg = ivHeadEnterpriseBg;
    this.ivIcon = ivIcon;
    this.rvHot = rvHot;
    this.tvBanner = tvBanner;
    this.tvEnterprise = tvEnterprise;
    this.tvGetReward = tvGetReward;
    this.viewLine = viewLine;
    this.viewMiddle = viewMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build the root's layout params from the
    // parent while still returning the item root.
    View root = inflater.inflate(R.layout.layout_head_enterprise, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadEnterpriseBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, for the error message.
    int id;
    missingId: {
      // The first lookup; a missing iv_head_enterprise_bg is reported even if later IDs are also
      // absent, because the break skips the rest.
      id = R.id.iv_head_enterprise_bg;
      ImageView ivHeadEnterpriseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadEnterpriseBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.tv_banner;
      TextBannerView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tv_enterprise;
      TextView tvEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_get_reward;
      TextView tvGetReward = ViewBindings.findChildViewById(rootView, id);
      if (tvGetReward == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_middle;
      View viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutHeadEnterpriseBinding((ConstraintLayout) rootView, ivHeadEnterpriseBg,
          ivIcon, rvHot, tvBanner, tvEnterprise, tvGetReward, viewLine, viewMiddle);
    }
    // For a missing rv_hot, the message is "Missing required view with ID: " followed by the
    // package-qualified name ending in ":id/rv_hot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
