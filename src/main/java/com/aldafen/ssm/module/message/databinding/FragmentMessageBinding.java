/*
 * Holds typed references to the views of the fragment_message layout. The inflate overloads create
 * that layout, optionally attach it to a parent, and hand the root to bind. bind looks up each
 * required child by ID in a fixed order and either builds the binding or throws, naming the first
 * ID it could not find. Every field is final and set once, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.aldafen.ssm.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.message.R;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout to match the cast in bind.
   */
  private final ConstraintLayout rootView;

  public final RTextView btnGoLogin;

  public final ConstraintLayout clSearch;

  public final FrameLayout container;

  public final EditText etSearch;

  public final ImageView imgSearch;

  public final ImageView ivClean;

  public final LinearLayout layoutUnLogin;

  public final TextView tvCustomConfirm;

  public final TextView tvUnLoginTips;

  private FragmentMessageBinding(ConstraintLayout rootView, RTextView btnGoLogin,
      ConstraintLayout clSearch, FrameLayout container,
      EditText etSearch, ImageView imgSearch, ImageView ivClean,
      LinearLayout layoutUnLogin, TextView tvCustomConfirm,
      TextView tvUnLoginTips) {
    this.rootView = rootView;
    this.btnGoLogin = btnGoLogin;
    this.clSearch = clSearch;
    this.container = container;
    this.etSearch = etSearch;
    this.imgSearch = imgSearch;
    this.ivClean = ivClean;
    this.layoutUnLogin = layoutUnLogin;
    this.tvCustomConfirm = tvCustomConfirm;
    this.tvUnLoginTips = tvUnLoginTips;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps root as the layout's own
    // view rather than the parent. With attachToParent true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMessageBinding bind(View rootView) {
    int id;
    // The labelled block is the single exit for every failed lookup. Each step stores its ID in id
    // before searching, so after a break id still names the view that was missing.
    missingId: {
      id = R.id.btnGoLogin;
      RTextView btnGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoLogin == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.layoutUnLogin;
      LinearLayout layoutUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnLogin == null) {
        break missingId;
      }

      id = R.id.tv_custom_confirm;
      TextView tvCustomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomConfirm == null) {
        break missingId;
      }

      id = R.id.tvUnLoginTips;
      TextView tvUnLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLoginTips == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children are present.
      return new FragmentMessageBinding((ConstraintLayout) rootView, btnGoLogin, clSearch, container,
          etSearch, imgSearch, ivClean, layoutUnLogin, tvCustomConfirm, tvUnLoginTips);
    }
    // Worked case: if btnGoLogin through img_search are found but iv_clean is not, id holds
    // R.id.iv_clean here and the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
