/*
 * Binds the share_pay_activity layout, whose root must be a LinearLayoutCompat, to typed fields
 * for its child views. Both inflate overloads inflate the layout detached and end in bind. The
 * three-argument form lets a parent supply layout parameters and optionally adds the root to it.
 * bind looks up each required child id in a fixed order, throws with the resource name of the
 * first one missing, and otherwise casts the root and builds the binding.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.share.R;

public final class SharePayActivityBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat so getRoot returns it without a cast by callers; bind casts the
   * inflated root to this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox checkALi;

  @NonNull
  public final CheckBox checkWechat;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvPay;

  @NonNull
  public final AppCompatTextView tvPriceStart;

  @NonNull
  public final AppCompatTextView tvPriceX;

  /**
   * Private so that instances exist only after bind has found every view.
   */
  private SharePayActivityBinding(@NonNull LinearLayoutCompat rootView, @NonNull CheckBox checkALi,
      @NonNull CheckBox checkWechat, @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvPay,
      @NonNull AppCompatTextView tvPriceStart, @NonNull AppCompatTextView tvPriceX) {
    this.rootView = rootView;
    this.checkALi = checkALi;
    this.checkWechat = checkWechat;
    this.titleBar = titleBar;
    this.tvPay = tvPay;
    this.tvPriceStart = tvPriceStart;
    this.tvPriceX = tvPriceX;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes get no parent to generate layout
    // parameters from, so whoever adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the parent only supplies layout parameters; with true,
    // inflate would return parent instead of the layout's root, and bind would then be handed the
    // wrong view.
    View root = inflater.inflate(R.layout.share_pay_activity, parent, false);
    // Asking to attach with a null parent fails here with NullPointerException, so callers must
    // pass a parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePayActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the block with id still set to the missing id; since checks
    // run in this order, only the first missing view is reported.
    missingId: {
      id = R.id.checkALi;
      CheckBox checkALi = ViewBindings.findChildViewById(rootView, id);
      if (checkALi == null) {
        break missingId;
      }

      id = R.id.checkWechat;
      CheckBox checkWechat = ViewBindings.findChildViewById(rootView, id);
      if (checkWechat == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvPay;
      AppCompatTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPriceStart;
      AppCompatTextView tvPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStart == null) {
        break missingId;
      }

      id = R.id.tvPriceX;
      AppCompatTextView tvPriceX = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceX == null) {
        break missingId;
      }

      // The cast runs only after all child lookups succeed, so a root of another class throws
      // ClassCastException rather than the missing-view error.
      return new SharePayActivityBinding((LinearLayoutCompat) rootView, checkALi, checkWechat,
          titleBar, tvPay, tvPriceStart, tvPriceX);
    }
    // The numeric id is resolved to its package:type/entry name for the message, for example one
    // ending in id/title_bar if the title bar were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
