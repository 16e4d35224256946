/*
 * Gives code that shows the my_edit_address_activity layout typed access to its title bar, scroll
 * view, name, phone and detail inputs, the city text, several label texts, the save button and a
 * divider. The inflate overloads create the tree under a RelativeLayout root and hand it to bind.
 * bind resolves twelve child IDs in order and either builds one binding holding them all or throws
 * naming the first absent one. The binding only stores references; reading input and reacting to
 * taps is left to its users.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.my.R;

public final class MyEditAddressActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as TextView, unlike the EditText fields beside it. Callers get only TextView methods,
   * though an EditText under et_city would still pass, since EditText extends TextView.
   */
  @NonNull
  public final TextView etCity;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Comes from the com.hjq.bar TitleBar library; the view under my_address_titleBar must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TitleBar myAddressTitleBar;

  /**
   * The scroll view is looked up like any other child. Views nested inside it are still found from
   * the root, because the lookup searches descendants of the root's children.
   */
  @NonNull
  public final NestedScrollView scAddress;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReceiver;

  /**
   * Typed as the library's RTextView, so the save view must be an RTextView in the layout for the
   * typed lookup to succeed.
   */
  @NonNull
  public final RTextView tvSave;

  /**
   * Bound as a plain View, so any view type under view_line passes the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; only bind creates instances, and only after every argument has been checked for null.
   */
  private MyEditAddressActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView etCity,
      @NonNull EditText etDetail, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull TitleBar myAddressTitleBar, @NonNull NestedScrollView scAddress,
      @NonNull TextView tvDetail, @NonNull TextView tvDistrict, @NonNull TextView tvPhone,
      @NonNull TextView tvReceiver, @NonNull RTextView tvSave, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etCity = etCity;
    this.etDetail = etDetail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.myAddressTitleBar = myAddressTitleBar;
    this.scAddress = scAddress;
    this.tvDetail = tvDetail;
    this.tvDistrict = tvDistrict;
    this.tvPhone = tvPhone;
    this.tvReceiver = tvReceiver;
    this.tvSave = tvSave;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given parent layout params; an
   * activity would typically pass getRoot() to setContentView.
   */
  @NonNull
  public static MyEditAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyEditAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies layout params until the
    // explicit addView below attaches the root.
    View root = inflater.inflate(R.layout.my_edit_address_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyEditAddressActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Labeled block: each null lookup breaks to the throw after it, and only a full set of twelve
    // views reaches the return inside.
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

      // Lookups follow field order, from et_city to view_line, so if both my_address_titleBar and
      // tv_save are absent, only my_address_titleBar is reported.
      id = R.id.my_address_titleBar;
      TitleBar myAddressTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (myAddressTitleBar == null) {
        break missingId;
      }

      id = R.id.sc_address;
      NestedScrollView scAddress = ViewBindings.findChildViewById(rootView, id);
      if (scAddress == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here; a root of another type throws
      // ClassCastException after all lookups have already passed.
      return new MyEditAddressActivityBinding((RelativeLayout) rootView, etCity, etDetail, etName,
          etPhone, myAddressTitleBar, scAddress, tvDetail, tvDistrict, tvPhone, tvReceiver, tvSave,
          viewLine);
    }
    // id holds the failing lookup's ID; for example, R.id.tv_save when only the save view is
    // missing, giving a message ending in that resource's package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
