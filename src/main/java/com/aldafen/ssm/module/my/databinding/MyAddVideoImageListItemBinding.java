/*
 * Provides typed access to the cover image, like image, like text and selection text of a
 * video-image list item. inflate creates the item's view tree and bind checks all four child IDs,
 * returning an instance only when none is missing.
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

import com.aldafen.ssm.module.my.R;

/**
 * Fields are final and are filled only from lookups already checked for null, so a returned
 * instance never holds a null view.
 */
public final class MyAddVideoImageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvSelectedButton;

  private MyAddVideoImageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCover, @NonNull ImageView imgLike, @NonNull TextView tvLike,
      @NonNull TextView tvSelectedButton) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgLike = imgLike;
    this.tvLike = tvLike;
    this.tvSelectedButton = tvSelectedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAddVideoImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item root is created detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAddVideoImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the item root itself. When
    // attachToParent is true the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.my_add_video_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAddVideoImageListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in a fixed sequence, each storing its ID first. If img_like is missing,
    // id stays on img_like and tv_like is never searched.
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_selected_button;
      TextView tvSelectedButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. It is reached only when all four views
      // were found.
      return new MyAddVideoImageListItemBinding((ConstraintLayout) rootView, imgCover, imgLike,
          tvLike, tvSelectedButton);
    }
    // The stored ID is converted to its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
