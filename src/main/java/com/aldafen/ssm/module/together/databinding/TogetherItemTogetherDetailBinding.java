/*
 * Wraps the view tree of the together_item_together_detail layout and exposes 45 of its child
 * views as typed public fields. The inflate methods build the views from the layout resource and
 * hand the root to bind. bind finds every child by id, stops at the first one that is absent, and
 * otherwise passes them all with the root to the private constructor. A binding therefore exists
 * only once every lookup has succeeded. After that the fields never change, so a caller can keep
 * one binding per inflated view and reach its children without further lookups.
 */
package com.aldafen.ssm.module.together.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.base.view.SmartNestedScrollView;
import com.aldafen.ssm.common.ui.expandtextview.ExpandableTextView;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.together.R;

public final class TogetherItemTogetherDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is the same object given to bind, cast
   * there to ConstraintLayout, so a layout whose root is another class fails in bind with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own Banner; the view under R.id.banner must be that class or a subclass, or
   * bind fails with a cast error at its lookup.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clAction;

  /**
   * clBanner, clContent and clUserContent are RConstraintLayout, while clAction and clInviteInfo
   * are plain ConstraintLayout. Changing a tag in the layout means changing the matching field
   * type here too.
   */
  @NonNull
  public final RConstraintLayout clBanner;

  @NonNull
  public final RConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clInviteInfo;

  @NonNull
  public final RConstraintLayout clUserContent;

  /**
   * Bound as PorterDuffImageView rather than ImageView, so that class's own methods are reachable
   * without a cast.
   */
  @NonNull
  public final PorterDuffImageView imgAvatar;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgFemale;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgMale;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final RLinearLayout layoutLiveLottie;

  /**
   * line and the three v* fields are plain View, so any view class placed under those ids binds
   * without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final SmartNestedScrollView nsv;

  @NonNull
  public final TextView tvAddressArrow;

  /**
   * The only text field typed as AppCompatTextView; the other text fields use TextView, which
   * accepts any TextView subclass found in the layout.
   */
  @NonNull
  public final AppCompatTextView tvBannerIndicator;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCostValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEditTogether;

  @NonNull
  public final TextView tvEnterGroup;

  @NonNull
  public final TextView tvFemaleCount;

  @NonNull
  public final TextView tvFollow;

  /**
   * Must be an ExpandableTextView in the layout; a plain TextView under tv_introduce would fail
   * the cast in bind.
   */
  @NonNull
  public final ExpandableTextView tvIntroduce;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvMaleCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPartner;

  @NonNull
  public final TextView tvPartnerCount;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPersonCount;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeAddress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCollect;

  @NonNull
  public final View vComment;

  @NonNull
  public final View vLike;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null. The body only stores references; their order must match the argument order of the
   * call in bind, because several neighbouring parameters share a type and a swap would still
   * compile.
   */
  private TogetherItemTogetherDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clAction, @NonNull RConstraintLayout clBanner,
      @NonNull RConstraintLayout clContent, @NonNull ConstraintLayout clInviteInfo,
      @NonNull RConstraintLayout clUserContent, @NonNull PorterDuffImageView imgAvatar,
      @NonNull ImageView imgCollect, @NonNull ImageView imgComment, @NonNull ImageView imgFemale,
      @NonNull ImageView imgLike, @NonNull ImageView imgMale, @NonNull ImageView imgShare,
      @NonNull RLinearLayout layoutLiveLottie, @NonNull View line,
      @NonNull SmartNestedScrollView nsv, @NonNull TextView tvAddressArrow,
      @NonNull AppCompatTextView tvBannerIndicator, @NonNull TextView tvCollectNum,
      @NonNull TextView tvCommentNumber, @NonNull TextView tvCost, @NonNull TextView tvCostValue,
      @NonNull TextView tvDate, @NonNull TextView tvDel, @NonNull TextView tvEditTogether,
      @NonNull TextView tvEnterGroup, @NonNull TextView tvFemaleCount, @NonNull TextView tvFollow,
      @NonNull ExpandableTextView tvIntroduce, @NonNull TextView tvLikeNumber,
      @NonNull TextView tvMaleCount, @NonNull TextView tvNickname, @NonNull TextView tvPartner,
      @NonNull TextView tvPartnerCount, @NonNull TextView tvPerson,
      @NonNull TextView tvPersonCount, @NonNull TextView tvPrivate, @NonNull TextView tvPublish,
      @NonNull TextView tvShare, @NonNull TextView tvTime, @NonNull TextView tvTimeAddress,
      @NonNull TextView tvTitle, @NonNull View vCollect, @NonNull View vComment,
      @NonNull View vLike) {
    this.rootView = rootView;
    this.banner = banner;
    this.clAction = clAction;
    this.clBanner = clBanner;
    this.clContent = clContent;
    this.clInviteInfo = clInviteInfo;
    this.clUserContent = clUserContent;
    this.imgAvatar = imgAvatar;
    this.imgCollect = imgCollect;
    this.imgComment = imgComment;
    this.imgFemale = imgFemale;
    this.imgLike = imgLike;
    this.imgMale = imgMale;
    this.imgShare = imgShare;
    this.layoutLiveLottie = layoutLiveLottie;
    this.line = line;
    this.nsv = nsv;
    this.tvAddressArrow = tvAddressArrow;
    this.tvBannerIndicator = tvBannerIndicator;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentNumber = tvCommentNumber;
    this.tvCost = tvCost;
    this.tvCostValue = tvCostValue;
    this.tvDate = tvDate;
    this.tvDel = tvDel;
    this.tvEditTogether = tvEditTogether;
    this.tvEnterGroup = tvEnterGroup;
    this.tvFemaleCount = tvFemaleCount;
    this.tvFollow = tvFollow;
    this.tvIntroduce = tvIntroduce;
    this.tvLikeNumber = tvLikeNumber;
    this.tvMaleCount = tvMaleCount;
    this.tvNickname = tvNickname;
    this.tvPartner = tvPartner;
    this.tvPartnerCount = tvPartnerCount;
    this.tvPerson = tvPerson;
    this.tvPersonCount = tvPersonCount;
    this.tvPrivate = tvPrivate;
    this.tvPublish = tvPublish;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTimeAddress = tvTimeAddress;
    this.tvTitle = tvTitle;
    this.vCollect = vCollect;
    this.vComment = vComment;
    this.vLike = vLike;
  }

  /**
   * Returns the root given to bind, satisfying ViewBinding so generic code can attach or inspect
   * it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the root are not resolved against any container,
   * and nothing is attached; the caller must add getRoot() itself.
   */
  @NonNull
  public static TogetherItemTogetherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build the root's layout params, and attachToParent decides whether the
   * root is added to it. When attachToParent is true, parent must be non-null, since
   * parent.addView is called directly.
   */
  @NonNull
  public static TogetherItemTogetherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself rather than
    // parent. That keeps bind working on the layout's own root; the add below then attaches it
    // when requested.
    View root = inflater.inflate(R.layout.together_item_together_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds a view tree inflated elsewhere. rootView must be this layout's root, because the
   * children are searched under it and it is cast to ConstraintLayout.
   */
  @NonNull
  public static TogetherItemTogetherDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by its id.
    int id;
    // Each successful lookup falls through to the next one. The return at the end leaves the
    // method, so the throw after the block runs only after a break.
    missingId: {
      // id is set before each lookup so it still names the failed view after a break. For example,
      // if both tv_cost and tv_title are absent, tv_cost is checked first and the error names
      // tv_cost.
      id = R.id.banner;
      // findChildViewById infers its return type from the variable, so a view of another class
      // under this id raises ClassCastException here rather than the missing-view error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      RConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.cl_content;
      RConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_invite_info;
      ConstraintLayout clInviteInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInviteInfo == null) {
        break missingId;
      }

      id = R.id.cl_user_content;
      RConstraintLayout clUserContent = ViewBindings.findChildViewById(rootView, id);
      if (clUserContent == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      PorterDuffImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_female;
      ImageView imgFemale = ViewBindings.findChildViewById(rootView, id);
      if (imgFemale == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_male;
      ImageView imgMale = ViewBindings.findChildViewById(rootView, id);
      if (imgMale == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // This id is camelCase, unlike most ids in this layout, and the field keeps the same
      // spelling; the lookup must match the id exactly as written in the layout.
      id = R.id.layoutLiveLottie;
      RLinearLayout layoutLiveLottie = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveLottie == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nsv;
      SmartNestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tv_address_arrow;
      TextView tvAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressArrow == null) {
        break missingId;
      }

      id = R.id.tv_banner_indicator;
      AppCompatTextView tvBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerIndicator == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_number;
      TextView tvCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_cost_value;
      TextView tvCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCostValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_edit_together;
      TextView tvEditTogether = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTogether == null) {
        break missingId;
      }

      id = R.id.tv_enter_group;
      TextView tvEnterGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterGroup == null) {
        break missingId;
      }

      id = R.id.tv_female_count;
      TextView tvFemaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleCount == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // A wrong view class under tv_introduce fails here with a cast error; only an absent view
      // leads to the missing-view message.
      id = R.id.tv_introduce;
      ExpandableTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_like_number;
      TextView tvLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      id = R.id.tv_male_count;
      TextView tvMaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleCount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_partner;
      TextView tvPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvPartner == null) {
        break missingId;
      }

      id = R.id.tv_partner_count;
      TextView tvPartnerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerCount == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_person_count;
      TextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_address;
      TextView tvTimeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_collect;
      View vCollect = ViewBindings.findChildViewById(rootView, id);
      if (vCollect == null) {
        break missingId;
      }

      id = R.id.v_comment;
      View vComment = ViewBindings.findChildViewById(rootView, id);
      if (vComment == null) {
        break missingId;
      }

      // Last check; even after all earlier lookups succeed, an absent v_like still stops
      // construction and reports v_like.
      id = R.id.v_like;
      View vLike = ViewBindings.findChildViewById(rootView, id);
      if (vLike == null) {
        break missingId;
      }

      // Reached only when all 45 lookups found a view. The root is passed first, followed by the
      // children in the constructor's parameter order.
      return new TogetherItemTogetherDetailBinding((ConstraintLayout) rootView, banner, clAction,
          clBanner, clContent, clInviteInfo, clUserContent, imgAvatar, imgCollect, imgComment,
          imgFemale, imgLike, imgMale, imgShare, layoutLiveLottie, line, nsv, tvAddressArrow,
          tvBannerIndicator, tvCollectNum, tvCommentNumber, tvCost, tvCostValue, tvDate, tvDel,
          tvEditTogether, tvEnterGroup, tvFemaleCount, tvFollow, tvIntroduce, tvLikeNumber,
          tvMaleCount, tvNickname, tvPartner, tvPartnerCount, tvPerson, tvPersonCount, tvPrivate,
          tvPublish, tvShare, tvTime, tvTimeAddress, tvTitle, vCollect, vComment, vLike);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name, so
    // the message says which view the layout lacks. It is thrown as a NullPointerException even
    // though no null is dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
