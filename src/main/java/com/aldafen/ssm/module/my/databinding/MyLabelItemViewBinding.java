/*
 * Holds typed references to the views of the my_label_item_view layout: a ConstraintLayout root
 * with an image view and a text view. Callers either go through inflate, which builds the view
 * tree and passes its root to bind, or call bind directly on a view that is already inflated. bind
 * looks up each child by ID and throws if one is absent, so any instance it returns has every
 * field set.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.my.R;

public final class MyLabelItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgSex;

  @NonNull
  public final TextView tvLabel;

  private MyLabelItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgSex, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.imgSex = imgSex;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLabelItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLabelItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching the view;
    // the addView below does the attaching, so a non-null parent is required when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.my_label_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLabelItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_sex;
      AppCompatImageView imgSex = ViewBindings.findChildViewById(rootView, id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout's root to be a ConstraintLayout, and
      // any other root type throws ClassCastException here.
      return new MyLabelItemViewBinding((ConstraintLayout) rootView, imgSex, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
