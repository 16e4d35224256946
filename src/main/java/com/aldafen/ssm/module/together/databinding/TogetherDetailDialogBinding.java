/*
 * Collects typed references to the fifty-one child views of the detail dialog layout, plus its
 * ConstraintLayout root, so screen code reads each child from a final field instead of searching
 * by id. Creation always runs through bind. The two inflate methods build the tree from
 * R.layout.together_detail_dialog and hand it over, and bind can also wrap a tree inflated
 * elsewhere. bind walks the ids in a fixed order, stops at the first one it cannot find and
 * throws, so an instance exists only when every view was found with its declared type.
 */
package com.aldafen.ssm.module.together.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.banner.indicator.CircleIndicator;
import com.aldafen.ssm.common.ui.widget.CustomScrollView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.together.R;

public final class TogetherDetailDialogBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and returned by getRoot. Every public field below refers
   * to a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's Banner class, so the view at R.id.banner must be a Banner or a
   * subclass. Any other widget there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator bannerIndicator;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clActionMask;

  /**
   * clBanner, clContent and clContentMask are RConstraintLayout, while the other cl fields are
   * plain ConstraintLayout. The field type and the layout tag must change together, or bind fails
   * the cast.
   */
  @NonNull
  public final RConstraintLayout clBanner;

  @NonNull
  public final RConstraintLayout clContent;

  @NonNull
  public final RConstraintLayout clContentMask;

  @NonNull
  public final ConstraintLayout clInviteInfo;

  @NonNull
  public final ConstraintLayout clUserContent;

  /**
   * Declared as PorterShapeImageView, narrower than the ImageView used for the other img fields. A
   * plain ImageView at img_avatar would therefore fail the cast in bind.
   */
  @NonNull
  public final PorterShapeImageView imgAvatar;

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

  /**
   * Plain View, so bind accepts any widget class at R.id.line. The same holds for the v-prefixed
   * fields and for view and viewEmpty.
   */
  @NonNull
  public final View line;

  /**
   * Typed as CustomScrollView. As with banner, the layout tag at R.id.nsv must match this class or
   * a subclass.
   */
  @NonNull
  public final CustomScrollView nsv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressArrow;

  /**
   * The only AppCompatTextView among the text fields. The others accept any TextView, while this
   * one needs AppCompatTextView or a subclass at R.id.tv_banner_indicator.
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
  public final TextView tvIntroduce;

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
  public final TextView tvShare;

  @NonNull
  public final TextView tvTargetAddress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeAddress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vCollect;

  @NonNull
  public final View vComment;

  @NonNull
  public final View vLike;

  @NonNull
  public final View view;

  /**
   * Space rather than View, so the tag at R.id.view0 must stay a Space for the cast in bind to
   * pass.
   */
  @NonNull
  public final Space view0;

  @NonNull
  public final View viewEmpty;

  private TogetherDetailDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull CircleIndicator bannerIndicator, @NonNull ConstraintLayout clAction,
      @NonNull ConstraintLayout clActionMask, @NonNull RConstraintLayout clBanner,
      @NonNull RConstraintLayout clContent, @NonNull RConstraintLayout clContentMask,
      @NonNull ConstraintLayout clInviteInfo, @NonNull ConstraintLayout clUserContent,
      @NonNull PorterShapeImageView imgAvatar, @NonNull ImageView imgCollect,
      @NonNull ImageView imgComment, @NonNull ImageView imgFemale, @NonNull ImageView imgLike,
      @NonNull ImageView imgMale, @NonNull ImageView imgShare, @NonNull View line,
      @NonNull CustomScrollView nsv, @NonNull TextView tvAddress, @NonNull TextView tvAddressArrow,
      @NonNull AppCompatTextView tvBannerIndicator, @NonNull TextView tvCollectNum,
      @NonNull TextView tvCommentNumber, @NonNull TextView tvCost, @NonNull TextView tvCostValue,
      @NonNull TextView tvDate, @NonNull TextView tvDel, @NonNull TextView tvEditTogether,
      @NonNull TextView tvEnterGroup, @NonNull TextView tvFemaleCount,
      @NonNull TextView tvIntroduce, @NonNull TextView tvLikeNumber, @NonNull TextView tvMaleCount,
      @NonNull TextView tvNickname, @NonNull TextView tvPartner, @NonNull TextView tvPartnerCount,
      @NonNull TextView tvPerson, @NonNull TextView tvPersonCount, @NonNull TextView tvPrivate,
      @NonNull TextView tvShare, @NonNull TextView tvTargetAddress, @NonNull TextView tvTime,
      @NonNull TextView tvTimeAddress, @NonNull TextView tvTitle, @NonNull View vBackground,
      @NonNull View vCollect, @NonNull View vComment, @NonNull View vLike, @NonNull View view,
      @NonNull Space view0, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.clAction = clAction;
    this.clActionMask = clActionMask;
    this.clBanner = clBanner;
    this.clContent = clContent;
    this.clContentMask = clContentMask;
    this.clInviteInfo = clInviteInfo;
    this.clUserContent = clUserContent;
    this.imgAvatar = imgAvatar;
    this.imgCollect = imgCollect;
    this.imgComment = imgComment;
    this.imgFemale = imgFemale;
    this.imgLike = imgLike;
    this.imgMale = imgMale;
    this.imgShare = imgShare;
    this.line = line;
    this.nsv = nsv;
    this.tvAddress = tvAddress;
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
    this.tvIntroduce = tvIntroduce;
    this.tvLikeNumber = tvLikeNumber;
    this.tvMaleCount = tvMaleCount;
    this.tvNickname = tvNickname;
    this.tvPartner = tvPartner;
    this.tvPartnerCount = tvPartnerCount;
    this.tvPerson = tvPerson;
    this.tvPersonCount = tvPersonCount;
    this.tvPrivate = tvPrivate;
    this.tvShare = tvShare;
    this.tvTargetAddress = tvTargetAddress;
    this.tvTime = tvTime;
    this.tvTimeAddress = tvTimeAddress;
    this.tvTitle = tvTitle;
    this.vBackground = vBackground;
    this.vCollect = vCollect;
    this.vComment = vComment;
    this.vLike = vLike;
    this.view = view;
    this.view0 = view0;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Hands back the same root object bind was given, typed as ConstraintLayout instead of the View
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no container to build params
   * from. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static TogetherDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is left to the next step so it happens exactly once. Passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.together_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish in bind, so a freshly inflated tree gets the same id and type
    // checks as a view passed in directly.
    return bind(root);
  }

  /**
   * Preconditions: rootView must itself be a ConstraintLayout, because the constructor call casts
   * it. Each id must resolve below it to a view of the field's type; otherwise the assignment
   * throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public static TogetherDetailDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in field order, and that order decides the message. With banner present
      // and both cl_action and tv_title absent, the walk stops at cl_action, and tv_title is never
      // looked up.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      CircleIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.cl_action_mask;
      ConstraintLayout clActionMask = ViewBindings.findChildViewById(rootView, id);
      if (clActionMask == null) {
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

      id = R.id.cl_content_mask;
      RConstraintLayout clContentMask = ViewBindings.findChildViewById(rootView, id);
      if (clContentMask == null) {
        break missingId;
      }

      id = R.id.cl_invite_info;
      ConstraintLayout clInviteInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInviteInfo == null) {
        break missingId;
      }

      id = R.id.cl_user_content;
      ConstraintLayout clUserContent = ViewBindings.findChildViewById(rootView, id);
      if (clUserContent == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      PorterShapeImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // findChildViewById searches each child's whole subtree, so views nested inside nsv or
      // inside the cl containers are still found starting from the root.
      id = R.id.nsv;
      CustomScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      // If two views in the tree share an id, only the first match in child order is bound. The
      // second stays unreachable through this holder.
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

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_target_address;
      TextView tvTargetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetAddress == null) {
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

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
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

      id = R.id.v_like;
      View vLike = ViewBindings.findChildViewById(rootView, id);
      if (vLike == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view0;
      Space view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      // This is the last check. Control reaches the constructor call only after all fifty-one
      // lookups succeed, so a partly filled holder is never built.
      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Reordering two same-typed
      // views here would still compile but would bind the wrong widget to each field.
      return new TogetherDetailDialogBinding((ConstraintLayout) rootView, banner, bannerIndicator,
          clAction, clActionMask, clBanner, clContent, clContentMask, clInviteInfo, clUserContent,
          imgAvatar, imgCollect, imgComment, imgFemale, imgLike, imgMale, imgShare, line, nsv,
          tvAddress, tvAddressArrow, tvBannerIndicator, tvCollectNum, tvCommentNumber, tvCost,
          tvCostValue, tvDate, tvDel, tvEditTogether, tvEnterGroup, tvFemaleCount, tvIntroduce,
          tvLikeNumber, tvMaleCount, tvNickname, tvPartner, tvPartnerCount, tvPerson, tvPersonCount,
          tvPrivate, tvShare, tvTargetAddress, tvTime, tvTimeAddress, tvTitle, vBackground,
          vCollect, vComment, vLike, view, view0, viewEmpty);
    }
    // getResourceName turns the int id into its full package:type/entry name. The thrown
    // NullPointerException therefore names the first missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
