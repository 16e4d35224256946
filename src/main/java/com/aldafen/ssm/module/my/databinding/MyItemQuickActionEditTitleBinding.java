/*
 * Binds R.layout.my_item_quick_action_edit_title, a ConstraintLayout holding three
 * AppCompatTextViews: tvManage, tvTips and tvTitle. The inflate overloads inflate the tree and
 * hand it to bind. bind finds the three texts in that order and builds the binding only if all
 * three exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.my.R;

public final class MyItemQuickActionEditTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvManage;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MyItemQuickActionEditTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvManage, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvManage = tvManage;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemQuickActionEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemQuickActionEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false returns this layout's own root. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_item_quick_action_edit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemQuickActionEditTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break carries the ID that failed. With tvTips missing, the
    // message holds the resource name of R.id.tvTips, and tvTitle is never searched.
    missingId: {
      id = R.id.tvManage;
      AppCompatTextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top element. Binding a view of another type
      // throws ClassCastException after all three texts were found.
      return new MyItemQuickActionEditTitleBinding((ConstraintLayout) rootView, tvManage, tvTips,
          tvTitle);
    }
    // Reached only by a break, so id is always the first ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
