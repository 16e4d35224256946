/*
 * Binds the criticize_tab_item layout, whose top view is a LinearLayout, to a plain View div and
 * an AppCompatTextView tvTitle. inflate builds the layout and passes it to bind. bind finds div
 * and then tvTitle under the root and throws, naming the id, if either is absent.
 */
package com.aldafen.ssm.module.criticize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.criticize.R;

public final class CriticizeTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers can change general properties such as visibility but nothing
   * specific to a subclass.
   */
  @NonNull
  public final View div;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CriticizeTabItemBinding(@NonNull LinearLayout rootView, @NonNull View div,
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
  public static CriticizeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null because addView is called on it. The
   * inflater itself is always told not to attach.
   */
  @NonNull
  public static CriticizeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.criticize_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * div is checked before tvTitle, so a layout missing both reports div.
   */
  @NonNull
  public static CriticizeTabItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that a missing view can be reported by name.
    int id;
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

      // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here.
      return new CriticizeTabItemBinding((LinearLayout) rootView, div, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
