/*
 * Binds the layout_expand_dynamic layout to a FrameLayout root, also exposed as expandRootFl, and
 * five child views found by id, among them a TopicTextViewV2. inflate builds the view tree and
 * forwards its root to bind. bind checks the children in order, stops at the first id it cannot
 * find and throws a NullPointerException naming it; otherwise it returns a binding through the
 * private constructor. The field set matches LayoutExpandBinding; only the inflated layout
 * differs.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.TopicTextViewV2;

public final class LayoutExpandDynamicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TopicTextViewV2 expandContentTv;

  @NonNull
  public final TextView expandHelperTv;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final LinearLayout expandLl;

  /**
   * Refers to the root itself, so it and getRoot return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout expandRootFl;

  @NonNull
  public final TextView expandTv;

  private LayoutExpandDynamicBinding(@NonNull FrameLayout rootView,
      @NonNull TopicTextViewV2 expandContentTv, @NonNull TextView expandHelperTv,
      @NonNull ImageView expandIv, @NonNull LinearLayout expandLl,
      @NonNull FrameLayout expandRootFl, @NonNull TextView expandTv) {
    this.rootView = rootView;
    this.expandContentTv = expandContentTv;
    this.expandHelperTv = expandHelperTv;
    this.expandIv = expandIv;
    this.expandLl = expandLl;
    this.expandRootFl = expandRootFl;
    this.expandTv = expandTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_expand_dynamic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandDynamicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error: if expand_iv and expand_tv are both missing, the message
      // names expand_iv.
      id = R.id.expand_content_tv;
      TopicTextViewV2 expandContentTv = ViewBindings.findChildViewById(rootView, id);
      if (expandContentTv == null) {
        break missingId;
      }

      id = R.id.expand_helper_tv;
      TextView expandHelperTv = ViewBindings.findChildViewById(rootView, id);
      if (expandHelperTv == null) {
        break missingId;
      }

      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.expand_ll;
      LinearLayout expandLl = ViewBindings.findChildViewById(rootView, id);
      if (expandLl == null) {
        break missingId;
      }

      // Cast after four lookups; a root of another type fails here with ClassCastException before
      // expand_tv is looked up.
      FrameLayout expandRootFl = (FrameLayout) rootView;

      id = R.id.expand_tv;
      TextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      return new LayoutExpandDynamicBinding((FrameLayout) rootView, expandContentTv, expandHelperTv, expandIv, expandLl, expandRootFl, expandTv);
    }
    // Converts the failed id to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
