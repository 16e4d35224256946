/*
 * Binds R.layout.my_suggestion_detail_activity, whose root is a ConstraintLayout, to five child
 * views found by id: a nested ConstraintLayout, an ImageView, a RecyclerView and two TextViews.
 * inflate creates the tree and passes it to bind. bind builds the instance only after all five
 * lookups return a view; otherwise it throws a NullPointerException that names the first absent
 * id.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.my.R;

public final class MySuggestionDetailActivityBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the given view to it; a view of another class makes
   * bind throw ClassCastException, but only after all the lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csToolBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private MySuggestionDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csToolBar, @NonNull ImageView ivBack, @NonNull RecyclerView rcList,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.csToolBar = csToolBar;
    this.ivBack = ivBack;
    this.rcList = rcList;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach.
   */
  @NonNull
  public static MySuggestionDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySuggestionDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves here only to supply layout params; the view is attached, if at all, on the
    // next lines.
    View root = inflater.inflate(R.layout.my_suggestion_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order cs_tool_bar, iv_back, rcList, tv_submit, tv_title; if iv_back and
   * tv_title are both missing, id is R.id.iv_back at the break and only that name is reported.
   */
  @NonNull
  public static MySuggestionDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cs_tool_bar;
      ConstraintLayout csToolBar = ViewBindings.findChildViewById(rootView, id);
      if (csToolBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MySuggestionDetailActivityBinding((ConstraintLayout) rootView, csToolBar, ivBack,
          rcList, tvSubmit, tvTitle);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
