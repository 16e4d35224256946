/*
 * Binds the item_label layout, whose LinearLayout root is also exposed as itemCl, together with
 * two TextViews. inflate hands the inflated root to bind, which finds each child by id and throws
 * naming the first one missing.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, since bind passes the cast root in for both.
   */
  @NonNull
  public final LinearLayout itemCl;

  @NonNull
  public final TextView tvClicks;

  @NonNull
  public final TextView tvLabel;

  private ItemLabelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemCl,
      @NonNull TextView tvClicks, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.itemCl = itemCl;
    this.tvClicks = tvClicks;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_label, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if a child is also missing.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tv_clicks;
      TextView tvClicks = ViewBindings.findChildViewById(rootView, id);
      if (tvClicks == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemLabelBinding((LinearLayout) rootView, rootView1, tvClicks, tvLabel);
    }
    // id still holds the value of the failed lookup, tv_clicks or tv_label, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
