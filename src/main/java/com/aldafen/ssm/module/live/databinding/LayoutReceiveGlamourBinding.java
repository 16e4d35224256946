/*
 * Binds the receive-glamour layout: a LinearLayout root with a ranking icon and a charms text.
 * Both inflate overloads end in bind. bind looks up iv_icon_ranking and then tv_charms, and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.aldafen.ssm.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.live.R;

public final class LayoutReceiveGlamourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIconRanking;

  @NonNull
  public final TextView tvCharms;

  private LayoutReceiveGlamourBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIconRanking, @NonNull TextView tvCharms) {
    this.rootView = rootView;
    this.ivIconRanking = ivIconRanking;
    this.tvCharms = tvCharms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceiveGlamourBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped, since no container generates
    // layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiveGlamourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so params match the parent type while the item root,
    // not the parent, is returned.
    View root = inflater.inflate(R.layout.layout_receive_glamour, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiveGlamourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If both children are absent, only iv_icon_ranking is reported, because the first break
      // ends the block before tv_charms is tried.
      id = R.id.iv_icon_ranking;
      AppCompatImageView ivIconRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRanking == null) {
        break missingId;
      }

      id = R.id.tv_charms;
      TextView tvCharms = ViewBindings.findChildViewById(rootView, id);
      if (tvCharms == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutReceiveGlamourBinding((LinearLayout) rootView, ivIconRanking, tvCharms);
    }
    // id still holds the failed lookup's value; getResourceName expands it to the full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
