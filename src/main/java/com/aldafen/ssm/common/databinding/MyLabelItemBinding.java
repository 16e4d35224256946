/*
 * Binds a label row of an arrow image and two text views, letting callers set the label text and
 * the right-hand text without repeated lookups. Instances come from inflate, which can add the row
 * to a parent, or from bind on an existing row; both end in bind, which rejects a row missing any
 * of the three ids.
 */
package com.aldafen.ssm.common.databinding;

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

import com.aldafen.ssm.common.R;

/**
 * Holds only final view references, so an instance stays tied to one row.
 */
public final class MyLabelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Looked up and stored as a TextView, so text setters apply to it.
   */
  @NonNull
  public final TextView ivSexRight;

  @NonNull
  public final TextView tvLabel;

  /**
   * Reached only from bind, once all three children are non-null.
   */
  private MyLabelItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView ivSexRight, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivSexRight = ivSexRight;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters from the row's XML root stay unresolved until the
    // row is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the row root; attaching follows only when
    // asked.
    View root = inflater.inflate(R.layout.my_label_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLabelItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // The order arrow, right text, label decides which id the error reports when several are
      // missing.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_sex_right;
      TextView ivSexRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSexRight == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookups pass.
      return new MyLabelItemBinding((ConstraintLayout) rootView, ivArrow, ivSexRight, tvLabel);
    }
    // getResourceName gives the readable package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
