/*
 * Binds R.layout.my_suggestion_item, a layout with a ConstraintLayout root, by looking up six
 * child views (five TextViews and one LinearLayout) and storing them in public final fields.
 * Inflation goes through inflate into bind. bind either returns a complete binding or throws a
 * NullPointerException carrying the name of the first id it could not find.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.my.R;

public final class MySuggestionItemBinding implements ViewBinding {
  /**
   * The root is private and read through getRoot, while the child views are public fields for
   * direct access.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView divide;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReapply;

  @NonNull
  public final TextView tvReapplyContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind's null checks are the one gate that every instance passes through.
   */
  private MySuggestionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView divide,
      @NonNull LinearLayout llReply, @NonNull TextView tvDesc, @NonNull TextView tvReapply,
      @NonNull TextView tvReapplyContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divide = divide;
    this.llReply = llReply;
    this.tvDesc = tvDesc;
    this.tvReapply = tvReapply;
    this.tvReapplyContent = tvReapplyContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; with false, parent may be null, and the
   * root then gets no parent-derived layout params.
   */
  @NonNull
  public static MySuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches beneath rootView rather than rootView itself, so all
   * six ids must belong to descendants of the root.
   */
  @NonNull
  public static MySuggestionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divide;
      TextView divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_reapply;
      TextView tvReapply = ViewBindings.findChildViewById(rootView, id);
      if (tvReapply == null) {
        break missingId;
      }

      id = R.id.tv_reapply_content;
      TextView tvReapplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReapplyContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast comes last, so a root of the wrong type fails with ClassCastException only after
      // all six ids were found.
      return new MySuggestionItemBinding((ConstraintLayout) rootView, divide, llReply, tvDesc,
          tvReapply, tvReapplyContent, tvTime);
    }
    // For example, an item layout with divide and ll_reply but no tv_desc breaks on the third
    // lookup, so the message names tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
