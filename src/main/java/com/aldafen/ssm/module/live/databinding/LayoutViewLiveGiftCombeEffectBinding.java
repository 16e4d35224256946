/*
 * Binds the combe-effect layout: a RelativeLayout root holding one SimpleDraweeView with id
 * effect_image. Both inflate overloads build the layout and pass the root to bind. bind looks up
 * that child and throws NullPointerException with its resource name if it is missing.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldafen.ssm.module.live.R;

public final class LayoutViewLiveGiftCombeEffectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView effectImage;

  private LayoutViewLiveGiftCombeEffectBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView effectImage) {
    this.rootView = rootView;
    this.effectImage = effectImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewLiveGiftCombeEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewLiveGiftCombeEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the call returns the item root with params matching the parent;
    // attaching is handled below.
    View root = inflater.inflate(R.layout.layout_view_live_gift_combe_effect, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewLiveGiftCombeEffectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This is the only lookup, so every missing-view error from this class names effect_image.
      id = R.id.effect_image;
      SimpleDraweeView effectImage = ViewBindings.findChildViewById(rootView, id);
      if (effectImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutViewLiveGiftCombeEffectBinding((RelativeLayout) rootView, effectImage);
    }
    // getResourceName expands id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
