/*
 * Collects the child views of the goods_dialog_logistics_time layout into typed final fields, so
 * callers reach them without their own findViewById calls. Both inflate overloads inflate that
 * layout and hand its root to bind. bind can also be called directly on a view that is already
 * inflated. bind looks up each required child by id in a fixed order and fails on the first one
 * absent. After construction the object holds only references, and getRoot returns the
 * LinearLayout at the top of the layout.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.goods.R;

/**
 * All fields are final and set once by the private constructor, so an instance exists only after
 * bind has found every view it needs.
 */
public final class GoodsDialogLogisticsTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires; its declared type must
   * match the layout's top element, because bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View dialogTag;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout layoutAddressContent;

  @NonNull
  public final FrameLayout layoutBottomAction;

  @NonNull
  public final ConstraintLayout layoutCurrentLocation;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final NestedScrollView layoutScrollContent;

  @NonNull
  public final LinearLayout layoutSearchLocation;

  /**
   * Only the reference is held here; no adapter or layout manager is set in this class, so the
   * caller must attach them before any items appear.
   */
  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvCurrentLocationTitle;

  @NonNull
  public final TextView tvDeliveryPromise;

  @NonNull
  public final TextView tvSearchLocation;

  @NonNull
  public final TextView tvSelectAddressTitle;

  @NonNull
  public final TextView tvTitle;

  private GoodsDialogLogisticsTimeBinding(@NonNull LinearLayout rootView, @NonNull View dialogTag,
      @NonNull ImageView ivClose, @NonNull FrameLayout layoutAddressContent,
      @NonNull FrameLayout layoutBottomAction, @NonNull ConstraintLayout layoutCurrentLocation,
      @NonNull LinearLayout layoutEmpty, @NonNull ConstraintLayout layoutHeader,
      @NonNull NestedScrollView layoutScrollContent, @NonNull LinearLayout layoutSearchLocation,
      @NonNull RecyclerView rvAddress, @NonNull TextView tvAddAddress,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvCurrentLocationTitle,
      @NonNull TextView tvDeliveryPromise, @NonNull TextView tvSearchLocation,
      @NonNull TextView tvSelectAddressTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogTag = dialogTag;
    this.ivClose = ivClose;
    this.layoutAddressContent = layoutAddressContent;
    this.layoutBottomAction = layoutBottomAction;
    this.layoutCurrentLocation = layoutCurrentLocation;
    this.layoutEmpty = layoutEmpty;
    this.layoutHeader = layoutHeader;
    this.layoutScrollContent = layoutScrollContent;
    this.layoutSearchLocation = layoutSearchLocation;
    this.rvAddress = rvAddress;
    this.tvAddAddress = tvAddAddress;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvCurrentLocationTitle = tvCurrentLocationTitle;
    this.tvDeliveryPromise = tvDeliveryPromise;
    this.tvSearchLocation = tvSearchLocation;
    this.tvSelectAddressTitle = tvSelectAddressTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance every time; nothing is inflated again.
    return rootView;
  }

  @NonNull
  public static GoodsDialogLogisticsTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build LayoutParams from a parent, so the root's
    // layout_ attributes are dropped until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDialogLogisticsTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent. The parent, when given, still supplies LayoutParams, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.goods_dialog_logistics_time, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent fails here with
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups only search below root, so running bind after the root is added to parent does
    // not change what they find.
    return bind(root);
  }

  @NonNull
  public static GoodsDialogLogisticsTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw while id still holds the id that failed. For example, if ivClose is absent, the lookup
    // for dialogTag has already succeeded, id equals R.id.ivClose, and the later views are never
    // searched.
    missingId: {
      id = R.id.dialogTag;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant has the id.
      View dialogTag = ViewBindings.findChildViewById(rootView, id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutAddressContent;
      FrameLayout layoutAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressContent == null) {
        break missingId;
      }

      id = R.id.layoutBottomAction;
      FrameLayout layoutBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomAction == null) {
        break missingId;
      }

      id = R.id.layoutCurrentLocation;
      ConstraintLayout layoutCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentLocation == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutScrollContent;
      NestedScrollView layoutScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollContent == null) {
        break missingId;
      }

      id = R.id.layoutSearchLocation;
      LinearLayout layoutSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchLocation == null) {
        break missingId;
      }

      id = R.id.rvAddress;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddAddress;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocation;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocationTitle;
      TextView tvCurrentLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPromise;
      TextView tvDeliveryPromise = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPromise == null) {
        break missingId;
      }

      id = R.id.tvSearchLocation;
      TextView tvSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLocation == null) {
        break missingId;
      }

      id = R.id.tvSelectAddressTitle;
      TextView tvSelectAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is reached only when all seventeen lookups have succeeded; a root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error.
      return new GoodsDialogLogisticsTimeBinding((LinearLayout) rootView, dialogTag, ivClose,
          layoutAddressContent, layoutBottomAction, layoutCurrentLocation, layoutEmpty,
          layoutHeader, layoutScrollContent, layoutSearchLocation, rvAddress, tvAddAddress,
          tvCurrentLocation, tvCurrentLocationTitle, tvDeliveryPromise, tvSearchLocation,
          tvSelectAddressTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
