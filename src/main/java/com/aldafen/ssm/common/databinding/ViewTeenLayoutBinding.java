/*
 * Wraps the teen-mode layout, whose LinearLayout root also serves as its background container,
 * together with the start text view inside it. inflate builds the tree and passes the root to
 * bind. bind checks that the single required child exists before building the binding.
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

public final class ViewTeenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, because bind assigns rootView here instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout llayoutBg;

  @NonNull
  public final TextView tvStartTeen;

  private ViewTeenLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llayoutBg,
      @NonNull TextView tvStartTeen) {
    this.rootView = rootView;
    this.llayoutBg = llayoutBg;
    this.tvStartTeen = tvStartTeen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTeenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTeenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; the optional attach goes through addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_teen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTeenLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any id is
      // looked up.
      LinearLayout llayoutBg = (LinearLayout) rootView;

      id = R.id.tv_start_teen;
      TextView tvStartTeen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartTeen == null) {
        break missingId;
      }

      return new ViewTeenLayoutBinding((LinearLayout) rootView, llayoutBg, tvStartTeen);
    }
    // This is reached only when tv_start_teen is absent, since it is the only id that is looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
