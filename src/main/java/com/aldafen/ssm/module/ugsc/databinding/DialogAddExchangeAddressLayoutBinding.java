/*
 * Binds the dialog_add_exchange_address_layout layout to a binding object under a ConstraintLayout
 * root. It exposes eleven looked-up children plus rlRoot, which is the root itself. inflate
 * creates the tree and passes its root to bind. bind resolves the children in a fixed order, fills
 * rlRoot by casting the root, and builds the object only when every lookup succeeds. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing ID.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.ugsc.R;

public final class DialogAddExchangeAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, unlike the EditText fields that follow, so only TextView methods are
   * available on it without a cast.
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
  public final ImageView ivBg;

  /**
   * Refers to the same object as rootView and getRoot(). It is set from the root in bind, not
   * found by an ID lookup.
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

  /**
   * Typed as RTextView, so the view found under tv_publish must be of that class.
   */
  @NonNull
  public final RTextView tvPublish;

  @NonNull
  public final View viewWhiteBg;

  private DialogAddExchangeAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etCity, @NonNull EditText etDetail, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull ImageView ivBg, @NonNull ConstraintLayout rlRoot,
      @NonNull RecyclerView rvAddress, @NonNull RecyclerView rvSelect,
      @NonNull NestedScrollView scAddress, @NonNull TextView tvInputAddress,
      @NonNull RTextView tvPublish, @NonNull View viewWhiteBg) {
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
    this.tvPublish = tvPublish;
    this.viewWhiteBg = viewWhiteBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddExchangeAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddExchangeAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's root and not the parent. bind needs that
    // root.
    View root = inflater.inflate(R.layout.dialog_add_exchange_address_layout, parent, false);
    // With attachToParent set to true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddExchangeAddressLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id naming the missing view.
    // The order decides what is reported. For instance, if et_name and rv_select are both absent,
    // the message names et_name.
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
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // rlRoot is the root cast to ConstraintLayout, with no ID search, so it cannot be reported
      // as missing. A root of another type throws ClassCastException here, before the remaining
      // lookups run.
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

      // rootView and rlRoot are the same object here, so the binding stores that root in two
      // fields.
      return new DialogAddExchangeAddressLayoutBinding((ConstraintLayout) rootView, etCity, etDetail,
          etName, etPhone, ivBg, rlRoot, rvAddress, rvSelect, scAddress, tvInputAddress, tvPublish,
          viewWhiteBg);
    }
    // Reached only through a break. The integer ID is turned into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
