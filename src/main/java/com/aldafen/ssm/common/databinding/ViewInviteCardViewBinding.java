/*
 * Wraps the invite card layout, a ConstraintLayout root holding a list, several images, two rows
 * and many text views, and keeps a typed reference to each. inflate builds the view tree and hands
 * its root to bind. bind looks up each required child in a fixed order and fails on the first
 * absent one, so a binding exists only when the whole layout is present. The fields never change
 * after construction, and each keeps the exact view type found in the layout.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.R;

public final class ViewInviteCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeDetailsIcRc;

  @NonNull
  public final ImageView ivAllMePay;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHeadTop;

  @NonNull
  public final ImageView ivJoinInvite;

  @NonNull
  public final ImageView ivManHead;

  @NonNull
  public final ImageView ivMiddleConver;

  /**
   * Unlike the other image fields this is a SimpleDraweeView, so it exposes that class's own API
   * rather than a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView ivMiddleHeadConver;

  @NonNull
  public final ImageView ivNextPage;

  @NonNull
  public final ImageView ivSexSeek;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llSeek;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout nestedScrollview;

  @NonNull
  public final TextView tvInviteAddress;

  @NonNull
  public final RTextView tvManSeek;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoMember;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RTextView tvWomanSeek;

  /**
   * Typed only as View, so callers get the base View API here and nothing specific to a subclass.
   */
  @NonNull
  public final View viewSplitLine;

  /**
   * Private so that instances come only from bind, which checks every argument first; the
   * parameter order must match the argument order in bind's return statement exactly.
   */
  private ViewInviteCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeDetailsIcRc, @NonNull ImageView ivAllMePay,
      @NonNull ImageView ivBg, @NonNull ImageView ivHeadTop, @NonNull ImageView ivJoinInvite,
      @NonNull ImageView ivManHead, @NonNull ImageView ivMiddleConver,
      @NonNull SimpleDraweeView ivMiddleHeadConver, @NonNull ImageView ivNextPage,
      @NonNull ImageView ivSexSeek, @NonNull LinearLayout llMember, @NonNull LinearLayout llSeek,
      @NonNull ConstraintLayout nestedScrollview, @NonNull TextView tvInviteAddress,
      @NonNull RTextView tvManSeek, @NonNull TextView tvName, @NonNull TextView tvNoMember,
      @NonNull TextView tvPay, @NonNull TextView tvPeople, @NonNull TextView tvTime,
      @NonNull RTextView tvWomanSeek, @NonNull View viewSplitLine) {
    this.rootView = rootView;
    this.homeDetailsIcRc = homeDetailsIcRc;
    this.ivAllMePay = ivAllMePay;
    this.ivBg = ivBg;
    this.ivHeadTop = ivHeadTop;
    this.ivJoinInvite = ivJoinInvite;
    this.ivManHead = ivManHead;
    this.ivMiddleConver = ivMiddleConver;
    this.ivMiddleHeadConver = ivMiddleHeadConver;
    this.ivNextPage = ivNextPage;
    this.ivSexSeek = ivSexSeek;
    this.llMember = llMember;
    this.llSeek = llSeek;
    this.nestedScrollview = nestedScrollview;
    this.tvInviteAddress = tvInviteAddress;
    this.tvManSeek = tvManSeek;
    this.tvName = tvName;
    this.tvNoMember = tvNoMember;
    this.tvPay = tvPay;
    this.tvPeople = tvPeople;
    this.tvTime = tvTime;
    this.tvWomanSeek = tvWomanSeek;
    this.viewSplitLine = viewSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root params are not resolved against any container; use the
    // three-argument form when the card goes into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when attachToParent is true, so the parent only supplies
    // layout params; the attach itself is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_invite_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInviteCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so breaking out leaves id set to the first
    // missing child. For example, if iv_bg is absent, the search stops there, later children are
    // never looked up, and the error names iv_bg. A view found under the right id but of another
    // type throws ClassCastException at its cast instead.
    missingId: {
      id = R.id.home_details_ic_rc;
      RecyclerView homeDetailsIcRc = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (homeDetailsIcRc == null) {
        break missingId;
      }

      id = R.id.iv_all_me_pay;
      ImageView ivAllMePay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAllMePay == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head_top;
      ImageView ivHeadTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeadTop == null) {
        break missingId;
      }

      id = R.id.iv_join_invite;
      ImageView ivJoinInvite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivJoinInvite == null) {
        break missingId;
      }

      id = R.id.iv_man_head;
      ImageView ivManHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivManHead == null) {
        break missingId;
      }

      id = R.id.iv_middle_conver;
      ImageView ivMiddleConver = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleConver == null) {
        break missingId;
      }

      id = R.id.iv_middle_head_conver;
      SimpleDraweeView ivMiddleHeadConver =
          (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleHeadConver == null) {
        break missingId;
      }

      id = R.id.iv_next_page;
      ImageView ivNextPage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNextPage == null) {
        break missingId;
      }

      id = R.id.iv_sex_seek;
      ImageView ivSexSeek = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSexSeek == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_seek;
      LinearLayout llSeek = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSeek == null) {
        break missingId;
      }

      // No lookup and no null check are needed: this entry is the root view itself. It sits
      // between the other steps without changing which missing id gets reported.
      ConstraintLayout nestedScrollview = (ConstraintLayout) rootView;

      id = R.id.tv_invite_address;
      TextView tvInviteAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInviteAddress == null) {
        break missingId;
      }

      id = R.id.tv_man_seek;
      RTextView tvManSeek = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvManSeek == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_member;
      TextView tvNoMember = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoMember == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_woman_seek;
      RTextView tvWomanSeek = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWomanSeek == null) {
        break missingId;
      }

      id = R.id.view_split_line;
      // No cast is needed, because the field accepts any View type.
      View viewSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLine == null) {
        break missingId;
      }

      // Casting the root can throw ClassCastException if bind receives a root that is not a
      // ConstraintLayout; the same object also fills nestedScrollview.
      return new ViewInviteCardViewBinding((ConstraintLayout) rootView, homeDetailsIcRc, ivAllMePay,
          ivBg, ivHeadTop, ivJoinInvite, ivManHead, ivMiddleConver, ivMiddleHeadConver, ivNextPage,
          ivSexSeek, llMember, llSeek, nestedScrollview, tvInviteAddress, tvManSeek, tvName,
          tvNoMember, tvPay, tvPeople, tvTime, tvWomanSeek, viewSplitLine);
    }
    // getResourceName returns the package:id/entry form, so the message names the missing child's
    // layout id, such as id/tv_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
