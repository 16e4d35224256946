/*
 * Binds the my_video_image_list_activity layout under a ConstraintLayout root. It holds a back
 * ImageView, title and collection TextViews, a search EditText with its search ImageView, a
 * confirm TextView and a FrameLayout content area. inflate produces the tree and passes it to
 * bind. bind resolves the seven views one after another and stops at the first missing one, so a
 * binding exists only when every field can be filled.
 */
package com.aldafen.ssm.module.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aldafen.ssm.module.my.R;

/** Typed references to the views of my_video_image_list_activity. */
public final class MyVideoImageListActivityBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the ViewBinding accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final TextView tvCustomConfirm;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Private, so bind is the only way to get an instance and every field is filled by a successful
   * lookup.
   */
  private MyVideoImageListActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView tvCollection, @NonNull EditText etSearch, @NonNull ImageView imgSearch, @NonNull TextView tvCustomConfirm, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvCollection = tvCollection;
    this.etSearch = etSearch;
    this.imgSearch = imgSearch;
    this.tvCustomConfirm = tvCustomConfirm;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVideoImageListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVideoImageListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. attachToParent true is
    // carried out by addView, which fails when parent is null.
    View root = inflater.inflate(R.layout.my_video_image_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVideoImageListActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run iv_back, tv_title, tv_collection, et_search, img_search, tv_custom_confirm,
    // fl_content, and id is overwritten before each one. If et_search and fl_content are both
    // absent, the break happens at the fourth lookup, the later ones never run, and et_search is
    // the id reported.
    missingId: {
      id = R.id.iv_back;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException instead of breaking.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.tv_custom_confirm;
      TextView tvCustomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomConfirm == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new MyVideoImageListActivityBinding((ConstraintLayout) rootView, ivBack, tvTitle, tvCollection, etSearch, imgSearch, tvCustomConfirm, flContent);
    }
    // Reached only by a break. The message carries the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
