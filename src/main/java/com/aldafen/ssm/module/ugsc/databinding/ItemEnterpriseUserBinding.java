/*
 * Binds the item_enterprise_user layout: a LinearLayout root holding a nested LinearLayout, a
 * CustomHeadView, a rank image and five TextViews. Both inflate overloads end in bind. bind
 * fetches the eight children in declaration order and stops at the first absent one, throwing
 * NullPointerException with that id's resource name. Only a complete set reaches the private
 * constructor, so all fields are non-null. itemCl is not looked up: it is the root cast to
 * LinearLayout, the same object getRoot() returns.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.CustomHeadView;
import com.aldafen.ssm.module.ugsc.R;

public final class ItemEnterpriseUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView, not a child view.
   */
  @NonNull
  public final LinearLayout itemCl;

  @NonNull
  public final LinearLayout ivBg;

  @NonNull
  public final CustomHeadView ivHead;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private; instances come only from bind, after all eight lookups pass.
   */
  private ItemEnterpriseUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemCl,
      @NonNull LinearLayout ivBg, @NonNull CustomHeadView ivHead, @NonNull ImageView ivRank,
      @NonNull TextView tvAsk, @NonNull TextView tvCall, @NonNull TextView tvPos,
      @NonNull TextView tvReport, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.itemCl = itemCl;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivRank = ivRank;
    this.tvAsk = tvAsk;
    this.tvCall = tvCall;
    this.tvPos = tvPos;
    this.tvReport = tvReport;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterpriseUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes are not resolved against a container and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterpriseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here. The addView below attaches only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_enterprise_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterpriseUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Worked case: if tv_call and tv_report are both absent, the lookups from iv_bg through tv_ask
    // pass. The break then fires at tv_call, so only tv_call appears in the message.
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // ahead of any missing-child error.
      LinearLayout itemCl = (LinearLayout) rootView;

      id = R.id.iv_bg;
      // If the view found under iv_bg is not a LinearLayout, this assignment throws
      // ClassCastException instead of the missing-view error.
      LinearLayout ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CustomHeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_ask;
      TextView tvAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemEnterpriseUserBinding((LinearLayout) rootView, itemCl, ivBg, ivHead, ivRank,
          tvAsk, tvCall, tvPos, tvReport, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
