/*
 * Binds the gift item layout. Its ConstraintLayout root holds a circular progress bar, normal and
 * selected description rows, a progress-bar container, an image, and paired normal and selected
 * amount and title texts. inflate builds item_gift_layout and passes the root to bind. bind looks
 * up each child by id in a fixed order and stops at the first one missing, throwing
 * NullPointerException with that id's resource name. The root view is exposed twice, through
 * getRoot and through liveGiftItemLl.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldafen.ssm.module.live.R;
import com.aldafen.ssm.module.live.view.progressBar.LiveCircularProgressBar;

public final class ItemGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveCircularProgressBar circularProgressBar;

  @NonNull
  public final LinearLayout layoutDscNormal;

  @NonNull
  public final LinearLayout layoutDscSelected;

  @NonNull
  public final ConstraintLayout layoutProgressBar;

  @NonNull
  public final AppCompatTextView liveGiftItemAmondTv;

  @NonNull
  public final AppCompatTextView liveGiftItemAmondTvSelected;

  @NonNull
  public final SimpleDraweeView liveGiftItemIv;

  /**
   * Same object as rootView: bind fills it with a cast of the root, not a child lookup.
   */
  @NonNull
  public final ConstraintLayout liveGiftItemLl;

  @NonNull
  public final AppCompatTextView liveGiftItemTvTitile;

  @NonNull
  public final AppCompatTextView liveGiftItemTvTitileSelected;

  private ItemGiftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveCircularProgressBar circularProgressBar,
      @NonNull LinearLayout layoutDscNormal, @NonNull LinearLayout layoutDscSelected,
      @NonNull ConstraintLayout layoutProgressBar,
      @NonNull AppCompatTextView liveGiftItemAmondTv,
      @NonNull AppCompatTextView liveGiftItemAmondTvSelected,
      @NonNull SimpleDraweeView liveGiftItemIv, @NonNull ConstraintLayout liveGiftItemLl,
      @NonNull AppCompatTextView liveGiftItemTvTitile,
      @NonNull AppCompatTextView liveGiftItemTvTitileSelected) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.layoutDscNormal = layoutDscNormal;
    this.layoutDscSelected = layoutDscSelected;
    this.layoutProgressBar = layoutProgressBar;
    this.liveGiftItemAmondTv = liveGiftItemAmondTv;
    this.liveGiftItemAmondTvSelected = liveGiftItemAmondTvSelected;
    this.liveGiftItemIv = liveGiftItemIv;
    this.liveGiftItemLl = liveGiftItemLl;
    this.liveGiftItemTvTitile = liveGiftItemTvTitile;
    this.liveGiftItemTvTitileSelected = liveGiftItemTvTitileSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped until the view is added to a
    // container that generates params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields layout params matching the parent, while the
    // call still returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_gift_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup, so a break carries the id of the view that was
    // missing. Lookups run from circularProgressBar through to the selected title, and that order
    // decides which id is reported when several are absent.
    missingId: {
      id = R.id.circularProgressBar;
      // findChildViewById searches the root's descendants, not the root itself, which is why the
      // root-backed field below is filled by a cast instead.
      LiveCircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.layoutDscNormal;
      LinearLayout layoutDscNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutDscNormal == null) {
        break missingId;
      }

      id = R.id.layoutDscSelected;
      LinearLayout layoutDscSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutDscSelected == null) {
        break missingId;
      }

      id = R.id.layoutProgressBar;
      ConstraintLayout layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      id = R.id.live_gift_item_amond_tv;
      AppCompatTextView liveGiftItemAmondTv = ViewBindings.findChildViewById(rootView, id);
      if (liveGiftItemAmondTv == null) {
        break missingId;
      }

      id = R.id.live_gift_item_amond_tv_selected;
      AppCompatTextView liveGiftItemAmondTvSelected = ViewBindings.findChildViewById(rootView, id);
      if (liveGiftItemAmondTvSelected == null) {
        break missingId;
      }

      id = R.id.live_gift_item_iv;
      SimpleDraweeView liveGiftItemIv = ViewBindings.findChildViewById(rootView, id);
      if (liveGiftItemIv == null) {
        break missingId;
      }

      // The root view itself fills this field, and id is not changed here. A root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
      ConstraintLayout liveGiftItemLl = (ConstraintLayout) rootView;

      id = R.id.live_gift_item_tv_titile;
      AppCompatTextView liveGiftItemTvTitile = ViewBindings.findChildViewById(rootView, id);
      if (liveGiftItemTvTitile == null) {
        break missingId;
      }

      id = R.id.live_gift_item_tv_titile_selected;
      AppCompatTextView liveGiftItemTvTitileSelected = ViewBindings.findChildViewById(rootView, id);
      if (liveGiftItemTvTitileSelected == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. rootView and liveGiftItemLl are passed as the
      // same object.
      return new ItemGiftLayoutBinding((ConstraintLayout) rootView, circularProgressBar,
          layoutDscNormal, layoutDscSelected, layoutProgressBar, liveGiftItemAmondTv,
          liveGiftItemAmondTvSelected, liveGiftItemIv, liveGiftItemLl, liveGiftItemTvTitile,
          liveGiftItemTvTitileSelected);
    }
    // Reached only through a break. For example, if every view up to the amount texts is present
    // but live_gift_item_iv is absent, id still holds live_gift_item_iv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
