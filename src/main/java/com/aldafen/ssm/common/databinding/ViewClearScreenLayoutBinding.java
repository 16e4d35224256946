/*
 * Binds the view_clear_screen_layout layout: four ImageViews, a TextView and a v_line view, with
 * the ConstraintLayout root also exposed as clClearScreen. Callers get a binding from inflate or
 * bind. bind checks the six child ids in order and throws naming the first absent one, so a
 * returned binding always has every field set.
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

public final class ViewClearScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView rather than a child, so getRoot() and clClearScreen refer to one object.
   */
  @NonNull
  public final ConstraintLayout clClearScreen;

  @NonNull
  public final ImageView imgClearScreenClose;

  @NonNull
  public final ImageView imgClearScreenEdit;

  @NonNull
  public final ImageView imgClearScreenPlay;

  @NonNull
  public final ImageView imgClearScreenQuestion;

  @NonNull
  public final TextView tvClearScreenSpeed;

  @NonNull
  public final View vLine;

  private ViewClearScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClearScreen, @NonNull ImageView imgClearScreenClose,
      @NonNull ImageView imgClearScreenEdit, @NonNull ImageView imgClearScreenPlay,
      @NonNull ImageView imgClearScreenQuestion, @NonNull TextView tvClearScreenSpeed,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clClearScreen = clClearScreen;
    this.imgClearScreenClose = imgClearScreenClose;
    this.imgClearScreenEdit = imgClearScreenEdit;
    this.imgClearScreenPlay = imgClearScreenPlay;
    this.imgClearScreenQuestion = imgClearScreenQuestion;
    this.tvClearScreenSpeed = tvClearScreenSpeed;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClearScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout params. Attachment happens through addView when
   * attachToParent is true, which then needs parent non-null.
   */
  @NonNull
  public static ViewClearScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_clear_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClearScreenLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup and no change to id happen here, so a root of the wrong type throws
      // ClassCastException on this line before any child is searched.
      ConstraintLayout clClearScreen = (ConstraintLayout) rootView;

      id = R.id.img_clear_screen_close;
      ImageView imgClearScreenClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClearScreenClose == null) {
        break missingId;
      }

      id = R.id.img_clear_screen_edit;
      ImageView imgClearScreenEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgClearScreenEdit == null) {
        break missingId;
      }

      id = R.id.img_clear_screen_play;
      ImageView imgClearScreenPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgClearScreenPlay == null) {
        break missingId;
      }

      id = R.id.img_clear_screen_question;
      ImageView imgClearScreenQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgClearScreenQuestion == null) {
        break missingId;
      }

      id = R.id.tv_clear_screen_speed;
      TextView tvClearScreenSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvClearScreenSpeed == null) {
        break missingId;
      }

      // v_line is the last id checked, so getting past it means all six children were found.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView and clClearScreen are passed as the same object, once typed for getRoot and once
      // as a public field.
      return new ViewClearScreenLayoutBinding((ConstraintLayout) rootView, clClearScreen,
          imgClearScreenClose, imgClearScreenEdit, imgClearScreenPlay, imgClearScreenQuestion,
          tvClearScreenSpeed, vLine);
    }
    // For example, a layout containing the close and edit images but lacking img_clear_screen_play
    // leaves id at that id, and the message reports img_clear_screen_play by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
