/*
 * Gives typed access to the views of the my_video_image_collection_edit_layout layout. inflate
 * passes the layout root to bind, which takes the root itself as csRoot by cast, then looks up
 * eight views below it by id in a fixed order. bind calls the private constructor only when every
 * lookup succeeds; the first missing id ends bind with a NullPointerException naming that id.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.my.R;

/**
 * All fields are final and set once, and instances come only from bind, reached directly or
 * through inflate.
 */
public final class MyVideoImageCollectionEditLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView and getRoot(), taken from bind's argument by cast rather than looked up
   * by id.
   */
  @NonNull
  public final ConstraintLayout csRoot;

  @NonNull
  public final ConstraintLayout csToolBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEmptyCollection;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final TextView tvEmptyNewCollection;

  @NonNull
  public final TextView tvEmptyNewCollectionDesc;

  @NonNull
  public final TextView tvNewCollection;

  @NonNull
  public final TextView tvTitle;

  private MyVideoImageCollectionEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csRoot, @NonNull ConstraintLayout csToolBar,
      @NonNull ImageView ivBack, @NonNull LinearLayout llEmptyCollection,
      @NonNull RecyclerView rc, @NonNull TextView tvEmptyNewCollection,
      @NonNull TextView tvEmptyNewCollectionDesc, @NonNull TextView tvNewCollection,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.csRoot = csRoot;
    this.csToolBar = csToolBar;
    this.ivBack = ivBack;
    this.llEmptyCollection = llEmptyCollection;
    this.rc = rc;
    this.tvEmptyNewCollection = tvEmptyNewCollection;
    this.tvEmptyNewCollectionDesc = tvEmptyNewCollectionDesc;
    this.tvNewCollection = tvNewCollection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVideoImageCollectionEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is inflated with no parent layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVideoImageCollectionEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent. The
    // parent, if any, only lends layout params, and addView attaches afterwards when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.my_video_image_collection_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVideoImageCollectionEditLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException before any
      // lookup, so in that case the missing-view message is never reached.
      ConstraintLayout csRoot = (ConstraintLayout) rootView;

      id = R.id.cs_tool_bar;
      ConstraintLayout csToolBar = ViewBindings.findChildViewById(rootView, id);
      if (csToolBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_empty_collection;
      LinearLayout llEmptyCollection = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyCollection == null) {
        break missingId;
      }

      // R.id.rc is an id constant of this module's R class; the search starts from this root only,
      // so other layouts that use rc do not affect it.
      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.tv_empty_new_collection;
      TextView tvEmptyNewCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyNewCollection == null) {
        break missingId;
      }

      id = R.id.tv_empty_new_collection_desc;
      TextView tvEmptyNewCollectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyNewCollectionDesc == null) {
        break missingId;
      }

      id = R.id.tv_new_collection;
      TextView tvNewCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCollection == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views, so every field of the new instance is
      // non-null.
      return new MyVideoImageCollectionEditLayoutBinding((ConstraintLayout) rootView, csRoot,
          csToolBar, ivBack, llEmptyCollection, rc, tvEmptyNewCollection,
          tvEmptyNewCollectionDesc, tvNewCollection, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
