/*
 * Inflates or wraps the item_picture_text_player_banner layout, a FrameLayout root holding another
 * FrameLayout named fragment, an AppCompatImageView and two plain Views. It keeps typed references
 * to all four children. bind resolves them in order, fragment first and v_top_shadow last, and
 * throws at the first absent id.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.ugsc.R;

public final class ItemPictureTextPlayerBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout inside the root, distinct from rootView; it is found by id like the other
   * children, not taken from the root.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final View vBottomShadow;

  @NonNull
  public final View vTopShadow;

  private ItemPictureTextPlayerBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragment, @NonNull AppCompatImageView image,
      @NonNull View vBottomShadow, @NonNull View vTopShadow) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.image = image;
    this.vBottomShadow = vBottomShadow;
    this.vTopShadow = vTopShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureTextPlayerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureTextPlayerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_picture_text_player_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureTextPlayerBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view nested deeper than the root's direct children still counts, since findChildViewById
      // searches the whole subtree under each child of the root.
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.v_bottom_shadow;
      View vBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (vBottomShadow == null) {
        break missingId;
      }

      id = R.id.v_top_shadow;
      View vTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (vTopShadow == null) {
        break missingId;
      }

      return new ItemPictureTextPlayerBannerBinding((FrameLayout) rootView, fragment, image,
          vBottomShadow, vTopShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the resource name rather than the raw int. A layout edit that drops, say,
    // v_top_shadow therefore shows up by name at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
