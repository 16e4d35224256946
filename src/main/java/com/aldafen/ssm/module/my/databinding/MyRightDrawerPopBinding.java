/*
 * Wraps one inflated instance of the my_right_drawer_pop layout, whose root is an RLinearLayout,
 * with typed references to fourteen child views. Eleven of them are AppCompatTextView rows, two
 * are LinearLayout containers and one is a TitleBar. inflate creates the view tree and hands its
 * root to bind, and bind can also be called on a root obtained elsewhere. bind resolves every id
 * in one fixed sequence and returns a fully populated object. Otherwise it throws a
 * NullPointerException naming the first id it could not find, so no field of a returned instance
 * is null.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.ruffian.library.widget.RLinearLayout;
import com.aldafen.ssm.module.my.R;

public final class MyRightDrawerPopBinding implements ViewBinding {
  /**
   * bind casts the supplied root to RLinearLayout, so binding a view of another type throws
   * ClassCastException, but only after all fourteen lookups have passed.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemActivity;

  @NonNull
  public final AppCompatTextView itemAuction;

  @NonNull
  public final AppCompatTextView itemCustomer;

  @NonNull
  public final AppCompatTextView itemInteract;

  /**
   * The lookup result is assigned to this declared type, so if the view carrying this id is not a
   * LinearLayout, the assignment in bind throws ClassCastException instead of returning.
   */
  @NonNull
  public final LinearLayout itemInvite;

  @NonNull
  public final AppCompatTextView itemOrder;

  @NonNull
  public final LinearLayout itemTeen;

  @NonNull
  public final AppCompatTextView itemTheme;

  @NonNull
  public final AppCompatTextView itemTogether;

  @NonNull
  public final AppCompatTextView itemWallet;

  @NonNull
  public final AppCompatTextView ivSetting;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvInviteCode;

  @NonNull
  public final AppCompatTextView tvTeen;

  private MyRightDrawerPopBinding(@NonNull RLinearLayout rootView,
      @NonNull AppCompatTextView itemActivity, @NonNull AppCompatTextView itemAuction,
      @NonNull AppCompatTextView itemCustomer, @NonNull AppCompatTextView itemInteract,
      @NonNull LinearLayout itemInvite, @NonNull AppCompatTextView itemOrder,
      @NonNull LinearLayout itemTeen, @NonNull AppCompatTextView itemTheme,
      @NonNull AppCompatTextView itemTogether, @NonNull AppCompatTextView itemWallet,
      @NonNull AppCompatTextView ivSetting, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvInviteCode, @NonNull AppCompatTextView tvTeen) {
    this.rootView = rootView;
    this.itemActivity = itemActivity;
    this.itemAuction = itemAuction;
    this.itemCustomer = itemCustomer;
    this.itemInteract = itemInteract;
    this.itemInvite = itemInvite;
    this.itemOrder = itemOrder;
    this.itemTeen = itemTeen;
    this.itemTheme = itemTheme;
    this.itemTogether = itemTogether;
    this.itemWallet = itemWallet;
    this.ivSetting = ivSetting;
    this.titleBar = titleBar;
    this.tvInviteCode = tvInviteCode;
    this.tvTeen = tvTeen;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRightDrawerPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRightDrawerPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only supplies layout parameters here. Attaching is left to addView so
    // the view returned is the layout's own root, which bind casts; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.my_right_drawer_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRightDrawerPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block is left by break on the first null lookup. Only the return inside it
    // produces a result, and reaching the code after the block always ends in a throw.
    missingId: {
      // Lookups run in field order. If itemOrder and tvTeen were both absent, id would still hold
      // itemOrder's id at the break, so only itemOrder is reported, and tvTeen surfaces once
      // itemOrder is present.
      id = R.id.itemActivity;
      AppCompatTextView itemActivity = ViewBindings.findChildViewById(rootView, id);
      if (itemActivity == null) {
        break missingId;
      }

      id = R.id.itemAuction;
      AppCompatTextView itemAuction = ViewBindings.findChildViewById(rootView, id);
      if (itemAuction == null) {
        break missingId;
      }

      id = R.id.itemCustomer;
      AppCompatTextView itemCustomer = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomer == null) {
        break missingId;
      }

      id = R.id.itemInteract;
      AppCompatTextView itemInteract = ViewBindings.findChildViewById(rootView, id);
      if (itemInteract == null) {
        break missingId;
      }

      id = R.id.itemInvite;
      LinearLayout itemInvite = ViewBindings.findChildViewById(rootView, id);
      if (itemInvite == null) {
        break missingId;
      }

      id = R.id.itemOrder;
      AppCompatTextView itemOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemOrder == null) {
        break missingId;
      }

      id = R.id.itemTeen;
      LinearLayout itemTeen = ViewBindings.findChildViewById(rootView, id);
      if (itemTeen == null) {
        break missingId;
      }

      id = R.id.itemTheme;
      AppCompatTextView itemTheme = ViewBindings.findChildViewById(rootView, id);
      if (itemTheme == null) {
        break missingId;
      }

      id = R.id.itemTogether;
      AppCompatTextView itemTogether = ViewBindings.findChildViewById(rootView, id);
      if (itemTogether == null) {
        break missingId;
      }

      id = R.id.itemWallet;
      AppCompatTextView itemWallet = ViewBindings.findChildViewById(rootView, id);
      if (itemWallet == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatTextView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      AppCompatTextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvTeen;
      AppCompatTextView tvTeen = ViewBindings.findChildViewById(rootView, id);
      if (tvTeen == null) {
        break missingId;
      }

      // Every local passed here is non-null, since each one was checked right after its lookup.
      return new MyRightDrawerPopBinding((RLinearLayout) rootView, itemActivity, itemAuction,
          itemCustomer, itemInteract, itemInvite, itemOrder, itemTeen, itemTheme, itemTogether,
          itemWallet, ivSetting, titleBar, tvInviteCode, tvTeen);
    }
    // getResourceName yields the symbolic package:type/entry name for the message, and it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
