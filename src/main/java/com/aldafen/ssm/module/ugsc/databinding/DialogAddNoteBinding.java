/*
 * Holds typed references to the views of the add-note dialog layout. Either inflate method
 * inflates dialog_add_note and passes the new root to bind, which finds each required child by id
 * and builds the holder through the private constructor. A missing child makes bind throw instead
 * of returning a partly filled binding, so every public field is non-null once an instance exists.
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

public final class DialogAddNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollViewEditText etInputNote;

  @NonNull
  public final SimpleDraweeView ivAddPic;

  @NonNull
  public final ImageView ivAddPicDefault;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDel;

  /**
   * Same object as rootView: the layout root itself, exposed under its own id name instead of
   * being found as a child.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final RTextView tvNotePublish;

  @NonNull
  public final TextView tvTitle;

  private DialogAddNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollViewEditText etInputNote, @NonNull SimpleDraweeView ivAddPic,
      @NonNull ImageView ivAddPicDefault, @NonNull ImageView ivClose, @NonNull ImageView ivDel,
      @NonNull ConstraintLayout rlRoot, @NonNull TextView tvInputNum,
      @NonNull RTextView tvNotePublish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInputNote = etInputNote;
    this.ivAddPic = ivAddPic;
    this.ivAddPicDefault = ivAddPicDefault;
    this.ivClose = ivClose;
    this.ivDel = ivDel;
    this.rlRoot = rlRoot;
    this.tvInputNum = tvInputNum;
    this.tvNotePublish = tvNotePublish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the caller adds getRoot() to a hierarchy or dialog
   * itself.
   */
  @NonNull
  public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching off, because the inflater would otherwise return the parent
    // and not the layout root that bind needs; parent here only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_add_note, parent, false);
    // When attaching is requested, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNoteBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so when a lookup fails it still names the view that was
    // missing.
    int id;
    // Each break leaves this block early and falls through to the error below; only a complete set
    // of views reaches the return.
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // The root is cast and not looked up, so bind needs a ConstraintLayout root and otherwise
      // fails with a ClassCastException instead of the missing-view error.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAddNoteBinding((ConstraintLayout) rootView, etInputNote, ivAddPic,
          ivAddPicDefault, ivClose, ivDel, rlRoot, tvInputNum, tvNotePublish, tvTitle);
    }
    // getResourceName gives the full package:type/entry name; for example, if iv_close is absent,
    // id is still R.id.iv_close and the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
