/*
 * Binds the home_commend_input_dialog layout, whose root is a KeyboardLayout, to typed fields for
 * the comment input, picture preview, friend list and send button. inflate builds the tree and
 * passes it to bind, which looks up thirteen required children by id in a fixed order and stores
 * them through the private constructor. The root fills both rootView and kblRoot. A missing child
 * makes bind throw with that child's resource name instead of returning a partial binding.
 */
package com.aldafen.ssm.common.databinding;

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

import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.comment.KeyboardLayout;
import com.aldafen.ssm.common.ui.comment.ScrollViewEditText;
import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;

public final class HomeCommendInputDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in kblRoot.
   */
  @NonNull
  private final KeyboardLayout rootView;

  @NonNull
  public final ScrollViewEditText etComment;

  @NonNull
  public final ImageView homeAtBtn;

  @NonNull
  public final LinearLayout homeCommentRlBackground;

  @NonNull
  public final ImageView homePictureBtn;

  @NonNull
  public final PorterDuffImageView ivCommentPic;

  @NonNull
  public final ImageView ivDel;

  /**
   * Not looked up by id: bind sets it to the root cast to KeyboardLayout, so it is the same view
   * as getRoot.
   */
  @NonNull
  public final KeyboardLayout kblRoot;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final ConstraintLayout rlPic;

  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View viewOutside;

  /**
   * Only bind calls this, after all thirteen child lookups succeeded and the root cast passed, so
   * every argument is non-null.
   */
  private HomeCommendInputDialogBinding(@NonNull KeyboardLayout rootView,
      @NonNull ScrollViewEditText etComment, @NonNull ImageView homeAtBtn,
      @NonNull LinearLayout homeCommentRlBackground, @NonNull ImageView homePictureBtn,
      @NonNull PorterDuffImageView ivCommentPic, @NonNull ImageView ivDel,
      @NonNull KeyboardLayout kblRoot, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llInput, @NonNull ConstraintLayout rlPic, @NonNull RecyclerView rvFriend,
      @NonNull TextView tvSend, @NonNull View viewOutside) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.homeAtBtn = homeAtBtn;
    this.homeCommentRlBackground = homeCommentRlBackground;
    this.homePictureBtn = homePictureBtn;
    this.ivCommentPic = ivCommentPic;
    this.ivDel = ivDel;
    this.kblRoot = kblRoot;
    this.llBottom = llBottom;
    this.llInput = llInput;
    this.rlPic = rlPic;
    this.rvFriend = rvFriend;
    this.tvSend = tvSend;
    this.viewOutside = viewOutside;
  }

  @Override
  @NonNull
  public KeyboardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCommendInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCommendInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded, so the parent only supplies layout parameters here.
    // Attaching happens in the next step, keeping a single path into bind.
    View root = inflater.inflate(R.layout.home_commend_input_dialog, parent, false);
    // When true, parent must be non-null, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCommendInputDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The order of the lookups below fixes which id is reported. With et_comment and tv_send
      // both missing, the message names et_comment.
      id = R.id.et_comment;
      ScrollViewEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.home_at_btn;
      ImageView homeAtBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeAtBtn == null) {
        break missingId;
      }

      id = R.id.home_comment_rl_background;
      LinearLayout homeCommentRlBackground = ViewBindings.findChildViewById(rootView, id);
      if (homeCommentRlBackground == null) {
        break missingId;
      }

      id = R.id.home_picture_btn;
      ImageView homePictureBtn = ViewBindings.findChildViewById(rootView, id);
      if (homePictureBtn == null) {
        break missingId;
      }

      id = R.id.iv_comment_pic;
      PorterDuffImageView ivCommentPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentPic == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only the root's children, not the root. A
      // root of another type throws ClassCastException here, so ll_bottom and the later ids are
      // never checked.
      KeyboardLayout kblRoot = (KeyboardLayout) rootView;

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      ConstraintLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.rv_friend;
      RecyclerView rvFriend = ViewBindings.findChildViewById(rootView, id);
      if (rvFriend == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view_outside;
      View viewOutside = ViewBindings.findChildViewById(rootView, id);
      if (viewOutside == null) {
        break missingId;
      }

      // The root is cast again for rootView; the kblRoot step has already confirmed its type.
      return new HomeCommendInputDialogBinding((KeyboardLayout) rootView, etComment, homeAtBtn,
          homeCommentRlBackground, homePictureBtn, ivCommentPic, ivDel, kblRoot, llBottom, llInput,
          rlPic, rvFriend, tvSend, viewOutside);
    }
    // Reached only via a break, so id is the first missing view. For a missing view_outside, the
    // message ends in id/view_outside.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
