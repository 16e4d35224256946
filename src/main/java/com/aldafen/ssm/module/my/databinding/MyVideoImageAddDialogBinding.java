/*
 * Exposes the views of the my_video_image_add_dialog layout as typed fields. The inflate overloads
 * inflate that layout and pass its root to bind, which finds nine views below the root by id, one
 * after another, and builds the instance only when all are present. A missing id ends bind with a
 * NullPointerException whose message carries that id's resource name.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldafen.ssm.module.my.R;

/**
 * Fields are final and set once by the private constructor, and bind, called directly or through
 * inflate, is the only way to get an instance.
 */
public final class MyVideoImageAddDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dragHandle;

  @NonNull
  public final ConstraintLayout layoutBottomBar;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Declared as ImageView, so the view with id tv_close must be an ImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvSelectedSure;

  private MyVideoImageAddDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dragHandle, @NonNull ConstraintLayout layoutBottomBar,
      @NonNull RecyclerView rc, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView tvClose, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvSelectedCount, @NonNull TextView tvSelectedSure) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.layoutBottomBar = layoutBottomBar;
    this.rc = rc;
    this.refreshLayout = refreshLayout;
    this.tvClose = tvClose;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvSelectedCount = tvSelectedCount;
    this.tvSelectedSure = tvSelectedSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVideoImageAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVideoImageAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root for bind; when attaching is
    // asked for, addView does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.my_video_image_add_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVideoImageAddDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw below with id set
    // to the lookup that failed.
    missingId: {
      id = R.id.drag_handle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      ConstraintLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      // Lookups run in a fixed order. For example, if rc and tv_name were both absent, the error
      // names rc because it is checked first.
      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_selected_sure;
      TextView tvSelectedSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSure == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new MyVideoImageAddDialogBinding((ConstraintLayout) rootView, dragHandle,
          layoutBottomBar, rc, refreshLayout, tvClose, tvDesc, tvName, tvSelectedCount,
          tvSelectedSure);
    }
    // Turns the failed id into its package:type/entry name, for example one ending in
    // id/tv_selected_sure when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
