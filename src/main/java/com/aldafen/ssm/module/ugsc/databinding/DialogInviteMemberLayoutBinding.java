/*
 * Binds the dialog_invite_member_layout view tree to typed fields, so callers can reach its
 * nineteen child views without repeated lookups. The inflate overloads inflate that layout and
 * pass its root to bind. Callers can also call bind directly on a root they already hold. bind
 * looks up every child by id in a fixed order and builds the instance only when all of them are
 * found; the first missing id ends the search with a NullPointerException that names it. The root
 * must be a LinearLayout, because bind casts it to that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.ugsc.R;

public final class DialogInviteMemberLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; it is the same view
   * that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivInviteBottom;

  @NonNull
  public final ImageView ivInviteBottomBg;

  @NonNull
  public final ImageView ivInviteDetail;

  @NonNull
  public final ImageView ivInviteMiddle;

  @NonNull
  public final ImageView ivInviteTop;

  @NonNull
  public final ImageView ivWantReward;

  /**
   * Both RecyclerViews are only located here; this class attaches no adapter or layout manager, so
   * callers must set those before any items show.
   */
  @NonNull
  public final RecyclerView rvGet;

  @NonNull
  public final RecyclerView rvShowGood;

  /**
   * TitleBar comes from the com.hjq.bar library; the assignment in bind casts the found view to
   * it, so the layout must declare that widget under the titlebar id.
   */
  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvCreateInvite;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvInviteDetail;

  @NonNull
  public final TextView tvInviteNum;

  @NonNull
  public final TextView tvMoreDetail;

  @NonNull
  public final TextView tvRemindDiamond;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final View viewLine;

  private DialogInviteMemberLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDiamond,
      @NonNull ImageView ivInviteBottom, @NonNull ImageView ivInviteBottomBg,
      @NonNull ImageView ivInviteDetail, @NonNull ImageView ivInviteMiddle,
      @NonNull ImageView ivInviteTop, @NonNull ImageView ivWantReward,
      @NonNull RecyclerView rvGet, @NonNull RecyclerView rvShowGood, @NonNull TitleBar titlebar,
      @NonNull TextView tvCreateInvite, @NonNull TextView tvGet, @NonNull TextView tvInvite,
      @NonNull TextView tvInviteDetail, @NonNull TextView tvInviteNum,
      @NonNull TextView tvMoreDetail, @NonNull TextView tvRemindDiamond, @NonNull TextView tvRule,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDiamond = ivDiamond;
    this.ivInviteBottom = ivInviteBottom;
    this.ivInviteBottomBg = ivInviteBottomBg;
    this.ivInviteDetail = ivInviteDetail;
    this.ivInviteMiddle = ivInviteMiddle;
    this.ivInviteTop = ivInviteTop;
    this.ivWantReward = ivWantReward;
    this.rvGet = rvGet;
    this.rvShowGood = rvShowGood;
    this.titlebar = titlebar;
    this.tvCreateInvite = tvCreateInvite;
    this.tvGet = tvGet;
    this.tvInvite = tvInvite;
    this.tvInviteDetail = tvInviteDetail;
    this.tvInviteNum = tvInviteNum;
    this.tvMoreDetail = tvMoreDetail;
    this.tvRemindDiamond = tvRemindDiamond;
    this.tvRule = tvRule;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same LinearLayout that bind cast from its argument; the narrower return type
   * spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for the root, and
    // it returns the inflated root itself rather than parent, which bind needs; the attach is then
    // done by hand.
    View root = inflater.inflate(R.layout.dialog_invite_member_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so attaching requires
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteMemberLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call, with id
    // still holding the id that was being searched.
    missingId: {
      id = R.id.iv_diamond;
      // findChildViewById returns null when no view under rootView has this id; the implied cast
      // on assignment throws ClassCastException if the view found is not an ImageView.
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.iv_invite_bottom;
      ImageView ivInviteBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteBottom == null) {
        break missingId;
      }

      id = R.id.iv_invite_bottom_bg;
      ImageView ivInviteBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_invite_detail;
      ImageView ivInviteDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteDetail == null) {
        break missingId;
      }

      id = R.id.iv_invite_middle;
      ImageView ivInviteMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteMiddle == null) {
        break missingId;
      }

      id = R.id.iv_invite_top;
      ImageView ivInviteTop = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteTop == null) {
        break missingId;
      }

      id = R.id.iv_want_reward;
      ImageView ivWantReward = ViewBindings.findChildViewById(rootView, id);
      if (ivWantReward == null) {
        break missingId;
      }

      id = R.id.rv_get;
      RecyclerView rvGet = ViewBindings.findChildViewById(rootView, id);
      if (rvGet == null) {
        break missingId;
      }

      id = R.id.rv_show_good;
      RecyclerView rvShowGood = ViewBindings.findChildViewById(rootView, id);
      if (rvShowGood == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_create_invite;
      TextView tvCreateInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateInvite == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_detail;
      TextView tvInviteDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDetail == null) {
        break missingId;
      }

      id = R.id.tv_invite_num;
      TextView tvInviteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNum == null) {
        break missingId;
      }

      id = R.id.tv_more_detail;
      TextView tvMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetail == null) {
        break missingId;
      }

      id = R.id.tv_remind_diamond;
      TextView tvRemindDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindDiamond == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root is some other type than LinearLayout.
      return new DialogInviteMemberLayoutBinding((LinearLayout) rootView, ivDiamond,
          ivInviteBottom, ivInviteBottomBg, ivInviteDetail, ivInviteMiddle, ivInviteTop,
          ivWantReward, rvGet, rvShowGood, titlebar, tvCreateInvite, tvGet, tvInvite,
          tvInviteDetail, tvInviteNum, tvMoreDetail, tvRemindDiamond, tvRule, viewLine);
    }
    // Example: if iv_invite_detail is absent, the first three lookups pass and id is left at
    // R.id.iv_invite_detail; getResourceName turns it into its package:type/entry name for the
    // message, so a missing view is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
