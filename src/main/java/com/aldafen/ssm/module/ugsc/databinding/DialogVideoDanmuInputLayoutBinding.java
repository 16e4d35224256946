/*
 * Binds the views of the dialog_video_danmu_input_layout layout, whose root is a KeyboardLayout,
 * into public final fields. The inflate overloads inflate that layout and pass the result to bind.
 * bind takes the root itself as kbRoot, then looks up five child ids in order and throws on the
 * first one that is absent.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.ui.comment.KeyboardLayout;
import com.aldafen.ssm.module.ugsc.R;

public final class DialogVideoDanmuInputLayoutBinding implements ViewBinding {
  @NonNull
  private final KeyboardLayout rootView;

  @NonNull
  public final EditText etDanmu;

  @NonNull
  public final ImageView imgDanmu;

  /**
   * Same object as rootView: bind assigns it from the root itself, not from an id lookup.
   */
  @NonNull
  public final KeyboardLayout kbRoot;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final TextView tvDanmuSend;

  @NonNull
  public final View viewTopView;

  private DialogVideoDanmuInputLayoutBinding(@NonNull KeyboardLayout rootView,
      @NonNull EditText etDanmu, @NonNull ImageView imgDanmu, @NonNull KeyboardLayout kbRoot,
      @NonNull RelativeLayout rlInput, @NonNull TextView tvDanmuSend, @NonNull View viewTopView) {
    this.rootView = rootView;
    this.etDanmu = etDanmu;
    this.imgDanmu = imgDanmu;
    this.kbRoot = kbRoot;
    this.rlInput = rlInput;
    this.tvDanmuSend = tvDanmuSend;
    this.viewTopView = viewTopView;
  }

  @Override
  @NonNull
  public KeyboardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoDanmuInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoDanmuInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can build layout params. Attaching happens in
    // the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_danmu_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoDanmuInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block jumps to the throw below, with id still set to the view that was
    // not found.
    missingId: {
      id = R.id.et_danmu;
      EditText etDanmu = ViewBindings.findChildViewById(rootView, id);
      if (etDanmu == null) {
        break missingId;
      }

      id = R.id.img_danmu;
      ImageView imgDanmu = ViewBindings.findChildViewById(rootView, id);
      if (imgDanmu == null) {
        break missingId;
      }

      // The root is taken as kbRoot directly, so no id check is done for it. The cast fails with a
      // ClassCastException if the layout root is not a KeyboardLayout.
      KeyboardLayout kbRoot = (KeyboardLayout) rootView;

      id = R.id.rl_input;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.tv_danmu_send;
      TextView tvDanmuSend = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmuSend == null) {
        break missingId;
      }

      id = R.id.view_top_view;
      View viewTopView = ViewBindings.findChildViewById(rootView, id);
      if (viewTopView == null) {
        break missingId;
      }

      return new DialogVideoDanmuInputLayoutBinding((KeyboardLayout) rootView, etDanmu, imgDanmu,
          kbRoot, rlInput, tvDanmuSend, viewTopView);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
