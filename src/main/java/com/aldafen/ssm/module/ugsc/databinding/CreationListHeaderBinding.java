/*
 * Maps the creation_list_header layout to a binding object with seven required child views under a
 * ConstraintLayout root. An instance comes either from inflate, which inflates the layout and then
 * calls bind, or from bind on an existing tree. bind fills in the fields in a fixed order and
 * gives up at the first absent ID, throwing a NullPointerException with that ID's resource name.
 * Because the constructor is private, every instance has passed these checks.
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

import com.aldafen.ssm.module.ugsc.R;

public final class CreationListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgCoverPlay;

  /**
   * Held as a plain View. It is looked up by ID like the others, so the layout must still contain
   * it under that ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOther;

  private CreationListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCover,
      @NonNull ImageView imgCoverPlay, @NonNull View line, @NonNull TextView tvContent,
      @NonNull TextView tvNickname, @NonNull TextView tvNum, @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgCoverPlay = imgCoverPlay;
    this.line = line;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvNum = tvNum;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreationListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the result is detached and
    // has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreationListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's root, not the parent, which is what bind expects to
    // receive.
    View root = inflater.inflate(R.layout.creation_list_header, parent, false);
    // A caller that asks for attachment must pass a non-null parent, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationListHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Seven lookups run in order, each setting id first. The first null result breaks out of the
    // labelled block, so the ID left in id is the one reported. With img_cover and tv_num both
    // missing, only img_cover is named.
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_cover_play;
      ImageView imgCoverPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverPlay == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // Every local is non-null at this point. The cast assumes the root is a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new CreationListHeaderBinding((ConstraintLayout) rootView, imgCover, imgCoverPlay,
          line, tvContent, tvNickname, tvNum, tvOther);
    }
    // Runs only after a break. The ID is resolved to its resource name before being put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
