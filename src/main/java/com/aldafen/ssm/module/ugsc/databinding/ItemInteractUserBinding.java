/*
 * Inflates or wraps the item_interact_user layout and holds typed references to its LinearLayout
 * root and four child views, one of them a CustomHeadView. The inflate overloads feed bind, which
 * checks the children in order and builds the binding only when all are found; itemCl and getRoot
 * both name the root.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.CustomHeadView;
import com.aldafen.ssm.module.ugsc.R;

public final class ItemInteractUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View homeDetailsLine;

  @NonNull
  public final LinearLayout itemCl;

  @NonNull
  public final CustomHeadView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSay;

  private ItemInteractUserBinding(@NonNull LinearLayout rootView, @NonNull View homeDetailsLine,
      @NonNull LinearLayout itemCl, @NonNull CustomHeadView ivHead, @NonNull TextView tvName,
      @NonNull TextView tvSay) {
    this.rootView = rootView;
    this.homeDetailsLine = homeDetailsLine;
    this.itemCl = itemCl;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvSay = tvSay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout parameters for the root, so its layout_
    // attributes are dropped; the three-argument overload with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interact_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractUserBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, it still names the view that was not
    // found. The block exits at the first gap, so with tv_name and tv_say both absent, only
    // tv_name is reported.
    missingId: {
      id = R.id.home_details_line;
      View homeDetailsLine = ViewBindings.findChildViewById(rootView, id);
      if (homeDetailsLine == null) {
        break missingId;
      }

      // This cast runs only after home_details_line is found, so a missing line view is reported
      // before a root of the wrong type could fail the cast.
      LinearLayout itemCl = (LinearLayout) rootView;

      id = R.id.iv_head;
      CustomHeadView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_say;
      TextView tvSay = ViewBindings.findChildViewById(rootView, id);
      if (tvSay == null) {
        break missingId;
      }

      return new ItemInteractUserBinding((LinearLayout) rootView, homeDetailsLine, itemCl, ivHead,
          tvName, tvSay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
