/*
 * Holds the views of the address edit bottom dialog layout: fields for name, phone, area, detailed
 * address and pasted text, plus close, location, cancel, identify and confirm controls and a
 * title. Callers either inflate the layout or bind an existing root, and both paths end in bind.
 * bind resolves all thirteen child ids and builds the holder only if every one is present.
 * Otherwise it throws, naming the first id not found.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aldafen.ssm.common.R;

public final class CommonAddressEditBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout, distinct from the root, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout csBackground;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPaste;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private CommonAddressEditBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csBackground,
      @NonNull EditText etAddress,
      @NonNull EditText etArea,
      @NonNull EditText etName,
      @NonNull EditText etPaste,
      @NonNull EditText etPhone,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivLocation,
      @NonNull TextView tvCancel,
      @NonNull TextView tvIdentify,
      @NonNull TextView tvLocation,
      @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.csBackground = csBackground;
    this.etAddress = etAddress;
    this.etArea = etArea;
    this.etName = etName;
    this.etPaste = etPaste;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.ivLocation = ivLocation;
    this.tvCancel = tvCancel;
    this.tvIdentify = tvIdentify;
    this.tvLocation = tvLocation;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAddressEditBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAddressEditBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so parent's layout params apply, then added only when
    // attachToParent is true. With a null parent, attaching throws.
    View root = inflater.inflate(R.layout.common_address_edit_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAddressEditBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from cs_background to tv_title. On the first null, the break
    // leaves id holding that view's id, and none of the later ids is checked.
    missingId: {
      id = R.id.cs_background;
      // The lookup casts to the declared type. A view of another type under one of these ids, such
      // as a TextView where an EditText is expected, fails at the assignment and not at the null
      // check.
      ConstraintLayout csBackground = ViewBindings.findChildViewById(rootView, id);
      if (csBackground == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_area;
      EditText etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_paste;
      EditText etPaste = ViewBindings.findChildViewById(rootView, id);
      if (etPaste == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_identify;
      TextView tvIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws.
      return new CommonAddressEditBottomDialogBinding((ConstraintLayout) rootView, csBackground, etAddress, etArea, etName, etPaste, etPhone, ivClose, ivLocation, tvCancel, tvIdentify, tvLocation, tvSure, tvTitle);
    }
    // Reached only by a break. The id left there becomes a readable resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
