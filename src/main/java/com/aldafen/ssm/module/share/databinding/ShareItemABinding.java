/*
 * Wraps the share_item_a layout: it either inflates it or takes an existing root view, then finds
 * 45 child views by ID and keeps them as public final fields under a CardView root. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so a binding
 * exists only when every lookup has succeeded. bind tries the IDs in a fixed order and stops at
 * the first one it cannot find. It then reports that ID's resource name in a NullPointerException
 * instead of returning a partly filled object. Callers read the fields directly and use getRoot
 * for the top-level view.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.aldafen.ssm.common.ui.widget.porter.PorterShapeImageView;
import com.aldafen.ssm.module.share.R;

/**
 * Implements the ViewBinding contract, whose only required member is getRoot. An instance holds
 * references to views that already exist and never creates or changes them itself.
 */
public final class ShareItemABinding implements ViewBinding {
  /**
   * Private, and typed CardView because bind casts the view it is given to CardView. Outside code
   * reaches it only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is set once in the constructor and never reassigned. Because bind builds the
   * object only after every lookup returns non-null, none of these fields can be null on a
   * constructed binding.
   */
  @NonNull
  public final AppCompatImageView acIvCreateLogo;

  @NonNull
  public final ShapeableImageView acIvImage;

  @NonNull
  public final AppCompatImageView acIvMore;

  @NonNull
  public final AppCompatTextView acTvActivityDescription;

  @NonNull
  public final AppCompatTextView acTvFiveUserName;

  @NonNull
  public final AppCompatTextView acTvFiveWorkContent;

  @NonNull
  public final AppCompatTextView acTvFourUserName;

  @NonNull
  public final AppCompatTextView acTvFourWorkContent;

  @NonNull
  public final AppCompatTextView acTvIndexFive;

  @NonNull
  public final AppCompatTextView acTvIndexFour;

  @NonNull
  public final AppCompatTextView acTvIndexOne;

  @NonNull
  public final AppCompatTextView acTvIndexThree;

  @NonNull
  public final AppCompatTextView acTvIndexTwo;

  @NonNull
  public final AppCompatTextView acTvMore;

  @NonNull
  public final AppCompatTextView acTvNumberOne;

  @NonNull
  public final AppCompatTextView acTvOneContent;

  @NonNull
  public final AppCompatTextView acTvOneLikeNum;

  @NonNull
  public final AppCompatTextView acTvOneUserName;

  @NonNull
  public final AppCompatTextView acTvPrice;

  @NonNull
  public final AppCompatTextView acTvStatus;

  @NonNull
  public final AppCompatTextView acTvThreeContent;

  @NonNull
  public final AppCompatTextView acTvThreeLikeNum;

  @NonNull
  public final AppCompatTextView acTvThreeUserName;

  @NonNull
  public final AppCompatTextView acTvTwoContent;

  @NonNull
  public final AppCompatTextView acTvTwoLikeNum;

  @NonNull
  public final AppCompatTextView acTvTwoUserName;

  @NonNull
  public final AppCompatTextView acTvWorkNum;

  /**
   * The five clLike containers, numbered 1 to 5, pair with the One to Five groups of name,
   * content, index and avatar views. bind finds each of them on its own, so a row container can be
   * missing even when the row's text views are present.
   */
  @NonNull
  public final ConstraintLayout clLike1;

  @NonNull
  public final ConstraintLayout clLike2;

  @NonNull
  public final ConstraintLayout clLike3;

  @NonNull
  public final ConstraintLayout clLike4;

  @NonNull
  public final ConstraintLayout clLike5;

  /**
   * A separate container from the five numbered rows. Like every other field it is found by its
   * own ID and is not reached through any other field.
   */
  @NonNull
  public final ConstraintLayout clLikeTop3;

  @NonNull
  public final ConstraintLayout clMoreWork;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout clToWork;

  /**
   * Typed as plain View, so the binding exposes only View methods on it, whatever element the
   * layout uses for it.
   */
  @NonNull
  public final View lineFour;

  /**
   * The five avatar fields use PorterShapeImageView from the common widget package. A view with
   * this ID that has another class fails the cast in bind, not here.
   */
  @NonNull
  public final PorterShapeImageView psIvFiveAvatar;

  @NonNull
  public final PorterShapeImageView psIvFourAvatar;

  @NonNull
  public final PorterShapeImageView psIvOneAvatar;

  @NonNull
  public final PorterShapeImageView psIvThreeAvatar;

  @NonNull
  public final PorterShapeImageView psIvTwoAvatar;

  @NonNull
  public final AppCompatTextView rTvToWork;

  @NonNull
  public final ShapeableImageView shapeWhiteCircle;

  /**
   * Typed as plain View like lineFour. Its lookup is the last one bind performs, so it is the last
   * ID that can be reported as missing.
   */
  @NonNull
  public final View viewFiveMask;

  /**
   * Private, so callers must go through bind or inflate. It does no checking of its own, because
   * bind has already rejected nulls before it gets here.
   */
  private ShareItemABinding(@NonNull CardView rootView, @NonNull AppCompatImageView acIvCreateLogo,
      @NonNull ShapeableImageView acIvImage, @NonNull AppCompatImageView acIvMore,
      @NonNull AppCompatTextView acTvActivityDescription,
      @NonNull AppCompatTextView acTvFiveUserName,
      @NonNull AppCompatTextView acTvFiveWorkContent,
      @NonNull AppCompatTextView acTvFourUserName,
      @NonNull AppCompatTextView acTvFourWorkContent, @NonNull AppCompatTextView acTvIndexFive,
      @NonNull AppCompatTextView acTvIndexFour, @NonNull AppCompatTextView acTvIndexOne,
      @NonNull AppCompatTextView acTvIndexThree, @NonNull AppCompatTextView acTvIndexTwo,
      @NonNull AppCompatTextView acTvMore, @NonNull AppCompatTextView acTvNumberOne,
      @NonNull AppCompatTextView acTvOneContent, @NonNull AppCompatTextView acTvOneLikeNum,
      @NonNull AppCompatTextView acTvOneUserName, @NonNull AppCompatTextView acTvPrice,
      @NonNull AppCompatTextView acTvStatus, @NonNull AppCompatTextView acTvThreeContent,
      @NonNull AppCompatTextView acTvThreeLikeNum, @NonNull AppCompatTextView acTvThreeUserName,
      @NonNull AppCompatTextView acTvTwoContent, @NonNull AppCompatTextView acTvTwoLikeNum,
      @NonNull AppCompatTextView acTvTwoUserName, @NonNull AppCompatTextView acTvWorkNum,
      @NonNull ConstraintLayout clLike1, @NonNull ConstraintLayout clLike2,
      @NonNull ConstraintLayout clLike3, @NonNull ConstraintLayout clLike4,
      @NonNull ConstraintLayout clLike5, @NonNull ConstraintLayout clLikeTop3,
      @NonNull ConstraintLayout clMoreWork, @NonNull ConstraintLayout clPrice,
      @NonNull ConstraintLayout clToWork, @NonNull View lineFour,
      @NonNull PorterShapeImageView psIvFiveAvatar,
      @NonNull PorterShapeImageView psIvFourAvatar, @NonNull PorterShapeImageView psIvOneAvatar,
      @NonNull PorterShapeImageView psIvThreeAvatar,
      @NonNull PorterShapeImageView psIvTwoAvatar, @NonNull AppCompatTextView rTvToWork,
      @NonNull ShapeableImageView shapeWhiteCircle, @NonNull View viewFiveMask) {
    // Plain one-to-one assignments with no side effects. Their order has no effect, because
    // nothing reads the fields until the constructor returns.
    this.rootView = rootView;
    this.acIvCreateLogo = acIvCreateLogo;
    this.acIvImage = acIvImage;
    this.acIvMore = acIvMore;
    this.acTvActivityDescription = acTvActivityDescription;
    this.acTvFiveUserName = acTvFiveUserName;
    this.acTvFiveWorkContent = acTvFiveWorkContent;
    this.acTvFourUserName = acTvFourUserName;
    this.acTvFourWorkContent = acTvFourWorkContent;
    this.acTvIndexFive = acTvIndexFive;
    this.acTvIndexFour = acTvIndexFour;
    this.acTvIndexOne = acTvIndexOne;
    this.acTvIndexThree = acTvIndexThree;
    this.acTvIndexTwo = acTvIndexTwo;
    this.acTvMore = acTvMore;
    this.acTvNumberOne = acTvNumberOne;
    this.acTvOneContent = acTvOneContent;
    this.acTvOneLikeNum = acTvOneLikeNum;
    this.acTvOneUserName = acTvOneUserName;
    this.acTvPrice = acTvPrice;
    this.acTvStatus = acTvStatus;
    this.acTvThreeContent = acTvThreeContent;
    this.acTvThreeLikeNum = acTvThreeLikeNum;
    this.acTvThreeUserName = acTvThreeUserName;
    this.acTvTwoContent = acTvTwoContent;
    this.acTvTwoLikeNum = acTvTwoLikeNum;
    this.acTvTwoUserName = acTvTwoUserName;
    this.acTvWorkNum = acTvWorkNum;
    this.clLike1 = clLike1;
    this.clLike2 = clLike2;
    this.clLike3 = clLike3;
    this.clLike4 = clLike4;
    this.clLike5 = clLike5;
    this.clLikeTop3 = clLikeTop3;
    this.clMoreWork = clMoreWork;
    this.clPrice = clPrice;
    this.clToWork = clToWork;
    this.lineFour = lineFour;
    this.psIvFiveAvatar = psIvFiveAvatar;
    this.psIvFourAvatar = psIvFourAvatar;
    this.psIvOneAvatar = psIvOneAvatar;
    this.psIvThreeAvatar = psIvThreeAvatar;
    this.psIvTwoAvatar = psIvTwoAvatar;
    this.rTvToWork = rTvToWork;
    this.shapeWhiteCircle = shapeWhiteCircle;
    this.viewFiveMask = viewFiveMask;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that bind received or inflate created. Attaching it, detaching it
    // or adding it to a list is left to the caller.
    return rootView;
  }

  @NonNull
  public static ShareItemABinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated without a parent. With no parent,
    // LayoutInflater cannot build LayoutParams for the root, and the root tag's layout attributes
    // are not applied until the view is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search and cast the wrong view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.share_item_a, parent, false);
    if (attachToParent) {
      // A precondition of this branch is that parent is non-null when attachToParent is true,
      // since addView is called on it directly. The view is attached before bind runs, so it stays
      // attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemABinding bind(@NonNull View rootView) {
    // Always holds the ID being tried at the moment. After a break it still names the lookup that
    // failed, which the error path after the labeled block uses to build its message.
    int id;
    // A labeled block used as an early exit. A break from any null check skips the rest of the
    // lookups and the return, and falls through to the exception below.
    missingId: {
      id = R.id.acIv_create_logo;
      // ViewBindings.findChildViewById searches rootView's descendants and returns null when the
      // ID is absent. The assignment casts the result to the declared type, so a view that exists
      // with this ID but has an incompatible class throws ClassCastException rather than taking
      // the missing-ID path.
      AppCompatImageView acIvCreateLogo = ViewBindings.findChildViewById(rootView, id);
      if (acIvCreateLogo == null) {
        break missingId;
      }

      id = R.id.acIv_image;
      ShapeableImageView acIvImage = ViewBindings.findChildViewById(rootView, id);
      if (acIvImage == null) {
        break missingId;
      }

      id = R.id.acIv_more;
      // Lookups run strictly in this order and stop at the first gap. For example, if
      // acIv_create_logo and acIv_image resolve but acIv_more does not, id is left at
      // R.id.acIv_more and no later ID is tried. Only that one ID is reported, even if more are
      // missing.
      AppCompatImageView acIvMore = ViewBindings.findChildViewById(rootView, id);
      if (acIvMore == null) {
        break missingId;
      }

      id = R.id.acTv_activity_description;
      AppCompatTextView acTvActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (acTvActivityDescription == null) {
        break missingId;
      }

      id = R.id.acTv_five_user_name;
      AppCompatTextView acTvFiveUserName = ViewBindings.findChildViewById(rootView, id);
      if (acTvFiveUserName == null) {
        break missingId;
      }

      id = R.id.acTv_five_work_content;
      AppCompatTextView acTvFiveWorkContent = ViewBindings.findChildViewById(rootView, id);
      if (acTvFiveWorkContent == null) {
        break missingId;
      }

      id = R.id.acTv_four_user_name;
      AppCompatTextView acTvFourUserName = ViewBindings.findChildViewById(rootView, id);
      if (acTvFourUserName == null) {
        break missingId;
      }

      id = R.id.acTv_four_work_content;
      AppCompatTextView acTvFourWorkContent = ViewBindings.findChildViewById(rootView, id);
      if (acTvFourWorkContent == null) {
        break missingId;
      }

      id = R.id.acTv_index_five;
      AppCompatTextView acTvIndexFive = ViewBindings.findChildViewById(rootView, id);
      if (acTvIndexFive == null) {
        break missingId;
      }

      id = R.id.acTv_index_four;
      AppCompatTextView acTvIndexFour = ViewBindings.findChildViewById(rootView, id);
      if (acTvIndexFour == null) {
        break missingId;
      }

      id = R.id.acTv_index_one;
      AppCompatTextView acTvIndexOne = ViewBindings.findChildViewById(rootView, id);
      if (acTvIndexOne == null) {
        break missingId;
      }

      id = R.id.acTv_index_three;
      AppCompatTextView acTvIndexThree = ViewBindings.findChildViewById(rootView, id);
      if (acTvIndexThree == null) {
        break missingId;
      }

      id = R.id.acTv_index_two;
      AppCompatTextView acTvIndexTwo = ViewBindings.findChildViewById(rootView, id);
      if (acTvIndexTwo == null) {
        break missingId;
      }

      id = R.id.acTv_more;
      AppCompatTextView acTvMore = ViewBindings.findChildViewById(rootView, id);
      if (acTvMore == null) {
        break missingId;
      }

      id = R.id.acTv_number_one;
      AppCompatTextView acTvNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (acTvNumberOne == null) {
        break missingId;
      }

      id = R.id.acTv_one_content;
      AppCompatTextView acTvOneContent = ViewBindings.findChildViewById(rootView, id);
      if (acTvOneContent == null) {
        break missingId;
      }

      id = R.id.acTv_one_like_num;
      AppCompatTextView acTvOneLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (acTvOneLikeNum == null) {
        break missingId;
      }

      id = R.id.acTv_one_user_name;
      AppCompatTextView acTvOneUserName = ViewBindings.findChildViewById(rootView, id);
      if (acTvOneUserName == null) {
        break missingId;
      }

      id = R.id.acTv_price;
      AppCompatTextView acTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (acTvPrice == null) {
        break missingId;
      }

      id = R.id.acTv_status;
      AppCompatTextView acTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (acTvStatus == null) {
        break missingId;
      }

      id = R.id.acTv_three_content;
      AppCompatTextView acTvThreeContent = ViewBindings.findChildViewById(rootView, id);
      if (acTvThreeContent == null) {
        break missingId;
      }

      id = R.id.acTv_three_like_num;
      AppCompatTextView acTvThreeLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (acTvThreeLikeNum == null) {
        break missingId;
      }

      id = R.id.acTv_three_user_name;
      AppCompatTextView acTvThreeUserName = ViewBindings.findChildViewById(rootView, id);
      if (acTvThreeUserName == null) {
        break missingId;
      }

      id = R.id.acTv_two_content;
      AppCompatTextView acTvTwoContent = ViewBindings.findChildViewById(rootView, id);
      if (acTvTwoContent == null) {
        break missingId;
      }

      id = R.id.acTv_two_like_num;
      AppCompatTextView acTvTwoLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (acTvTwoLikeNum == null) {
        break missingId;
      }

      id = R.id.acTv_two_user_name;
      AppCompatTextView acTvTwoUserName = ViewBindings.findChildViewById(rootView, id);
      if (acTvTwoUserName == null) {
        break missingId;
      }

      id = R.id.acTv_work_num;
      AppCompatTextView acTvWorkNum = ViewBindings.findChildViewById(rootView, id);
      if (acTvWorkNum == null) {
        break missingId;
      }

      // The row containers are searched from rootView like every other ID, not inside one another.
      // A container is therefore found by ID alone, wherever it sits in the tree below the root.
      id = R.id.cl_like_1;
      ConstraintLayout clLike1 = ViewBindings.findChildViewById(rootView, id);
      if (clLike1 == null) {
        break missingId;
      }

      id = R.id.cl_like_2;
      ConstraintLayout clLike2 = ViewBindings.findChildViewById(rootView, id);
      if (clLike2 == null) {
        break missingId;
      }

      id = R.id.cl_like_3;
      ConstraintLayout clLike3 = ViewBindings.findChildViewById(rootView, id);
      if (clLike3 == null) {
        break missingId;
      }

      id = R.id.cl_like_4;
      ConstraintLayout clLike4 = ViewBindings.findChildViewById(rootView, id);
      if (clLike4 == null) {
        break missingId;
      }

      id = R.id.cl_like_5;
      ConstraintLayout clLike5 = ViewBindings.findChildViewById(rootView, id);
      if (clLike5 == null) {
        break missingId;
      }

      id = R.id.cl_like_top_3;
      ConstraintLayout clLikeTop3 = ViewBindings.findChildViewById(rootView, id);
      if (clLikeTop3 == null) {
        break missingId;
      }

      id = R.id.cl_more_work;
      ConstraintLayout clMoreWork = ViewBindings.findChildViewById(rootView, id);
      if (clMoreWork == null) {
        break missingId;
      }

      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.cl_to_work;
      ConstraintLayout clToWork = ViewBindings.findChildViewById(rootView, id);
      if (clToWork == null) {
        break missingId;
      }

      // Declared as View, so the cast on assignment accepts any view class here. The only way this
      // step fails is if no view has the ID.
      id = R.id.line_four;
      View lineFour = ViewBindings.findChildViewById(rootView, id);
      if (lineFour == null) {
        break missingId;
      }

      // Same pattern for the avatars: any view with this ID must be a PorterShapeImageView or a
      // subclass, or the implicit cast throws.
      id = R.id.psIv_five_avatar;
      PorterShapeImageView psIvFiveAvatar = ViewBindings.findChildViewById(rootView, id);
      if (psIvFiveAvatar == null) {
        break missingId;
      }

      id = R.id.psIv_four_avatar;
      PorterShapeImageView psIvFourAvatar = ViewBindings.findChildViewById(rootView, id);
      if (psIvFourAvatar == null) {
        break missingId;
      }

      id = R.id.psIv_one_avatar;
      PorterShapeImageView psIvOneAvatar = ViewBindings.findChildViewById(rootView, id);
      if (psIvOneAvatar == null) {
        break missingId;
      }

      id = R.id.psIv_three_avatar;
      PorterShapeImageView psIvThreeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (psIvThreeAvatar == null) {
        break missingId;
      }

      id = R.id.psIv_two_avatar;
      PorterShapeImageView psIvTwoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (psIvTwoAvatar == null) {
        break missingId;
      }

      // Despite its prefix this field is an AppCompatTextView, and the cast checks it as one.
      id = R.id.rTv_to_work;
      AppCompatTextView rTvToWork = ViewBindings.findChildViewById(rootView, id);
      if (rTvToWork == null) {
        break missingId;
      }

      id = R.id.shape_white_circle;
      ShapeableImageView shapeWhiteCircle = ViewBindings.findChildViewById(rootView, id);
      if (shapeWhiteCircle == null) {
        break missingId;
      }

      // The final lookup. Reaching the return below means all 45 IDs resolved to views of the
      // expected types.
      id = R.id.view_five_mask;
      View viewFiveMask = ViewBindings.findChildViewById(rootView, id);
      if (viewFiveMask == null) {
        break missingId;
      }

      // rootView is cast to CardView only after every child lookup has succeeded. A root of any
      // other class throws ClassCastException here, so a layout that has all the children under a
      // different root type still fails.
      return new ShareItemABinding((CardView) rootView, acIvCreateLogo, acIvImage, acIvMore,
          acTvActivityDescription, acTvFiveUserName, acTvFiveWorkContent, acTvFourUserName,
          acTvFourWorkContent, acTvIndexFive, acTvIndexFour, acTvIndexOne, acTvIndexThree,
          acTvIndexTwo, acTvMore, acTvNumberOne, acTvOneContent, acTvOneLikeNum, acTvOneUserName,
          acTvPrice, acTvStatus, acTvThreeContent, acTvThreeLikeNum, acTvThreeUserName,
          acTvTwoContent, acTvTwoLikeNum, acTvTwoUserName, acTvWorkNum, clLike1, clLike2, clLike3,
          clLike4, clLike5, clLikeTop3, clMoreWork, clPrice, clToWork, lineFour, psIvFiveAvatar,
          psIvFourAvatar, psIvOneAvatar, psIvThreeAvatar, psIvTwoAvatar, rTvToWork,
          shapeWhiteCircle, viewFiveMask);
    }
    // Reached only through a break, so id is the first unresolved ID. getResourceName gives the
    // qualified package:type/entry form, for example ending in id/acIv_more, which makes the
    // message point to the layout element that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended to a fixed prefix. No
    // partly built binding escapes, so callers either get every field set or get no binding at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
