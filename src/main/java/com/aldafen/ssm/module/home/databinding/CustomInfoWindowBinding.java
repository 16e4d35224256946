/*
 * Wraps the custom_info_window layout, whose root is an RConstraintLayout, exposing a
 * LinearLayout, two TextViews and a plain View as typed fields. The inflate methods end in bind,
 * which finds the four ids in a fixed order and throws on the first missing one, naming it;
 * otherwise it passes the views to the private constructor, so each field is non-null in any
 * instance.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.aldafen.ssm.module.home.R;

public final class CustomInfoWindowBinding implements ViewBinding {
  /**
   * Typed as RConstraintLayout, so getRoot() returns that type and bind casts the supplied root to
   * it.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final LinearLayout cousomInfoNavigationLl;

  @NonNull
  public final TextView customInfoAddress;

  @NonNull
  public final TextView customInfoLoc;

  @NonNull
  public final View lineView;

  /**
   * Only bind creates instances, after checking every view; the constructor just stores them.
   */
  private CustomInfoWindowBinding(@NonNull RConstraintLayout rootView,
      @NonNull LinearLayout cousomInfoNavigationLl, @NonNull TextView customInfoAddress,
      @NonNull TextView customInfoLoc, @NonNull View lineView) {
    this.rootView = rootView;
    this.cousomInfoNavigationLl = cousomInfoNavigationLl;
    this.customInfoAddress = customInfoAddress;
    this.customInfoLoc = customInfoLoc;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflating with attachToRoot false keeps the returned view the layout root for bind.
   */
  @NonNull
  public static CustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated from custom_info_window; all four ids must exist beneath it.
   */
  @NonNull
  public static CustomInfoWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to the missing view's id; checking in this order
    // means that if custom_info_loc and line_view are both absent, custom_info_loc is reported.
    missingId: {
      id = R.id.cousom_info_navigation_ll;
      LinearLayout cousomInfoNavigationLl = ViewBindings.findChildViewById(rootView, id);
      if (cousomInfoNavigationLl == null) {
        break missingId;
      }

      id = R.id.custom_info_address;
      TextView customInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (customInfoAddress == null) {
        break missingId;
      }

      id = R.id.custom_info_loc;
      TextView customInfoLoc = ViewBindings.findChildViewById(rootView, id);
      if (customInfoLoc == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass and throws ClassCastException if the root is not
      // an RConstraintLayout.
      return new CustomInfoWindowBinding((RConstraintLayout) rootView, cousomInfoNavigationLl,
          customInfoAddress, customInfoLoc, lineView);
    }
    // getResourceName converts the id into a package:type/entry string so the message names the
    // view, e.g. ending in id/line_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
