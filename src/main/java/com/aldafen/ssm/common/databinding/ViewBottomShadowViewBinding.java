/*
 * Binds the view_bottom_shadow_view layout, a RelativeLayout root whose one required child,
 * iv_shadow, is typed as AppCompatTextView. inflate and bind both produce a binding only once that
 * child is found.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class ViewBottomShadowViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView ivShadow;

  private ViewBottomShadowViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView ivShadow) {
    this.rootView = rootView;
    this.ivShadow = ivShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomShadowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only when attachToParent is true, in which
   * case parent must be non-null.
   */
  @NonNull
  public static ViewBottomShadowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_shadow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomShadowViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_shadow;
      // The generic return is cast to AppCompatTextView on assignment. A view of another class at
      // iv_shadow therefore fails with ClassCastException here rather than later at use.
      AppCompatTextView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      return new ViewBottomShadowViewBinding((RelativeLayout) rootView, ivShadow);
    }
    // Only iv_shadow can be named here, as it is the one id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
