/*
 * Binds the expand image and the history RecyclerView of dialog_history to fields, with the
 * LinearLayout root available as both getRoot() and rlRoot. inflate builds the tree without
 * attaching it, adds it to the parent on request, and calls bind. bind fails with
 * NullPointerException on the first child it cannot find.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.ugsc.R;

public final class DialogHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final RecyclerView rvHistory;

  private DialogHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpand,
      @NonNull LinearLayout rlRoot, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.rlRoot = rlRoot;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that the parent only shapes its layout params. Attaching
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      // This cast comes after iv_expand is found and before rv_history is checked. A root that is
      // not a LinearLayout therefore throws ClassCastException rather than reporting a missing
      // rv_history.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      return new DialogHistoryBinding((LinearLayout) rootView, ivExpand, rlRoot, rvHistory);
    }
    // For example, if iv_expand is found and rv_history is absent, id still holds rv_history's id,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
