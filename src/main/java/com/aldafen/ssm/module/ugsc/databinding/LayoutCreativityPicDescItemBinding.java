/*
 * Binds the layout_creativity_pic_desc_item layout, whose ConstraintLayout root must contain an
 * ImageView, a SimpleDraweeView and three TextViews. inflate creates the tree, and bind resolves
 * the five children in declaration order and throws with the name of the first one missing. The
 * private constructor then stores them, so all public fields are non-null.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldafen.ssm.module.ugsc.R;

/**
 * It represents the binding layout of R.layout.layout_creativity_pic_desc_item.
 * <p>
 * The root is 'androidx.constraintlayout.widget.ConstraintLayout'.
 */
@SuppressWarnings("unused")
public final class LayoutCreativityPicDescItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * SimpleDraweeView needs its image pipeline library to be initialized before this layout is
   * inflated, or inflation fails.
   */
  @NonNull
  public final SimpleDraweeView ivCover;

  /**
   * tvBuyLabel and tvFreeLabel are each required, so both IDs must exist in the layout for bind to
   * succeed; a GONE view is still found.
   */
  @NonNull
  public final TextView tvBuyLabel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFreeLabel;

  private LayoutCreativityPicDescItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull SimpleDraweeView ivCover, @NonNull TextView tvBuyLabel,
      @NonNull TextView tvDesc, @NonNull TextView tvFreeLabel) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.tvBuyLabel = tvBuyLabel;
    this.tvDesc = tvDesc;
    this.tvFreeLabel = tvFreeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreativityPicDescItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreativityPicDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the item root that bind expects; a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_creativity_pic_desc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreativityPicDescItemBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, for the error message.
    int id;
    missingId: {
      // Lookups run iv_bg, iv_cover, tv_buy_label, tv_desc, tv_free_label; if iv_cover and tv_desc
      // were both absent, the break after iv_cover leaves id on it and tv_desc is never checked.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_buy_label;
      TextView tvBuyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyLabel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_free_label;
      TextView tvFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeLabel == null) {
        break missingId;
      }

      return new LayoutCreativityPicDescItemBinding((ConstraintLayout) rootView, ivBg, ivCover,
          tvBuyLabel, tvDesc, tvFreeLabel);
    }
    // The resource name is resolved only on failure, so the success path does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
