/*
 * Binds the view_head_cover_view layout, a RelativeLayout root with one required child,
 * iv_head_asp, of type AspectImageView. inflate and bind both produce a binding only once that
 * child exists.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.AspectImageView;

public final class ViewHeadCoverViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AspectImageView, so the lookup in bind casts to it and fails with ClassCastException
   * if the layout places another view class at iv_head_asp.
   */
  @NonNull
  public final AspectImageView ivHeadAsp;

  private ViewHeadCoverViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AspectImageView ivHeadAsp) {
    this.rootView = rootView;
    this.ivHeadAsp = ivHeadAsp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadCoverViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root to parent with addView, so parent must then be non-null.
   */
  @NonNull
  public static ViewHeadCoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_head_cover_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadCoverViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_head_asp;
      AspectImageView ivHeadAsp = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAsp == null) {
        break missingId;
      }

      return new ViewHeadCoverViewBinding((RelativeLayout) rootView, ivHeadAsp);
    }
    // Only iv_head_asp can be reported, as it is the single id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
