/*
 * Holds typed references to the views of the address-added dialog layout. inflate inflates that
 * layout and hands its root to bind. bind looks up each required child by id in a fixed order and
 * builds the binding only when all of them are found. The first missing id aborts with a
 * NullPointerException that names the resource.
 */
package com.elrara.selector.databinding;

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
import com.elrara.selector.R;

public final class LibAddressSelectorAddressAddedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is a view found under the root by its id, and all of them are non-null once
   * bind succeeds.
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
  public final TextView tvCancel;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private LibAddressSelectorAddressAddedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csBackground,
      @NonNull EditText etAddress,
      @NonNull EditText etArea,
      @NonNull EditText etName,
      @NonNull EditText etPaste,
      @NonNull EditText etPhone,
      @NonNull ImageView ivClose,
      @NonNull TextView tvCancel,
      @NonNull TextView tvIdentify,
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
    this.tvCancel = tvCancel;
    this.tvIdentify = tvIdentify;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibAddressSelectorAddressAddedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibAddressSelectorAddressAddedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here and attaching is handled below. The parent, when given, still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.lib_address_selector_address_added_dialog, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibAddressSelectorAddressAddedDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below instead of returning.
    missingId: {
      id = R.id.cs_background;
      // The search covers the views under rootView, not rootView itself.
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

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new LibAddressSelectorAddressAddedDialogBinding((ConstraintLayout) rootView, csBackground, etAddress, etArea, etName, etPaste, etPhone, ivClose, tvCancel, tvIdentify, tvSure, tvTitle);
    }
    // getResourceName gives the full name of the missing id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
