/*
 * Wraps the dialog_video_comment layout in an object holding typed references to its views. Either
 * inflate overload inflates the layout and passes the root to bind. bind looks up each required
 * child by id and hands them all to the private constructor, and it can also be called on a view
 * inflated elsewhere. All fields are final and set once, at bind time. If any required child is
 * absent, binding stops with a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.CustomRecycleView;

/**
 * 视频评论弹窗
 */
public final class DialogVideoCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, because the child search
   * never matches the view it starts from. It is therefore the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView imgAt;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPen;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llInputBottom;

  /**
   * The view with id rv must be a CustomRecycleView or a subclass; otherwise the generic lookup in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomRecycleView rv;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private DialogVideoCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView imgAt, @NonNull ImageView imgClose,
      @NonNull ImageView imgPen, @NonNull ImageView imgPic, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llInputBottom, @NonNull CustomRecycleView rv,
      @NonNull TextView tvEmpty, @NonNull TextView tvInput, @NonNull TextView tvSend,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imgAt = imgAt;
    this.imgClose = imgClose;
    this.imgPen = imgPen;
    this.imgPic = imgPic;
    this.llInput = llInput;
    this.llInputBottom = llInputBottom;
    this.rv = rv;
    this.tvEmpty = tvEmpty;
    this.tvInput = tvInput;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes from the XML are not turned into
   * LayoutParams until a container adds it.
   */
  @NonNull
  public static DialogVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so that parent's LayoutParams type is used, but never attaches here,
    // so the returned view is the layout root rather than parent. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCommentBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id of the first child not
    // found. The checks run in id-name order.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.img_at;
      ImageView imgAt = ViewBindings.findChildViewById(rootView, id);
      if (imgAt == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_pen;
      ImageView imgPen = ViewBindings.findChildViewById(rootView, id);
      if (imgPen == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_input_bottom;
      LinearLayout llInputBottom = ViewBindings.findChildViewById(rootView, id);
      if (llInputBottom == null) {
        break missingId;
      }

      id = R.id.rv;
      CustomRecycleView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new DialogVideoCommentBinding((ConstraintLayout) rootView, clContainer, imgAt,
          imgClose, imgPen, imgPic, llInput, llInputBottom, rv, tvEmpty, tvInput, tvSend, tvTitle,
          vLine);
    }
    // Turns the numeric id into its full resource name, so for a missing tv_send the message is
    // the fixed text followed by a name ending in id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
