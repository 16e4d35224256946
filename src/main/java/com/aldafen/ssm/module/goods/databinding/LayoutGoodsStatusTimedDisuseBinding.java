/*
 * Binds a layout whose root is a single TextView. rootView and tvContent are the same object, so
 * bind performs no child lookup and only checks for null and casts.
 */
package com.aldafen.ssm.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldafen.ssm.module.goods.R;

public final class LayoutGoodsStatusTimedDisuseBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private LayoutGoodsStatusTimedDisuseBinding(@NonNull TextView rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsStatusTimedDisuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsStatusTimedDisuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the caller's flag alone decides whether the view is added to
    // parent below.
    View root = inflater.inflate(R.layout.layout_goods_status_timed_disuse, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsStatusTimedDisuseBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check makes a null root fail at once with a
    // named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the content view; a layout whose root is not a TextView fails here with a
    // ClassCastException.
    TextView tvContent = (TextView) rootView;

    return new LayoutGoodsStatusTimedDisuseBinding((TextView) rootView, tvContent);
  }
}
