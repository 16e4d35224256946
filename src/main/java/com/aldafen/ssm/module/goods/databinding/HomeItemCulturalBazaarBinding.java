/*
 * Holds typed references to the views of a home_item_cultural_bazaar item: avatar, follow icon,
 * nickname, type and description labels, two goods blocks each with cover, title, SKU name and
 * price, an activity goods block, a live Lottie animation with its Group, and a divider. Either
 * inflate overload or a direct bind call ends in bind, which looks up all 23 children in a fixed
 * order, throws naming the first one absent, and otherwise passes them to the private constructor.
 * Nothing is computed or changed after construction; the binding only carries references.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.goods.R;

public final class HomeItemCulturalBazaarBinding implements ViewBinding {
  /**
   * Top-level view of the item, kept private and returned by getRoot; the public fields are all
   * found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PorterShapeImageView ivAvatar;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final PorterDuffImageView ivGoods1Cover;

  @NonNull
  public final PorterDuffImageView ivGoods2Cover;

  @NonNull
  public final AppCompatImageView ivGoodsActivityCover;

  @NonNull
  public final ConstraintLayout layoutActivityGoods;

  @NonNull
  public final ConstraintLayout layoutGoods1;

  @NonNull
  public final ConstraintLayout layoutGoods2;

  /**
   * A ConstraintLayout Group owns no content of its own; visibility set on it is applied to the
   * views it references, so one call can show or hide a set of views together.
   */
  @NonNull
  public final Group layoutLiveLottie;

  @NonNull
  public final LottieAnimationView lottieLiving;

  @NonNull
  public final RTextView tvActDesc;

  @NonNull
  public final RTextView tvBrandStory;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvGoods1Price;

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

  @NonNull
  public final RTextView tvType;

  /**
   * Typed as plain View, so any widget placed under this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Takes the views positionally; nine parameters share the AppCompatTextView type, so swapping
   * two of them in the call from bind would still compile yet wire the wrong labels to the wrong
   * fields.
   */
  private HomeItemCulturalBazaarBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterShapeImageView ivAvatar, @NonNull ImageView ivFollow,
      @NonNull PorterDuffImageView ivGoods1Cover, @NonNull PorterDuffImageView ivGoods2Cover,
      @NonNull AppCompatImageView ivGoodsActivityCover,
      @NonNull ConstraintLayout layoutActivityGoods, @NonNull ConstraintLayout layoutGoods1,
      @NonNull ConstraintLayout layoutGoods2, @NonNull Group layoutLiveLottie,
      @NonNull LottieAnimationView lottieLiving, @NonNull RTextView tvActDesc,
      @NonNull RTextView tvBrandStory, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvGoods1Price, @NonNull AppCompatTextView tvGoods1Sku1Name,
      @NonNull AppCompatTextView tvGoods1Title, @NonNull AppCompatTextView tvGoods2Price,
      @NonNull AppCompatTextView tvGoods2Sku2Name, @NonNull AppCompatTextView tvGoods2Title,
      @NonNull AppCompatTextView tvGoodsActivityTitle, @NonNull AppCompatTextView tvNickname,
      @NonNull RTextView tvType, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivFollow = ivFollow;
    this.ivGoods1Cover = ivGoods1Cover;
    this.ivGoods2Cover = ivGoods2Cover;
    this.ivGoodsActivityCover = ivGoodsActivityCover;
    this.layoutActivityGoods = layoutActivityGoods;
    this.layoutGoods1 = layoutGoods1;
    this.layoutGoods2 = layoutGoods2;
    this.layoutLiveLottie = layoutLiveLottie;
    this.lottieLiving = lottieLiving;
    this.tvActDesc = tvActDesc;
    this.tvBrandStory = tvBrandStory;
    this.tvDesc = tvDesc;
    this.tvGoods1Price = tvGoods1Price;
    this.tvGoods1Sku1Name = tvGoods1Sku1Name;
    this.tvGoods1Title = tvGoods1Title;
    this.tvGoods2Price = tvGoods2Price;
    this.tvGoods2Sku2Name = tvGoods2Sku2Name;
    this.tvGoods2Title = tvGoods2Title;
    this.tvGoodsActivityTitle = tvGoodsActivityTitle;
    this.tvNickname = tvNickname;
    this.tvType = tvType;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCulturalBazaarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached and the root
    // element's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCulturalBazaarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the item root, not the parent, is returned to
    // bind; the parent only supplies LayoutParams. The addView below then attaches it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_item_cultural_bazaar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemCulturalBazaarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in field order and each sets id first, so when several views are absent the
    // message names the earliest, for example ivAvatar ahead of vLine.
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById is generic, so the declared type acts as the cast; if the layout holds
      // another view class under this id, the assignment throws ClassCastException instead of
      // reaching the missing-id path.
      PorterShapeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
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
      AppCompatImageView ivGoodsActivityCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsActivityCover == null) {
        break missingId;
      }

      id = R.id.layoutActivityGoods;
      // The lookup covers rootView's descendants at any depth, so views inside nested containers
      // resolve the same way as direct children.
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

      id = R.id.layoutLiveLottie;
      // Looked up like any other child, so a layout without this Group fails the whole bind even
      // though the Group draws nothing itself.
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

      id = R.id.tvBrandStory;
      RTextView tvBrandStory = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandStory == null) {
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

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvType;
      RTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast requires the item root to be a
      // ConstraintLayout or it throws ClassCastException.
      return new HomeItemCulturalBazaarBinding((ConstraintLayout) rootView, ivAvatar, ivFollow,
          ivGoods1Cover, ivGoods2Cover, ivGoodsActivityCover, layoutActivityGoods, layoutGoods1,
          layoutGoods2, layoutLiveLottie, lottieLiving, tvActDesc, tvBrandStory, tvDesc,
          tvGoods1Price, tvGoods1Sku1Name, tvGoods1Title, tvGoods2Price, tvGoods2Sku2Name,
          tvGoods2Title, tvGoodsActivityTitle, tvNickname, tvType, vLine);
    }
    // id still holds the lookup that broke out, so getResourceName yields its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
