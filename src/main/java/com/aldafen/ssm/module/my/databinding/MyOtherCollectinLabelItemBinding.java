/*
 * Gives typed access to the views of the my_other_collectin_label_item layout, whose root is a
 * LinearLayout. The inflate methods inflate the layout, attaching it only on request, and then
 * call bind. bind finds four child views by id and passes them to the private constructor. A
 * missing id ends in a NullPointerException naming it, so every field of a returned binding is
 * set.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.my.R;

public final class MyOtherCollectinLabelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout csPrefix;

  @NonNull
  public final AppCompatImageView ivCollectionPrefix;

  /**
   * A plain TextView, as is tvName, while ivCollectionPrefix is an AppCompatImageView; bind's
   * casts require these exact class bounds.
   */
  @NonNull
  public final TextView tvLabelPrefix;

  @NonNull
  public final TextView tvName;

  private MyOtherCollectinLabelItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout csPrefix, @NonNull AppCompatImageView ivCollectionPrefix,
      @NonNull TextView tvLabelPrefix, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.csPrefix = csPrefix;
    this.ivCollectionPrefix = ivCollectionPrefix;
    this.tvLabelPrefix = tvLabelPrefix;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOtherCollectinLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOtherCollectinLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_other_collectin_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOtherCollectinLabelItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookups run in the order cs_prefix, iv_collection_prefix, tv_label_prefix, tv_name, and the
    // first null breaks out with id still holding that lookup's id.
    missingId: {
      id = R.id.cs_prefix;
      ConstraintLayout csPrefix = ViewBindings.findChildViewById(rootView, id);
      if (csPrefix == null) {
        break missingId;
      }

      id = R.id.iv_collection_prefix;
      AppCompatImageView ivCollectionPrefix = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionPrefix == null) {
        break missingId;
      }

      id = R.id.tv_label_prefix;
      TextView tvLabelPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPrefix == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all four views were found; the cast fails with ClassCastException if
      // the view passed to bind is not a LinearLayout.
      return new MyOtherCollectinLabelItemBinding((LinearLayout) rootView, csPrefix,
          ivCollectionPrefix, tvLabelPrefix, tvName);
    }
    // The resource name of the failing id goes into the exception message, so a missing tv_name
    // shows up by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
