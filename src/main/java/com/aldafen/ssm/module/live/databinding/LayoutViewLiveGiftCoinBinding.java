/*
 * Binds the gift-coin layout. Its RelativeLayout root is exposed both by getRoot and as
 * ivLiveGiftCruise, together with the wallet ImageView child. bind casts the root, then looks up
 * iv_wallet, throwing NullPointerException with that id's name if it is absent.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

public final class LayoutViewLiveGiftCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root cast, not from a lookup.
   */
  @NonNull
  public final RelativeLayout ivLiveGiftCruise;

  @NonNull
  public final ImageView ivWallet;

  private LayoutViewLiveGiftCoinBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ivLiveGiftCruise, @NonNull ImageView ivWallet) {
    this.rootView = rootView;
    this.ivLiveGiftCruise = ivLiveGiftCruise;
    this.ivWallet = ivWallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewLiveGiftCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewLiveGiftCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching layout params, while the item root is returned. Attaching
    // is done below only on request.
    View root = inflater.inflate(R.layout.layout_view_live_gift_coin, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewLiveGiftCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root fills this field by cast, not by lookup. A root that is not a RelativeLayout
      // throws ClassCastException before any id is checked.
      RelativeLayout ivLiveGiftCruise = (RelativeLayout) rootView;

      // This is the only lookup, so the missing-view message can only name iv_wallet.
      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      return new LayoutViewLiveGiftCoinBinding((RelativeLayout) rootView, ivLiveGiftCruise,
          ivWallet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
