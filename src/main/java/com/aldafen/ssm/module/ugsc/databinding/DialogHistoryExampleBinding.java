/*
 * Binds the views of dialog_history_example to fields: an expand image, a pop LinearLayout and a
 * history RecyclerView. The root is an RLinearLayout and is exposed as both getRoot() and rlRoot.
 * inflate builds the tree detached, optionally adds it to the parent, and then calls bind. bind
 * resolves the three children in order and stops at the first one that is missing.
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

import com.ruffian.library.widget.RLinearLayout;
import com.aldafen.ssm.module.ugsc.R;

public final class DialogHistoryExampleBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final RLinearLayout rlRoot;

  @NonNull
  public final RecyclerView rvHistory;

  private DialogHistoryExampleBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView ivExpand, @NonNull LinearLayout llPop, @NonNull RLinearLayout rlRoot,
      @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.llPop = llPop;
    this.rlRoot = rlRoot;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params without attaching the tree.
    // Attaching with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_history_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryExampleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_pop;
      LinearLayout llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      // rlRoot is the root itself and is never looked up, so it cannot be reported missing. The
      // cast runs after iv_expand and ll_pay are found, and a root that is not an RLinearLayout
      // throws ClassCastException here.
      RLinearLayout rlRoot = (RLinearLayout) rootView;

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      return new DialogHistoryExampleBinding((RLinearLayout) rootView, ivExpand, llPop, rlRoot,
          rvHistory);
    }
    // id holds the last id assigned before the break. For example, if iv_expand is found but
    // ll_pay is not, the message names ll_pay and rv_history is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
