/*
 * Binds the criticize_type_item layout, whose top view is an RLinearLayout, to an image view, a
 * text view and layoutType. Only ivType and tvType are searched by id. layoutType needs no search,
 * so getRoot() and layoutType hand back the same object, and a change made through either shows
 * through both. Apart from that, inflate and bind follow the usual path: inflate, look up each id,
 * and throw naming the first one absent.
 */
package com.aldafen.ssm.module.criticize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.aldafen.ssm.module.criticize.R;

public final class CriticizeTypeItemBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final RLinearLayout layoutType;

  @NonNull
  public final AppCompatTextView tvType;

  private CriticizeTypeItemBinding(@NonNull RLinearLayout rootView,
      @NonNull AppCompatImageView ivType, @NonNull RLinearLayout layoutType,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.layoutType = layoutType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CriticizeTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView needs a non-null parent when attachToParent is true. The inflater only borrows the
   * parent for layout params.
   */
  @NonNull
  public static CriticizeTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.criticize_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If ivType is missing, the message names ivType whatever the root type is. If ivType is found
   * but the root is not an RLinearLayout, the layoutType cast throws ClassCastException before
   * tvType is even looked up.
   */
  @NonNull
  public static CriticizeTypeItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivType;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // The root view itself is the layoutType view.
      RLinearLayout layoutType = (RLinearLayout) rootView;

      // The layoutType step left id at R.id.ivType. That does no harm because that step never
      // breaks out of the block.
      id = R.id.tvType;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // This casts the same rootView again, so the rootView and layoutType arguments are one
      // instance.
      return new CriticizeTypeItemBinding((RLinearLayout) rootView, ivType, layoutType, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
