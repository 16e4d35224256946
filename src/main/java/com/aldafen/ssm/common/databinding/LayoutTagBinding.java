/*
 * Binds a tag layout rooted at a ConstraintLayout, exposing a delete image, a content text and the
 * root itself as tvTag. inflate builds the tree and calls bind. bind looks up the two children in
 * order and throws NullPointerException naming the first missing id.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

public final class LayoutTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgDel;

  @NonNull
  public final TextView tvContent;

  /**
   * The same ConstraintLayout as rootView; bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout tvTag;

  /**
   * Private, so instances come only from bind after both child lookups succeed.
   */
  private LayoutTagBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgDel,
      @NonNull TextView tvContent, @NonNull ConstraintLayout tvTag) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.tvContent = tvContent;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflater's return value the tag root, not parent.
    View root = inflater.inflate(R.layout.layout_tag, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Child lookups come first and the root is cast last, so a missing img_del or tv_content is
    // reported before any root type mismatch.
    missingId: {
      id = R.id.img_del;
      AppCompatImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it can never be the missing view.
      ConstraintLayout tvTag = (ConstraintLayout) rootView;

      return new LayoutTagBinding((ConstraintLayout) rootView, imgDel, tvContent, tvTag);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
