/*
 * Gives typed access to a ConstraintLayout-rooted layout of fourteen child views, mixing platform
 * widgets, AppCompat views, RLinearLayout, RConstraintLayout, RTextView and a
 * PorterShapeImageView. Both inflate overloads create the tree detached and call bind. bind
 * resolves the children one by one in the listed order and reports the first missing id in a
 * NullPointerException. No field aliases the root: every public field is a distinct child, and the
 * root is reachable only through getRoot().
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.live.R;

public final class LayoutViewLiveViewWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RLinearLayout clPopularity;

  @NonNull
  public final RConstraintLayout clUserInfo;

  @NonNull
  public final ImageView imgPopularity;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final PorterShapeImageView ivIcon;

  @NonNull
  public final ImageView ivLiveCustomer;

  @NonNull
  public final ImageView ivLiveReport;

  @NonNull
  public final FrameLayout layoutAnchorInfo;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final TextView tvGlamour;

  @NonNull
  public final RTextView tvLiveMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPopularity;

  /**
   * Typed as plain View, so bind accepts any class for v_empty and fails only if the view is
   * absent.
   */
  @NonNull
  public final View vEmpty;

  /**
   * Private, so instances come only from bind, which passes an argument here only after every
   * lookup has found its view.
   */
  private LayoutViewLiveViewWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull RLinearLayout clPopularity, @NonNull RConstraintLayout clUserInfo,
      @NonNull ImageView imgPopularity, @NonNull AppCompatImageView ivClose,
      @NonNull PorterShapeImageView ivIcon, @NonNull ImageView ivLiveCustomer,
      @NonNull ImageView ivLiveReport, @NonNull FrameLayout layoutAnchorInfo,
      @NonNull AppCompatTextView tvFollow, @NonNull TextView tvGlamour,
      @NonNull RTextView tvLiveMore, @NonNull TextView tvName, @NonNull TextView tvPopularity,
      @NonNull View vEmpty) {
    this.rootView = rootView;
    this.clPopularity = clPopularity;
    this.clUserInfo = clUserInfo;
    this.imgPopularity = imgPopularity;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivLiveCustomer = ivLiveCustomer;
    this.ivLiveReport = ivLiveReport;
    this.layoutAnchorInfo = layoutAnchorInfo;
    this.tvFollow = tvFollow;
    this.tvGlamour = tvGlamour;
    this.tvLiveMore = tvLiveMore;
    this.tvName = tvName;
    this.tvPopularity = tvPopularity;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewLiveViewWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewLiveViewWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so passing true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_view_live_view_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewLiveViewWithIconBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id.
    int id;
    missingId: {
      // Each step assigns id before the lookup, so a break carries the exact failed id. If the
      // first six views are found and iv_live_report is absent, the message names iv_live_report
      // and the later seven lookups are skipped.
      id = R.id.cl_popularity;
      RLinearLayout clPopularity = ViewBindings.findChildViewById(rootView, id);
      if (clPopularity == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      RConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.img_popularity;
      ImageView imgPopularity = ViewBindings.findChildViewById(rootView, id);
      if (imgPopularity == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // The generic lookup casts to the declared type, so a view under this id of an incompatible
      // class fails with ClassCastException, not with the missing-id exception.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      PorterShapeImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_live_customer;
      ImageView ivLiveCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCustomer == null) {
        break missingId;
      }

      id = R.id.iv_live_report;
      ImageView ivLiveReport = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveReport == null) {
        break missingId;
      }

      id = R.id.layoutAnchorInfo;
      FrameLayout layoutAnchorInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnchorInfo == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_glamour;
      TextView tvGlamour = ViewBindings.findChildViewById(rootView, id);
      if (tvGlamour == null) {
        break missingId;
      }

      id = R.id.tv_live_more;
      RTextView tvLiveMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_popularity;
      TextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // Only the root cast remains here. A root that is not a ConstraintLayout throws
      // ClassCastException after all fourteen lookups succeed.
      return new LayoutViewLiveViewWithIconBinding((ConstraintLayout) rootView, clPopularity,
          clUserInfo, imgPopularity, ivClose, ivIcon, ivLiveCustomer, ivLiveReport,
          layoutAnchorInfo, tvFollow, tvGlamour, tvLiveMore, tvName, tvPopularity, vEmpty);
    }
    // Reached only by break; getResourceName renders the id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
