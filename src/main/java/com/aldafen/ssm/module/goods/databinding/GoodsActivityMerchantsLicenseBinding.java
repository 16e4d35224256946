/*
 * Binds the merchant license screen layout to typed fields: inflate builds
 * R.layout.goods_activity_merchants_license and passes the result to bind, which finds thirteen
 * child views by id and passes them to the private constructor. The root must be a
 * ConstraintLayout. If any lookup fails, bind throws instead of returning, so every field of a
 * returned instance is non-null.
 */
package com.aldafen.ssm.module.goods.databinding;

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

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.base.view.StatusBarHeightView;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.goods.R;

public final class GoodsActivityMerchantsLicenseBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final PorterDuffImageView ivLogo;

  @NonNull
  public final ImageView ivWatermark;

  /**
   * bind sets no adapter on this list; the screen code supplies one.
   */
  @NonNull
  public final RecyclerView rvLicense;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvEntityName;

  @NonNull
  public final TextView tvLicenseHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonalAuth;

  @NonNull
  public final TextView tvPersonalHint;

  @NonNull
  public final TextView tvScope;

  /**
   * Private, so instances come only from bind; it stores each argument without checking it.
   */
  private GoodsActivityMerchantsLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull PorterDuffImageView ivLogo,
      @NonNull ImageView ivWatermark, @NonNull RecyclerView rvLicense,
      @NonNull StatusBarHeightView statusBar, @NonNull TitleBar titleBar, @NonNull TextView tvDeposit,
      @NonNull TextView tvEntityName, @NonNull TextView tvLicenseHint, @NonNull TextView tvName,
      @NonNull TextView tvPersonalAuth, @NonNull TextView tvPersonalHint, @NonNull TextView tvScope) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.ivLogo = ivLogo;
    this.ivWatermark = ivWatermark;
    this.rvLicense = rvLicense;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvDeposit = tvDeposit;
    this.tvEntityName = tvEntityName;
    this.tvLicenseHint = tvLicenseHint;
    this.tvName = tvName;
    this.tvPersonalAuth = tvPersonalAuth;
    this.tvPersonalHint = tvPersonalHint;
    this.tvScope = tvScope;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsActivityMerchantsLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsActivityMerchantsLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only shapes the root's layout params,
    // and adding it happens in the next step when asked.
    View root = inflater.inflate(R.layout.goods_activity_merchants_license, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsActivityMerchantsLicenseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this block with id set to the failing id; the code after
    // the block reports it.
    missingId: {
      id = R.id.clCard;
      // Returns null if no view beneath rootView has this id; a view of another class under this
      // id throws ClassCastException on assignment.
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      PorterDuffImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivWatermark;
      ImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.rvLicense;
      RecyclerView rvLicense = ViewBindings.findChildViewById(rootView, id);
      if (rvLicense == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvEntityName;
      TextView tvEntityName = ViewBindings.findChildViewById(rootView, id);
      if (tvEntityName == null) {
        break missingId;
      }

      id = R.id.tvLicenseHint;
      TextView tvLicenseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseHint == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPersonalAuth;
      TextView tvPersonalAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAuth == null) {
        break missingId;
      }

      id = R.id.tvPersonalHint;
      TextView tvPersonalHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalHint == null) {
        break missingId;
      }

      id = R.id.tvScope;
      TextView tvScope = ViewBindings.findChildViewById(rootView, id);
      if (tvScope == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // thirteen children were found.
      return new GoodsActivityMerchantsLicenseBinding((ConstraintLayout) rootView, clCard, ivLogo,
          ivWatermark, rvLicense, statusBar, titleBar, tvDeposit, tvEntityName, tvLicenseHint,
          tvName, tvPersonalAuth, tvPersonalHint, tvScope);
    }
    // Only the first missing id in lookup order is named, e.g. if both tvName and tvScope are
    // absent the message names tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
