/*
 * Binds the home_show_selt_item layout, whose root is a LinearLayout, to seventeen typed child
 * views. The inflate overloads parse the layout and hand the root to bind, which resolves every
 * child by id in a fixed sequence and stops at the first one that is absent. Only bind calls the
 * private constructor, so a returned binding always has all seventeen fields non-null and the
 * layout root as its root.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.AspectImageView;

public final class HomeShowSeltItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child field is final and assigned once by the constructor; the widget types here must
   * match the views in the layout, because bind's assignments cast to them.
   */
  @NonNull
  public final AspectImageView itemShowAvatar;

  @NonNull
  public final ConstraintLayout itemShowContentImgLl;

  @NonNull
  public final TextView itemShowHintTv;

  @NonNull
  public final RImageView itemShowI1;

  @NonNull
  public final RImageView itemShowI2;

  @NonNull
  public final RImageView itemShowI3;

  @NonNull
  public final TextView itemShowName;

  @NonNull
  public final TextView itemShowTime;

  @NonNull
  public final TextView itemShowTitle;

  @NonNull
  public final RImageView itemShowV1;

  @NonNull
  public final ImageView itemShowV2;

  @NonNull
  public final ImageView itemShowV3;

  @NonNull
  public final RelativeLayout itemShowVideoRl;

  @NonNull
  public final LinearLayout itemShowVisibility1;

  @NonNull
  public final ConstraintLayout itemShowVisibility2;

  @NonNull
  public final ImageView itemShowVs1;

  @NonNull
  public final ImageView ivHeadCover;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the parameter
   * order mirrors the lookup order in bind.
   */
  private HomeShowSeltItemBinding(@NonNull LinearLayout rootView,
      @NonNull AspectImageView itemShowAvatar,
      @NonNull ConstraintLayout itemShowContentImgLl, @NonNull TextView itemShowHintTv,
      @NonNull RImageView itemShowI1, @NonNull RImageView itemShowI2,
      @NonNull RImageView itemShowI3, @NonNull TextView itemShowName, @NonNull TextView itemShowTime,
      @NonNull TextView itemShowTitle, @NonNull RImageView itemShowV1, @NonNull ImageView itemShowV2,
      @NonNull ImageView itemShowV3, @NonNull RelativeLayout itemShowVideoRl,
      @NonNull LinearLayout itemShowVisibility1,
      @NonNull ConstraintLayout itemShowVisibility2, @NonNull ImageView itemShowVs1,
      @NonNull ImageView ivHeadCover) {
    this.rootView = rootView;
    this.itemShowAvatar = itemShowAvatar;
    this.itemShowContentImgLl = itemShowContentImgLl;
    this.itemShowHintTv = itemShowHintTv;
    this.itemShowI1 = itemShowI1;
    this.itemShowI2 = itemShowI2;
    this.itemShowI3 = itemShowI3;
    this.itemShowName = itemShowName;
    this.itemShowTime = itemShowTime;
    this.itemShowTitle = itemShowTitle;
    this.itemShowV1 = itemShowV1;
    this.itemShowV2 = itemShowV2;
    this.itemShowV3 = itemShowV3;
    this.itemShowVideoRl = itemShowVideoRl;
    this.itemShowVisibility1 = itemShowVisibility1;
    this.itemShowVisibility2 = itemShowVisibility2;
    this.itemShowVs1 = itemShowVs1;
    this.ivHeadCover = ivHeadCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root receives no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static HomeShowSeltItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only for layout params and adds the root afterwards when attachToParent
   * is true; a null parent with attachToParent true throws at addView. Either way the result comes
   * from bind.
   */
  @NonNull
  public static HomeShowSeltItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_show_selt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeShowSeltItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block is the success path; each failed lookup records its id and breaks out to
    // the code after the block, which turns that id into an exception, while a full pass returns
    // from inside the block.
    missingId: {
      // If a view with this id exists but is not an AspectImageView, the assignment throws
      // ClassCastException rather than reaching the missing-view path.
      AspectImageView itemShowAvatar = ViewBindings.findChildViewById(rootView, R.id.item_show_avatar);
      if (itemShowAvatar == null) {
        id = R.id.item_show_avatar;
        break missingId;
      }

      ConstraintLayout itemShowContentImgLl = ViewBindings.findChildViewById(rootView, R.id.item_show_content_img_ll);
      if (itemShowContentImgLl == null) {
        id = R.id.item_show_content_img_ll;
        break missingId;
      }

      TextView itemShowHintTv = ViewBindings.findChildViewById(rootView, R.id.item_show_hint_tv);
      if (itemShowHintTv == null) {
        id = R.id.item_show_hint_tv;
        break missingId;
      }

      RImageView itemShowI1 = ViewBindings.findChildViewById(rootView, R.id.item_show_i1);
      if (itemShowI1 == null) {
        id = R.id.item_show_i1;
        break missingId;
      }

      // Example: if item_show_avatar through item_show_i1 are found but item_show_i2 is absent, id
      // becomes item_show_i2 after five lookups and the remaining twelve, including iv_head_cover,
      // are never checked, even if they are missing too.
      RImageView itemShowI2 = ViewBindings.findChildViewById(rootView, R.id.item_show_i2);
      if (itemShowI2 == null) {
        id = R.id.item_show_i2;
        break missingId;
      }

      RImageView itemShowI3 = ViewBindings.findChildViewById(rootView, R.id.item_show_i3);
      if (itemShowI3 == null) {
        id = R.id.item_show_i3;
        break missingId;
      }

      TextView itemShowName = ViewBindings.findChildViewById(rootView, R.id.item_show_name);
      if (itemShowName == null) {
        id = R.id.item_show_name;
        break missingId;
      }

      TextView itemShowTime = ViewBindings.findChildViewById(rootView, R.id.item_show_time);
      if (itemShowTime == null) {
        id = R.id.item_show_time;
        break missingId;
      }

      TextView itemShowTitle = ViewBindings.findChildViewById(rootView, R.id.item_show_title);
      if (itemShowTitle == null) {
        id = R.id.item_show_title;
        break missingId;
      }

      RImageView itemShowV1 = ViewBindings.findChildViewById(rootView, R.id.item_show_v1);
      if (itemShowV1 == null) {
        id = R.id.item_show_v1;
        break missingId;
      }

      ImageView itemShowV2 = ViewBindings.findChildViewById(rootView, R.id.item_show_v2);
      if (itemShowV2 == null) {
        id = R.id.item_show_v2;
        break missingId;
      }

      ImageView itemShowV3 = ViewBindings.findChildViewById(rootView, R.id.item_show_v3);
      if (itemShowV3 == null) {
        id = R.id.item_show_v3;
        break missingId;
      }

      RelativeLayout itemShowVideoRl = ViewBindings.findChildViewById(rootView, R.id.item_show_video_rl);
      if (itemShowVideoRl == null) {
        id = R.id.item_show_video_rl;
        break missingId;
      }

      // The visibility children are fetched like any other view; their visibility state at bind
      // time does not matter, since only their presence under the root is checked.
      LinearLayout itemShowVisibility1 = ViewBindings.findChildViewById(rootView, R.id.item_show_visibility_1);
      if (itemShowVisibility1 == null) {
        id = R.id.item_show_visibility_1;
        break missingId;
      }

      ConstraintLayout itemShowVisibility2 = ViewBindings.findChildViewById(rootView, R.id.item_show_visibility_2);
      if (itemShowVisibility2 == null) {
        id = R.id.item_show_visibility_2;
        break missingId;
      }

      ImageView itemShowVs1 = ViewBindings.findChildViewById(rootView, R.id.item_show_vs1);
      if (itemShowVs1 == null) {
        id = R.id.item_show_vs1;
        break missingId;
      }

      ImageView ivHeadCover = ViewBindings.findChildViewById(rootView, R.id.iv_head_cover);
      if (ivHeadCover == null) {
        id = R.id.iv_head_cover;
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a LinearLayout; it happens
      // only after all seventeen lookups pass.
      return new HomeShowSeltItemBinding((LinearLayout) rootView, itemShowAvatar,
          itemShowContentImgLl, itemShowHintTv, itemShowI1, itemShowI2, itemShowI3, itemShowName,
          itemShowTime, itemShowTitle, itemShowV1, itemShowV2, itemShowV3, itemShowVideoRl,
          itemShowVisibility1, itemShowVisibility2, itemShowVs1, ivHeadCover);
    }
    // The local String may share the label's name because Java keeps labels in a separate
    // namespace; the message is the fixed prefix followed by the package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
