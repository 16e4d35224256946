/*
 * Wraps an inflated layout whose root is an RConstraintLayout, exposing six views found under it
 * plus the root again as layoutRoot. Both inflate overloads pass the new tree to bind. bind looks
 * up each required child and builds the object only when all are present; otherwise it throws,
 * naming the first missing id.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.live.R;

public final class LivePopProductIntroduceBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RImageView ivImg;

  @NonNull
  public final RLinearLayout layoutIng;

  /**
   * Not a child: bind sets it to the root view itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RTextView tvGo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all fields non-null.
   */
  private LivePopProductIntroduceBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RImageView ivImg, @NonNull RLinearLayout layoutIng,
      @NonNull RConstraintLayout layoutRoot, @NonNull TextView tvDesc, @NonNull RTextView tvGo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.layoutIng = layoutIng;
    this.layoutRoot = layoutRoot;
    this.tvDesc = tvDesc;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePopProductIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePopProductIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value the inflated view rather than the parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.live_pop_product_introduce, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePopProductIntroduceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one,
    // id holds its resource id for the error below.
    int id;
    // Lookup order is ivClose, ivImg, layoutIng, tvDesc, tvGo, tvTitle; the first null result ends
    // the block with id still set to that view's id.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImg;
      RImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layoutIng;
      RLinearLayout layoutIng = ViewBindings.findChildViewById(rootView, id);
      if (layoutIng == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is not changed here and this step never
      // breaks to the error; a root of another type throws ClassCastException instead.
      RConstraintLayout layoutRoot = (RConstraintLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGo;
      RTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LivePopProductIntroduceBinding((RConstraintLayout) rootView, ivClose, ivImg,
          layoutIng, layoutRoot, tvDesc, tvGo, tvTitle);
    }
    // For example, a missing tvGo yields a message ending in the package:type/entry name of
    // R.id.tvGo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
