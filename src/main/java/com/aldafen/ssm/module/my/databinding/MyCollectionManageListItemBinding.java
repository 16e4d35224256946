/*
 * Gives typed access to the my_collection_manage_list_item layout: a cover image, a play image, a
 * select image, a select text and a title text. inflate creates the tree and passes it to bind,
 * which resolves the five child views in order. bind then returns a binding holding them with the
 * root, or throws naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.my.R;

public final class MyCollectionManageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as PorterDuffImageView, so the view under img_cover must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final PorterDuffImageView imgCover;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  private MyCollectionManageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterDuffImageView imgCover, @NonNull ImageView imgPlay,
      @NonNull ImageView ivSelect, @NonNull TextView tvSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgPlay = imgPlay;
    this.ivSelect = ivSelect;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectionManageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. A non-null parent lets the inflater give
   * the root layout params matching that container, even though the root is not attached at
   * inflate time.
   */
  @NonNull
  public static MyCollectionManageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_collection_manage_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectionManageListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The root is not looked up or exposed as a named field here; it is cast to ConstraintLayout
    // only at the return, after every lookup has passed.
    missingId: {
      id = R.id.img_cover;
      PorterDuffImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; a root that is not a ConstraintLayout
      // still fails here with ClassCastException.
      return new MyCollectionManageListItemBinding((ConstraintLayout) rootView, imgCover, imgPlay,
          ivSelect, tvSelect, tvTitle);
    }
    // id holds the ID of the failing lookup; for example, R.id.tv_select when only that view is
    // absent, since img_cover through iv_select were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
