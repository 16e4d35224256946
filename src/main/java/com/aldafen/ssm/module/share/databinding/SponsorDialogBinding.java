/*
 * Binds the sponsor_dialog layout to typed view references. inflate builds the view tree from that
 * layout, optionally adds it to a parent, and passes the root to bind. bind looks up eleven child
 * views by id and returns an instance holding them all, or throws with the resource name of the
 * first id it could not find. Every field is final and set once in the private constructor, so
 * each instance holds a full set of non-null views, and getRoot returns the ConstraintLayout they
 * sit under.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.share.R;

public final class SponsorDialogBinding implements ViewBinding {
  /**
   * Private, so callers reach the top of the tree only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageAdd;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatImageView imageMinus;

  @NonNull
  public final LinearLayoutCompat priceLayout;

  @NonNull
  public final RelativeLayout rechargeLayout;

  @NonNull
  public final AppCompatTextView tvPost;

  /**
   * Despite its tv prefix this is an AppCompatEditText, the only view in this binding the user can
   * type into.
   */
  @NonNull
  public final AppCompatEditText tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceText;

  @NonNull
  public final AppCompatTextView tvRecharge;

  @NonNull
  public final AppCompatTextView tvRechargeText;

  /**
   * Declared as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View viewDiv;

  /**
   * Private: instances come only from bind, after every argument has passed its null check.
   */
  private SponsorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageAdd, @NonNull AppCompatImageView imageClose,
      @NonNull AppCompatImageView imageMinus, @NonNull LinearLayoutCompat priceLayout,
      @NonNull RelativeLayout rechargeLayout, @NonNull AppCompatTextView tvPost,
      @NonNull AppCompatEditText tvPrice, @NonNull AppCompatTextView tvPriceText,
      @NonNull AppCompatTextView tvRecharge, @NonNull AppCompatTextView tvRechargeText,
      @NonNull View viewDiv) {
    this.rootView = rootView;
    this.imageAdd = imageAdd;
    this.imageClose = imageClose;
    this.imageMinus = imageMinus;
    this.priceLayout = priceLayout;
    this.rechargeLayout = rechargeLayout;
    this.tvPost = tvPost;
    this.tvPrice = tvPrice;
    this.tvPriceText = tvPriceText;
    this.tvRecharge = tvRecharge;
    this.tvRechargeText = tvRechargeText;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the tree detached; the caller must put getRoot into a window or parent itself.
   */
  @NonNull
  public static SponsorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, yet a non-null parent still supplies layout
    // params for the root; the attach is done by hand below so the root is added exactly once.
    View root = inflater.inflate(R.layout.sponsor_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, which
    // skips the return and leads to the throw.
    missingId: {
      id = R.id.imageAdd;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // rootView is not a ViewGroup or nothing matches.
      AppCompatImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.imageClose;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageMinus;
      AppCompatImageView imageMinus = ViewBindings.findChildViewById(rootView, id);
      if (imageMinus == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayoutCompat priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.rechargeLayout;
      RelativeLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = R.id.tvPost;
      AppCompatTextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatEditText tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceText;
      AppCompatTextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceText == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      AppCompatTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvRechargeText;
      AppCompatTextView tvRechargeText = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeText == null) {
        break missingId;
      }

      id = R.id.viewDiv;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new SponsorDialogBinding((ConstraintLayout) rootView, imageAdd, imageClose,
          imageMinus, priceLayout, rechargeLayout, tvPost, tvPrice, tvPriceText, tvRecharge,
          tvRechargeText, viewDiv);
    }
    // Turns the numeric id into a name in package:type/entry form so the message is readable; for
    // example, with priceLayout absent its entry is priceLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
