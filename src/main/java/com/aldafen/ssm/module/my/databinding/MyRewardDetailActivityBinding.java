/*
 * Wraps one inflated instance of the my_reward_detail_activity layout and holds typed references
 * to ten views found in it. One of those views, view_gift_detail, is itself wrapped in an
 * ItemGetRewardLayoutBinding. Callers either inflate the layout through inflate, which passes the
 * new root to bind, or hand an existing root straight to bind. bind looks up every view by id in a
 * fixed order. It either builds the object with every reference filled in or throws, naming the
 * first absent id, so a returned instance never holds a null field.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.my.R;

public final class MyRewardDetailActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the supplied root to
   * LinearLayout, so a root of any other type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RLinearLayout llAddress;

  @NonNull
  public final RConstraintLayout llAddressDetail;

  @NonNull
  public final TitleBar myAddressTitleBar;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final RTextView tvDelivery;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final RTextView tvSave;

  /**
   * Holds a binding for the included sub-layout rather than a raw view; bind wraps the view found
   * at view_gift_detail before this object is built.
   */
  @NonNull
  public final ItemGetRewardLayoutBinding viewGiftDetail;

  @NonNull
  public final View viewLine;

  private MyRewardDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RLinearLayout llAddress, @NonNull RConstraintLayout llAddressDetail,
      @NonNull TitleBar myAddressTitleBar, @NonNull TextView tvChange,
      @NonNull RTextView tvDelivery, @NonNull TextView tvDetail, @NonNull TextView tvNamePhone,
      @NonNull RTextView tvSave, @NonNull ItemGetRewardLayoutBinding viewGiftDetail,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llAddress = llAddress;
    this.llAddressDetail = llAddressDetail;
    this.myAddressTitleBar = myAddressTitleBar;
    this.tvChange = tvChange;
    this.tvDelivery = tvDelivery;
    this.tvDetail = tvDetail;
    this.tvNamePhone = tvNamePhone;
    this.tvSave = tvSave;
    this.viewGiftDetail = viewGiftDetail;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRewardDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRewardDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root instead of parent, which
    // bind needs. A non-null parent here only supplies layout parameters, and passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_reward_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRewardDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the view not
    // found; with tv_change and tv_save both absent, the error names tv_change because it is
    // checked first.
    missingId: {
      id = R.id.ll_address;
      RLinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_address_detail;
      RConstraintLayout llAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (llAddressDetail == null) {
        break missingId;
      }

      id = R.id.my_address_titleBar;
      TitleBar myAddressTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (myAddressTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      RTextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_gift_detail;
      View viewGiftDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftDetail == null) {
        break missingId;
      }
      // The nested bind runs before view_line is looked up, so any exception it throws for the
      // included layout surfaces even when view_line is also absent.
      ItemGetRewardLayoutBinding binding_viewGiftDetail = ItemGetRewardLayoutBinding.bind(viewGiftDetail);

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new MyRewardDetailActivityBinding((LinearLayout) rootView, llAddress, llAddressDetail,
          myAddressTitleBar, tvChange, tvDelivery, tvDetail, tvNamePhone, tvSave,
          binding_viewGiftDetail, viewLine);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/tv_change instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
