/*
 * Binds the goods recommendation item layout, common_item_goods_recomend, to its ConstraintLayout
 * root and twenty-one required child views. inflate builds the tree, attaches it only on request,
 * and passes it to bind. bind resolves each child by id in the same order as the fields, stops at
 * the first one absent, and throws with that id's resource name. Otherwise it passes all
 * twenty-one views, in that order, to the private constructor. The binding holds no state beyond
 * these final references.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.FollowButton;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;

public final class CommonItemGoodsRecomendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.followBtn. This is the first lookup in bind, so a layout without it is
   * reported under this id, whatever else is missing.
   */
  @NonNull
  public final FollowButton followBtn;

  @NonNull
  public final AppCompatImageView ivActivityBg;

  @NonNull
  public final PorterDuffImageView ivAvatar;

  /**
   * ivGoods1Cover, ivGoods2Cover and ivGoodsActivityCover share one type, as do most of the text
   * fields. They are told apart only by their resource ids in bind.
   */
  @NonNull
  public final PorterDuffImageView ivGoods1Cover;

  @NonNull
  public final PorterDuffImageView ivGoods2Cover;

  @NonNull
  public final PorterDuffImageView ivGoodsActivityCover;

  @NonNull
  public final ConstraintLayout layoutActivityGoods;

  @NonNull
  public final ConstraintLayout layoutGoods1;

  @NonNull
  public final ConstraintLayout layoutGoods2;

  /**
   * A ConstraintLayout Group, looked up like any other view. Changing its visibility applies to
   * the views it references in the layout, not just to itself.
   */
  @NonNull
  public final Group layoutLiveLottie;

  /**
   * Resolved from R.id.lottieLiving. It is held separately from layoutLiveLottie, so the animation
   * view can be driven directly while the Group handles visibility.
   */
  @NonNull
  public final LottieAnimationView lottieLiving;

  /**
   * The only RTextView among the children. All the other text views are AppCompatTextView.
   */
  @NonNull
  public final RTextView tvActDesc;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvGoods1Price;

  /**
   * Resolved from R.id.tvGoods1Sku1Name. Its counterpart for the second goods slot is
   * tvGoods2Sku2Name.
   */
  @NonNull
  public final AppCompatTextView tvGoods1Sku1Name;

  @NonNull
  public final AppCompatTextView tvGoods1Title;

  @NonNull
  public final AppCompatTextView tvGoods2Price;

  @NonNull
  public final AppCompatTextView tvGoods2Sku2Name;

  @NonNull
  public final AppCompatTextView tvGoods2Title;

  @NonNull
  public final AppCompatTextView tvGoodsActivityTitle;

  @NonNull
  public final AppCompatTextView tvNickname;

  /**
   * Private, so an instance exists only after bind has found all twenty-one children. The
   * parameter order matches the field order and the lookup order in bind.
   */
  private CommonItemGoodsRecomendBinding(@NonNull ConstraintLayout rootView,
      @NonNull FollowButton followBtn, @NonNull AppCompatImageView ivActivityBg,
      @NonNull PorterDuffImageView ivAvatar, @NonNull PorterDuffImageView ivGoods1Cover,
      @NonNull PorterDuffImageView ivGoods2Cover,
      @NonNull PorterDuffImageView ivGoodsActivityCover,
      @NonNull ConstraintLayout layoutActivityGoods, @NonNull ConstraintLayout layoutGoods1,
      @NonNull ConstraintLayout layoutGoods2, @NonNull Group layoutLiveLottie,
      @NonNull LottieAnimationView lottieLiving, @NonNull RTextView tvActDesc,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvGoods1Price,
      @NonNull AppCompatTextView tvGoods1Sku1Name, @NonNull AppCompatTextView tvGoods1Title,
      @NonNull AppCompatTextView tvGoods2Price, @NonNull AppCompatTextView tvGoods2Sku2Name,
      @NonNull AppCompatTextView tvGoods2Title, @NonNull AppCompatTextView tvGoodsActivityTitle,
      @NonNull AppCompatTextView tvNickname) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.ivActivityBg = ivActivityBg;
    this.ivAvatar = ivAvatar;
    this.ivGoods1Cover = ivGoods1Cover;
    this.ivGoods2Cover = ivGoods2Cover;
    this.ivGoodsActivityCover = ivGoodsActivityCover;
    this.layoutActivityGoods = layoutActivityGoods;
    this.layoutGoods1 = layoutGoods1;
    this.layoutGoods2 = layoutGoods2;
    this.layoutLiveLottie = layoutLiveLottie;
    this.lottieLiving = lottieLiving;
    this.tvActDesc = tvActDesc;
    this.tvDesc = tvDesc;
    this.tvGoods1Price = tvGoods1Price;
    this.tvGoods1Sku1Name = tvGoods1Sku1Name;
    this.tvGoods1Title = tvGoods1Title;
    this.tvGoods2Price = tvGoods2Price;
    this.tvGoods2Sku2Name = tvGoods2Sku2Name;
    this.tvGoods2Title = tvGoods2Title;
    this.tvGoodsActivityTitle = tvGoodsActivityTitle;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemGoodsRecomendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemGoodsRecomendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent. bind
    // therefore gets the ConstraintLayout it casts below.
    View root = inflater.inflate(R.layout.common_item_goods_recomend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemGoodsRecomendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in field order. For example, if tvDesc and tvNickname are both absent, tvDesc
      // is reached first, and only its name appears in the exception.
      id = R.id.followBtn;
      FollowButton followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.ivActivityBg;
      AppCompatImageView ivActivityBg = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityBg == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      PorterDuffImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGoods1Cover;
      PorterDuffImageView ivGoods1Cover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods1Cover == null) {
        break missingId;
      }

      id = R.id.ivGoods2Cover;
      PorterDuffImageView ivGoods2Cover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods2Cover == null) {
        break missingId;
      }

      id = R.id.ivGoodsActivityCover;
      PorterDuffImageView ivGoodsActivityCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsActivityCover == null) {
        break missingId;
      }

      // layoutActivityGoods, layoutGoods1 and layoutGoods2 are all ConstraintLayout children of
      // the root. Each is found by its own id, independently of the others.
      id = R.id.layoutActivityGoods;
      ConstraintLayout layoutActivityGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityGoods == null) {
        break missingId;
      }

      id = R.id.layoutGoods1;
      ConstraintLayout layoutGoods1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoods1 == null) {
        break missingId;
      }

      id = R.id.layoutGoods2;
      ConstraintLayout layoutGoods2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoods2 == null) {
        break missingId;
      }

      // The Group is found through the same child search as ordinary views. If it is missing, the
      // failure is reported under layoutLiveLottie.
      id = R.id.layoutLiveLottie;
      Group layoutLiveLottie = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveLottie == null) {
        break missingId;
      }

      id = R.id.lottieLiving;
      LottieAnimationView lottieLiving = ViewBindings.findChildViewById(rootView, id);
      if (lottieLiving == null) {
        break missingId;
      }

      id = R.id.tvActDesc;
      RTextView tvActDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActDesc == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGoods1Price;
      AppCompatTextView tvGoods1Price = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods1Price == null) {
        break missingId;
      }

      id = R.id.tvGoods1Sku1Name;
      AppCompatTextView tvGoods1Sku1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods1Sku1Name == null) {
        break missingId;
      }

      id = R.id.tvGoods1Title;
      AppCompatTextView tvGoods1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods1Title == null) {
        break missingId;
      }

      id = R.id.tvGoods2Price;
      AppCompatTextView tvGoods2Price = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods2Price == null) {
        break missingId;
      }

      id = R.id.tvGoods2Sku2Name;
      AppCompatTextView tvGoods2Sku2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods2Sku2Name == null) {
        break missingId;
      }

      id = R.id.tvGoods2Title;
      AppCompatTextView tvGoods2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods2Title == null) {
        break missingId;
      }

      id = R.id.tvGoodsActivityTitle;
      AppCompatTextView tvGoodsActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsActivityTitle == null) {
        break missingId;
      }

      // The last check. Reaching the return below means all twenty-one lookups succeeded.
      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share the type
      // AppCompatTextView, so swapping two, such as tvGoods1Price and tvGoods1Title, would still
      // compile but expose the wrong view under each field.
      return new CommonItemGoodsRecomendBinding((ConstraintLayout) rootView, followBtn, ivActivityBg,
          ivAvatar, ivGoods1Cover, ivGoods2Cover, ivGoodsActivityCover, layoutActivityGoods,
          layoutGoods1, layoutGoods2, layoutLiveLottie, lottieLiving, tvActDesc, tvDesc,
          tvGoods1Price, tvGoods1Sku1Name, tvGoods1Title, tvGoods2Price, tvGoods2Sku2Name,
          tvGoods2Title, tvGoodsActivityTitle, tvNickname);
    }
    // Reached only from a break, so id holds the first missing child's id. getResourceName turns
    // it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
