/*
 * Holds typed references to the dialog_live_gift layout: a background image, a nested
 * ConstraintLayout, a RecyclerView, a diamond text view and an image view. The layout ids use
 * underscores, and bind maps each one to a camel-case field, such as rv_gift_list to rvGiftList.
 * Either inflate overload inflates the layout and passes the root to bind, which finds all five
 * children before the private constructor stores them.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.aldafen.ssm.module.live.R;

public final class DialogLiveGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RImageView bgView;

  /**
   * A second ConstraintLayout, found among the root's descendants and separate from rootView
   * itself.
   */
  @NonNull
  public final ConstraintLayout rlCharge;

  @NonNull
  public final RecyclerView rvGiftList;

  @NonNull
  public final AppCompatTextView tvDiamond;

  /**
   * Despite its prefix, this field is typed ImageView, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final ImageView tvTocharge;

  private DialogLiveGiftBinding(@NonNull ConstraintLayout rootView, @NonNull RImageView bgView,
      @NonNull ConstraintLayout rlCharge, @NonNull RecyclerView rvGiftList,
      @NonNull AppCompatTextView tvDiamond, @NonNull ImageView tvTocharge) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.rlCharge = rlCharge;
    this.rvGiftList = rvGiftList;
    this.tvDiamond = tvDiamond;
    this.tvTocharge = tvTocharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the root. When attachToParent is true, the addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Looked up by its underscored layout id. A view with this id that is not an RImageView
      // causes ClassCastException on assignment, not the missing-id error.
      id = R.id.bg_view;
      RImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.rl_charge;
      ConstraintLayout rlCharge = ViewBindings.findChildViewById(rootView, id);
      if (rlCharge == null) {
        break missingId;
      }

      id = R.id.rv_gift_list;
      RecyclerView rvGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftList == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      AppCompatTextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_tocharge;
      ImageView tvTocharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTocharge == null) {
        break missingId;
      }

      // Requires the root handed to bind to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new DialogLiveGiftBinding((ConstraintLayout) rootView, bgView, rlCharge, rvGiftList,
          tvDiamond, tvTocharge);
    }
    // id still holds the first lookup that returned null, and getResourceName turns it into its
    // package:id/entry name, for example one ending in id/tv_diamond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
