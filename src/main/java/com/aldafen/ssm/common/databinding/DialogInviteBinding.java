/*
 * Binds the dialog_invite layout: a ConstraintLayout root with a background image, a head cover
 * image, agree and disagree texts, a name text and an AspectImageView avatar. The two inflate
 * overloads differ only in parent handling, and both delegate to bind. bind resolves all six
 * children by resource ID before building the immutable holder, so no field is null after
 * construction.
 */
package com.aldafen.ssm.common.databinding;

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

import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.AspectImageView;

public final class DialogInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These final references stay tied to the one tree that was bound; inflating again yields a new
   * holder with new views.
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHeadCover;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AspectImageView ugscVideoAvatar;

  private DialogInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivHeadCover, @NonNull TextView tvAgree, @NonNull TextView tvDisagree,
      @NonNull TextView tvName, @NonNull AspectImageView ugscVideoAvatar) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivHeadCover = ivHeadCover;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.tvName = tvName;
    this.ugscVideoAvatar = ugscVideoAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order: iv_bg, iv_head_cover, tv_agree, tv_disagree, tv_name,
    // ugsc_video_avatar. For example, if tv_name is absent, the first four succeed and the error
    // names tv_name.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head_cover;
      ImageView ivHeadCover = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadCover == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ugsc_video_avatar;
      // The result is assigned to an AspectImageView local, so a child of another class under this
      // ID fails here with ClassCastException.
      AspectImageView ugscVideoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ugscVideoAvatar == null) {
        break missingId;
      }

      return new DialogInviteBinding((ConstraintLayout) rootView, ivBg, ivHeadCover, tvAgree,
          tvDisagree, tvName, ugscVideoAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
