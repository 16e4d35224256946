/*
 * Binds the dialog_invite_want_layout view tree to typed fields. The inflate overloads inflate
 * that layout and pass its root to bind. bind looks up eight children by id in order and throws a
 * NullPointerException that names the first one absent. The root must be a ConstraintLayout, and
 * it serves twice, as the private rootView and as the public rlRoot field. Three fields use
 * widgets outside the platform: a ScrollViewEditText from the app's common UI package, a Fresco
 * SimpleDraweeView and an RTextView.
 */
package com.aldafen.ssm.module.ugsc.databinding;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.common.ui.comment.ScrollViewEditText;
import com.aldafen.ssm.module.ugsc.R;

public final class DialogInviteWantLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollViewEditText etInputNote;

  @NonNull
  public final SimpleDraweeView ivAddPic;

  @NonNull
  public final ImageView ivAddPicDefault;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDel;

  /**
   * Refers to the root view itself, not to a child found by id, so rlRoot and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final RTextView tvNotePublish;

  @NonNull
  public final View viewWhiteBg;

  /**
   * Called only from bind, with views already checked for null; rootView and rlRoot receive the
   * same reference.
   */
  private DialogInviteWantLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollViewEditText etInputNote, @NonNull SimpleDraweeView ivAddPic,
      @NonNull ImageView ivAddPicDefault, @NonNull ImageView ivBg, @NonNull ImageView ivDel,
      @NonNull ConstraintLayout rlRoot, @NonNull TextView tvInputNum,
      @NonNull RTextView tvNotePublish, @NonNull View viewWhiteBg) {
    this.rootView = rootView;
    this.etInputNote = etInputNote;
    this.ivAddPic = ivAddPic;
    this.ivAddPicDefault = ivAddPicDefault;
    this.ivBg = ivBg;
    this.ivDel = ivDel;
    this.rlRoot = rlRoot;
    this.tvInputNum = tvInputNum;
    this.tvNotePublish = tvNotePublish;
    this.viewWhiteBg = viewWhiteBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteWantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteWantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false keeps parent as the source of layout params while returning the
    // inflated root rather than parent, which is what bind needs; attaching happens next and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invite_want_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteWantLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input_note;
      ScrollViewEditText etInputNote = ViewBindings.findChildViewById(rootView, id);
      if (etInputNote == null) {
        break missingId;
      }

      id = R.id.iv_add_pic;
      SimpleDraweeView ivAddPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPic == null) {
        break missingId;
      }

      id = R.id.iv_add_pic_default;
      ImageView ivAddPicDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPicDefault == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // No lookup is needed because the root itself fills this role; if the root is not a
      // ConstraintLayout, the cast throws ClassCastException before any later lookup runs.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_note_publish;
      RTextView tvNotePublish = ViewBindings.findChildViewById(rootView, id);
      if (tvNotePublish == null) {
        break missingId;
      }

      id = R.id.view_white_bg;
      View viewWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteBg == null) {
        break missingId;
      }

      return new DialogInviteWantLayoutBinding((ConstraintLayout) rootView, etInputNote, ivAddPic,
          ivAddPicDefault, ivBg, ivDel, rlRoot, tvInputNum, tvNotePublish, viewWhiteBg);
    }
    // id still holds the id whose lookup failed; for example, a missing tv_input_num leaves
    // R.id.tv_input_num here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
