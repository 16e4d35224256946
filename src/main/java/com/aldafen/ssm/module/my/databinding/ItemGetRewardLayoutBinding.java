/*
 * Binds the fourteen child views of the item_get_reward_layout resource, rooted in an
 * RConstraintLayout, to public final fields. A caller either inflates the layout through an
 * inflate method or wraps a view it already has through bind. Both paths end in bind, which
 * searches for each child by ID, throws on the first absence and otherwise builds the instance.
 * Nothing can be reassigned after construction.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.my.R;

public final class ItemGetRewardLayoutBinding implements ViewBinding {
  /**
   * The layout root; getRoot, the one method the ViewBinding interface declares, returns it typed.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final EditText etRemark;

  /**
   * Typed as Fresco's SimpleDraweeView rather than a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView ivGiftCover;

  @NonNull
  public final ImageView ivGrant;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final LinearLayout llRewardStatus;

  @NonNull
  public final TextView tvAddress;

  /**
   * This field and tvLogisticsNo are RTextView rather than TextView, so the members RTextView adds
   * can be reached without a cast.
   */
  @NonNull
  public final RTextView tvBg;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final RTextView tvLogisticsNo;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRewardDesc;

  /**
   * Takes one argument per field plus the root, in the order bind passes them.
   */
  private ItemGetRewardLayoutBinding(@NonNull RConstraintLayout rootView,
      @NonNull EditText etRemark, @NonNull SimpleDraweeView ivGiftCover,
      @NonNull ImageView ivGrant, @NonNull LinearLayout llDelivery,
      @NonNull LinearLayout llRewardStatus, @NonNull TextView tvAddress, @NonNull RTextView tvBg,
      @NonNull TextView tvCoin, @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum,
      @NonNull RTextView tvLogisticsNo, @NonNull TextView tvRecharge, @NonNull TextView tvRemark,
      @NonNull TextView tvRewardDesc) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivGiftCover = ivGiftCover;
    this.ivGrant = ivGrant;
    this.llDelivery = llDelivery;
    this.llRewardStatus = llRewardStatus;
    this.tvAddress = tvAddress;
    this.tvBg = tvBg;
    this.tvCoin = tvCoin;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
    this.tvLogisticsNo = tvLogisticsNo;
    this.tvRecharge = tvRecharge;
    this.tvRemark = tvRemark;
    this.tvRewardDesc = tvRewardDesc;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached anywhere; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, even when attachToParent is true, so that root,
    // not parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_get_reward_layout, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing child ID still throws after root has already
      // been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child among the descendants of rootView and creates no views. A view found under an
   * ID but of another class fails with ClassCastException at its assignment.
   */
  @NonNull
  public static ItemGetRewardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for every failed lookup. break jumps past the return to
    // the error code, with id still set to the ID that was not found.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_gift_cover;
      SimpleDraweeView ivGiftCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCover == null) {
        break missingId;
      }

      id = R.id.iv_grant;
      ImageView ivGrant = ViewBindings.findChildViewById(rootView, id);
      if (ivGrant == null) {
        break missingId;
      }

      id = R.id.ll_delivery;
      LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.ll_reward_status;
      LinearLayout llRewardStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRewardStatus == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      RTextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_logistics_no;
      RTextView tvLogisticsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNo == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_reward_desc;
      TextView tvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root is cast to RConstraintLayout
      // here.
      return new ItemGetRewardLayoutBinding((RConstraintLayout) rootView, etRemark, ivGiftCover,
          ivGrant, llDelivery, llRewardStatus, tvAddress, tvBg, tvCoin, tvGiftName, tvGiftNum,
          tvLogisticsNo, tvRecharge, tvRemark, tvRewardDesc);
    }
    // getResourceName turns the int ID into its package:type/entry form, so a layout lacking
    // et_remark gives a message ending in id/et_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
