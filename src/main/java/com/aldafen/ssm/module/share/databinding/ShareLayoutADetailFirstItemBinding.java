/*
 * Binds the share_layout_a_detail_first_item layout, rooted at a ConstraintLayout, to nineteen
 * required child views. Besides many text views, these include a Banner, a PorterShapeImageView, a
 * nested ConstraintLayout and an RConstraintLayout. The inflate overloads produce the view tree
 * and delegate to bind. bind resolves the nineteen IDs in a fixed order and constructs the binding
 * only when none is missing. The fields are final, so one binding stays valid for the lifetime of
 * the view tree it was created from.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.share.R;

public final class ShareLayoutADetailFirstItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camel-cased forms of the underscore IDs used in bind; for example,
   * R.id.acBtn_private_message fills acBtnPrivateMessage.
   */
  @NonNull
  public final AppCompatTextView acBtnPrivateMessage;

  @NonNull
  public final AppCompatImageView acIvHelp;

  @NonNull
  public final AppCompatTextView acTvActivityDescription;

  @NonNull
  public final AppCompatTextView acTvActivityTime;

  @NonNull
  public final AppCompatTextView acTvAppeal;

  @NonNull
  public final AppCompatTextView acTvDealRule;

  @NonNull
  public final AppCompatTextView acTvGetRule;

  @NonNull
  public final AppCompatTextView acTvName;

  @NonNull
  public final AppCompatTextView acTvPrice;

  @NonNull
  public final AppCompatTextView acTvSupplementaryDescription;

  @NonNull
  public final AppCompatTextView acTvTitle;

  @NonNull
  public final AppCompatTextView acTvTitleWork;

  @NonNull
  public final AppCompatTextView acTvWorkNum;

  @NonNull
  public final Banner banner;

  /**
   * Found as a descendant of the root, so it is a different view from rootView even though both
   * are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final PorterShapeImageView psIvAvatar;

  /**
   * Comes from the com.ruffian widget library. If the XML puts a class not assignable to
   * RConstraintLayout under this ID, bind throws ClassCastException.
   */
  @NonNull
  public final RConstraintLayout rClLayout;

  @NonNull
  public final AppCompatTextView rTvLiveLottie;

  @NonNull
  public final AppCompatTextView rTvTypeDesc;

  /**
   * Fourteen parameters share the type AppCompatTextView, so a swapped argument in bind would
   * still compile but put text into the wrong view. The order here and in the call must match
   * exactly.
   */
  private ShareLayoutADetailFirstItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView acBtnPrivateMessage, @NonNull AppCompatImageView acIvHelp,
      @NonNull AppCompatTextView acTvActivityDescription,
      @NonNull AppCompatTextView acTvActivityTime, @NonNull AppCompatTextView acTvAppeal,
      @NonNull AppCompatTextView acTvDealRule, @NonNull AppCompatTextView acTvGetRule,
      @NonNull AppCompatTextView acTvName, @NonNull AppCompatTextView acTvPrice,
      @NonNull AppCompatTextView acTvSupplementaryDescription,
      @NonNull AppCompatTextView acTvTitle, @NonNull AppCompatTextView acTvTitleWork,
      @NonNull AppCompatTextView acTvWorkNum, @NonNull Banner banner,
      @NonNull ConstraintLayout clUserInfo, @NonNull PorterShapeImageView psIvAvatar,
      @NonNull RConstraintLayout rClLayout, @NonNull AppCompatTextView rTvLiveLottie,
      @NonNull AppCompatTextView rTvTypeDesc) {
    this.rootView = rootView;
    this.acBtnPrivateMessage = acBtnPrivateMessage;
    this.acIvHelp = acIvHelp;
    this.acTvActivityDescription = acTvActivityDescription;
    this.acTvActivityTime = acTvActivityTime;
    this.acTvAppeal = acTvAppeal;
    this.acTvDealRule = acTvDealRule;
    this.acTvGetRule = acTvGetRule;
    this.acTvName = acTvName;
    this.acTvPrice = acTvPrice;
    this.acTvSupplementaryDescription = acTvSupplementaryDescription;
    this.acTvTitle = acTvTitle;
    this.acTvTitleWork = acTvTitleWork;
    this.acTvWorkNum = acTvWorkNum;
    this.banner = banner;
    this.clUserInfo = clUserInfo;
    this.psIvAvatar = psIvAvatar;
    this.rClLayout = rClLayout;
    this.rTvLiveLottie = rTvLiveLottie;
    this.rTvTypeDesc = rTvTypeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutADetailFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout_ attributes are not turned into LayoutParams and the
    // caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutADetailFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds parent-specific LayoutParams while keeping the
    // returned view as this layout's root, which is what bind and the root cast below expect. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.share_layout_a_detail_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutADetailFirstItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so a failed lookup can be reported by name after leaving
      // the block.
      id = R.id.acBtn_private_message;
      AppCompatTextView acBtnPrivateMessage = ViewBindings.findChildViewById(rootView, id);
      if (acBtnPrivateMessage == null) {
        break missingId;
      }

      id = R.id.acIv_help;
      AppCompatImageView acIvHelp = ViewBindings.findChildViewById(rootView, id);
      if (acIvHelp == null) {
        break missingId;
      }

      id = R.id.acTv_activity_description;
      AppCompatTextView acTvActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (acTvActivityDescription == null) {
        break missingId;
      }

      id = R.id.acTv_activity_time;
      AppCompatTextView acTvActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (acTvActivityTime == null) {
        break missingId;
      }

      id = R.id.acTv_appeal;
      AppCompatTextView acTvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (acTvAppeal == null) {
        break missingId;
      }

      id = R.id.acTv_deal_rule;
      AppCompatTextView acTvDealRule = ViewBindings.findChildViewById(rootView, id);
      if (acTvDealRule == null) {
        break missingId;
      }

      id = R.id.acTv_get_rule;
      AppCompatTextView acTvGetRule = ViewBindings.findChildViewById(rootView, id);
      if (acTvGetRule == null) {
        break missingId;
      }

      id = R.id.acTv_name;
      AppCompatTextView acTvName = ViewBindings.findChildViewById(rootView, id);
      if (acTvName == null) {
        break missingId;
      }

      id = R.id.acTv_price;
      AppCompatTextView acTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (acTvPrice == null) {
        break missingId;
      }

      id = R.id.acTv_supplementary_description;
      AppCompatTextView acTvSupplementaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (acTvSupplementaryDescription == null) {
        break missingId;
      }

      id = R.id.acTv_title;
      AppCompatTextView acTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (acTvTitle == null) {
        break missingId;
      }

      id = R.id.acTv_title_work;
      AppCompatTextView acTvTitleWork = ViewBindings.findChildViewById(rootView, id);
      if (acTvTitleWork == null) {
        break missingId;
      }

      id = R.id.acTv_work_num;
      AppCompatTextView acTvWorkNum = ViewBindings.findChildViewById(rootView, id);
      if (acTvWorkNum == null) {
        break missingId;
      }

      // Banner is a class from com.aldafen.ssm.banner; like every other child here, it must exist
      // under the root with exactly this ID and a compatible class.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.psIv_avatar;
      PorterShapeImageView psIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (psIvAvatar == null) {
        break missingId;
      }

      id = R.id.rCl_layout;
      RConstraintLayout rClLayout = ViewBindings.findChildViewById(rootView, id);
      if (rClLayout == null) {
        break missingId;
      }

      // The field and its ID follow the same underscore-to-camel-case mapping, so renaming the ID
      // in XML changes both this constant and the field name.
      id = R.id.rTv_live_lottie;
      AppCompatTextView rTvLiveLottie = ViewBindings.findChildViewById(rootView, id);
      if (rTvLiveLottie == null) {
        break missingId;
      }

      id = R.id.rTv_type_desc;
      AppCompatTextView rTvTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (rTvTypeDesc == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The root cast still requires a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ShareLayoutADetailFirstItemBinding((ConstraintLayout) rootView,
          acBtnPrivateMessage, acIvHelp, acTvActivityDescription, acTvActivityTime, acTvAppeal,
          acTvDealRule, acTvGetRule, acTvName, acTvPrice, acTvSupplementaryDescription, acTvTitle,
          acTvTitleWork, acTvWorkNum, banner, clUserInfo, psIvAvatar, rClLayout, rTvLiveLottie,
          rTvTypeDesc);
    }
    // Example: if every view through acTvName is found but acTv_price is missing, id still equals
    // R.id.acTv_price, and getResourceName turns it into the package:id/acTv_price form appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
