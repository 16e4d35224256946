/*
 * Exposes typed references to the views of the add-exchange-address dialog layout. inflate loads
 * R.layout.common_dialog_add_exchange_address_layout and passes its root to bind. bind looks up
 * twelve children by id and stores them together with the root. rlRoot is not looked up: it is the
 * root view itself cast to ConstraintLayout, so rlRoot and getRoot() return the same object. A
 * missing child ends bind with a NullPointerException naming its resource id, so no field of a
 * built instance is null.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;
import com.aldafen.ssm.common.R;

public final class CommonDialogAddExchangeAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, unlike the three EditText fields below, so bind accepts any TextView found
   * under et_city.
   */
  @NonNull
  public final TextView etCity;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RView ivBg;

  /**
   * Same object as rootView; bind assigns it by cast rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final NestedScrollView scAddress;

  @NonNull
  public final TextView tvInputAddress;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final RTextView tvPublish;

  /**
   * Typed as plain View, so any view class under view_white_bg satisfies bind.
   */
  @NonNull
  public final View viewWhiteBg;

  /**
   * Private; only bind calls it, after checking each child for null.
   */
  private CommonDialogAddExchangeAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etCity, @NonNull EditText etDetail, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull RView ivBg, @NonNull ConstraintLayout rlRoot,
      @NonNull RecyclerView rvAddress, @NonNull RecyclerView rvSelect,
      @NonNull NestedScrollView scAddress, @NonNull TextView tvInputAddress,
      @NonNull TextView tvNote, @NonNull RTextView tvPublish, @NonNull View viewWhiteBg) {
    this.rootView = rootView;
    this.etCity = etCity;
    this.etDetail = etDetail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivBg = ivBg;
    this.rlRoot = rlRoot;
    this.rvAddress = rvAddress;
    this.rvSelect = rvSelect;
    this.scAddress = scAddress;
    this.tvInputAddress = tvInputAddress;
    this.tvNote = tvNote;
    this.tvPublish = tvPublish;
    this.viewWhiteBg = viewWhiteBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogAddExchangeAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogAddExchangeAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root rather than the parent, which
    // bind requires; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.common_dialog_add_exchange_address_layout, parent, false);
    // Attaching happens here instead of inside the inflater, so a caller asking to attach must
    // pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view with the matching ids; the order of the lookups decides
   * which id is reported when several are missing.
   */
  @NonNull
  public static CommonDialogAddExchangeAddressLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, bypassing the return, and leaves id set to the view
    // that was not found.
    missingId: {
      id = R.id.et_city;
      TextView etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_detail;
      EditText etDetail = ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The lookup helper searches only the root's descendants, so the root is taken by casting
      // instead. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // remaining lookups run.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.rv_select;
      RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.sc_address;
      NestedScrollView scAddress = ViewBindings.findChildViewById(rootView, id);
      if (scAddress == null) {
        break missingId;
      }

      id = R.id.tv_input_address;
      TextView tvInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvInputAddress == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      RTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.view_white_bg;
      View viewWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteBg == null) {
        break missingId;
      }

      // All twelve lookups succeeded; rootView is passed twice, once as the private root and once
      // as rlRoot.
      return new CommonDialogAddExchangeAddressLayoutBinding((ConstraintLayout) rootView, etCity,
          etDetail, etName, etPhone, ivBg, rlRoot, rvAddress, rvSelect, scAddress, tvInputAddress,
          tvNote, tvPublish, viewWhiteBg);
    }
    // Converts the failing id into its full resource name so the exception text identifies the
    // view, for example the entry rv_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
