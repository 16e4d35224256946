/*
 * Binds item_select_user, a ConstraintLayout root with five required children. inflate builds the
 * tree detached, optionally attaches it, then calls bind. bind finds the children in declaration
 * order and stops at the first absent id, naming it in a NullPointerException. The declared types
 * are checked only when each lookup's result is assigned, so a view of the wrong class fails there
 * with ClassCastException.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.ugsc.R;

public final class ItemSelectUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final TextView messageItemCollectionName;

  /**
   * Declared as ImageView, so the view under tv_follow must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView tvFollow;

  @NonNull
  public final View vLine;

  /**
   * Parameter order must match the call in bind. imgAvatar and tvFollow are both ImageView, so
   * swapping them would compile but bind the wrong views.
   */
  private ItemSelectUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAvatar,
      @NonNull AppCompatImageView ivBg, @NonNull TextView messageItemCollectionName,
      @NonNull ImageView tvFollow, @NonNull View vLine) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.ivBg = ivBg;
    this.messageItemCollectionName = messageItemCollectionName;
    this.tvFollow = tvFollow;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with img_avatar and iv_bg present but message_item_collection_name absent, id holds
    // that id at the break. The tv_follow and v_line lookups are skipped.
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      // AppCompatImageView is narrower than ImageView, so a plain ImageView under iv_bg fails this
      // assignment with ClassCastException.
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.message_item_collection_name;
      TextView messageItemCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (messageItemCollectionName == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      ImageView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root cast to ConstraintLayout happens here,
      // last.
      return new ItemSelectUserBinding((ConstraintLayout) rootView, imgAvatar, ivBg,
          messageItemCollectionName, tvFollow, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
