/*
 * Binds the layout_creativity_title_item layout, a LinearLayout root that must hold a single
 * TextView with ID tv_title. inflate and bind follow the same path: build or accept the root, find
 * the title, and either wrap both in a binding or throw naming the missing ID.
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

import com.aldafen.ssm.module.ugsc.R;

/**
 * It represents the binding layout of R.layout.layout_creativity_title_item.
 * <p>
 * The root is 'LinearLayout'.
 */
@SuppressWarnings("unused")
public final class LayoutCreativityTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private LayoutCreativityTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreativityTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreativityTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_creativity_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreativityTitleItemBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, for the error message.
    int id;
    missingId: {
      id = R.id.tv_title;
      // Only the views below rootView are searched, so a root that itself carries the ID tv_title
      // does not count.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the root passed to bind is not a LinearLayout, this cast throws ClassCastException.
      return new LayoutCreativityTitleItemBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
