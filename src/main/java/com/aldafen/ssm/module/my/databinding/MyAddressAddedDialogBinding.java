/*
 * Gives typed access to the thirteen child views of the address-entry dialog layout. inflate
 * builds the view tree and passes its root to bind. bind looks up each child by id in a fixed
 * order, from tv_title to tv_sure. The first lookup that returns null ends the search and becomes
 * a NullPointerException naming that id. The private constructor only stores what bind found, so
 * every binding that exists has all its fields non-null.
 */
package com.aldafen.ssm.module.my.databinding;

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
import com.aldafen.ssm.module.my.R;

/** Typed references to the views of my_address_added_dialog. */
public final class MyAddressAddedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout csBackground;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Declared as a TextView, so bind accepts any TextView with the id et_area.
   */
  @NonNull
  public final TextView etArea;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final EditText etPaste;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so bind is the only path that builds a binding, and only after every view was found.
   */
  private MyAddressAddedDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivClose, @NonNull ConstraintLayout csBackground, @NonNull EditText etName, @NonNull EditText etPhone, @NonNull TextView etArea, @NonNull EditText etAddress, @NonNull TextView tvLocation, @NonNull ImageView ivLocation, @NonNull EditText etPaste, @NonNull TextView tvCancel, @NonNull TextView tvIdentify, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.csBackground = csBackground;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etArea = etArea;
    this.etAddress = etAddress;
    this.tvLocation = tvLocation;
    this.ivLocation = ivLocation;
    this.etPaste = etPaste;
    this.tvCancel = tvCancel;
    this.tvIdentify = tvIdentify;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static MyAddressAddedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is returned detached and its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAddressAddedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build matching layout params. The view is
    // attached by addView instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_address_added_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAddressAddedDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id of the view that
    // was missing.
    int id;
    // Any break leaves this labeled block before the return and reaches the exception below.
    missingId: {
      id = R.id.tv_title;
      // Searches the descendants of rootView for a view with this id.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.cs_background;
      ConstraintLayout csBackground = ViewBindings.findChildViewById(rootView, id);
      if (csBackground == null) {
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

      id = R.id.et_area;
      TextView etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.et_paste;
      EditText etPaste = ViewBindings.findChildViewById(rootView, id);
      if (etPaste == null) {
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

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MyAddressAddedDialogBinding((ConstraintLayout) rootView, tvTitle, ivClose, csBackground, etName, etPhone, etArea, etAddress, tvLocation, ivLocation, etPaste, tvCancel, tvIdentify, tvSure);
    }
    // getResourceName gives the full resource name, so a missing et_phone produces a message
    // ending in a name of the form package:id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
