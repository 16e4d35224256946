/*
 * Holds typed references to the six required children of the dialog_bind_sure layout under an
 * RConstraintLayout root: an REditText, four text views and a Guideline. inflate creates the tree
 * and hands it to bind, and bind can also wrap a tree inflated elsewhere. A binding is returned
 * only once every child has been found.
 */
package com.aldafen.ssm.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.login.R;

public final class DialogBindSureBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final REditText etInput;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RTextView tvDisagree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Guideline verticalCenterline;

  private DialogBindSureBinding(@NonNull RConstraintLayout rootView, @NonNull REditText etInput,
      @NonNull AppCompatTextView tvAgree, @NonNull TextView tvDesc, @NonNull RTextView tvDisagree,
      @NonNull TextView tvTitle, @NonNull Guideline verticalCenterline) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvAgree = tvAgree;
    this.tvDesc = tvDesc;
    this.tvDisagree = tvDisagree;
    this.tvTitle = tvTitle;
    this.verticalCenterline = verticalCenterline;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindSureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no parent LayoutParams, so whatever
    // container later adds getRoot() supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, and
    // bind needs that root as rootView.
    View root = inflater.inflate(R.layout.dialog_bind_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindSureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order et_input, tv_agree, tv_desc, tv_disagree, tv_title,
    // vertical_centerline. The first one that returns null jumps past the constructor call with id
    // still set to that view's id.
    missingId: {
      id = R.id.et_input;
      REditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      RTextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vertical_centerline;
      // The Guideline is looked up like the visible views, so removing vertical_centerline from
      // the layout makes bind throw.
      Guideline verticalCenterline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterline == null) {
        break missingId;
      }

      return new DialogBindSureBinding((RConstraintLayout) rootView, etInput, tvAgree, tvDesc,
          tvDisagree, tvTitle, verticalCenterline);
    }
    // getResourceName turns the int id into a package:type/entry string for the message. For
    // example, a missing tv_desc gives a name ending in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
