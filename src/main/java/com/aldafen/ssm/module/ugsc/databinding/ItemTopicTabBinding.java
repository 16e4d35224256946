/*
 * Holds the two required children of the item_topic_tab layout, a divider view and a title text
 * view, under a LinearLayout root. inflate creates the view tree and hands its root to bind, which
 * resolves both children in order and fails on the first one missing, so callers never see a
 * partly filled binding.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.ugsc.R;

/**
 * It represents the binding layout of R.layout.item_topic_tab.
 * <p>
 * The root is 'LinearLayout'.
 */
@SuppressWarnings("unused")
public final class ItemTopicTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemTopicTabBinding(@NonNull LinearLayout rootView, @NonNull View div,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.div = div;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent, not the new view, when attachToRoot is true, so attach
    // stays false here to keep root as the item view that bind expects.
    View root = inflater.inflate(R.layout.item_topic_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicTabBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, for the error message.
    int id;
    // Each step assigns id before the lookup, so a break leaves id naming the missing view; for
    // example, with div present and tvTitle absent the message ends in ":id/tvTitle".
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemTopicTabBinding((LinearLayout) rootView, div, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
