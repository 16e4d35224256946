/*
 * Binds the video-item layout's views to typed fields so callers can use them without doing their
 * own lookups. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * each required child by id and either builds the instance or throws. The constructor is private,
 * so bind is the only way to create an instance, and each instance stays tied to the view tree it
 * was bound from.
 */
package com.aldafen.ssm.module.my.databinding;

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

import com.aldafen.ssm.common.ui.widget.porter.PorterDuffImageView;
import com.aldafen.ssm.module.my.R;

public final class MyMineVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PorterDuffImageView imgCover;

  @NonNull
  public final ImageView imgJustLooked;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final LinearLayout llJustLooked;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvJustLooked;

  @NonNull
  public final TextView tvLike;

  private MyMineVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PorterDuffImageView imgCover, @NonNull ImageView imgJustLooked,
      @NonNull ImageView imgLike, @NonNull LinearLayout llFail, @NonNull LinearLayout llJustLooked,
      @NonNull LinearLayout llLike, @NonNull TextView tvJustLooked, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgJustLooked = imgJustLooked;
    this.imgLike = imgLike;
    this.llFail = llFail;
    this.llJustLooked = llJustLooked;
    this.llLike = llLike;
    this.tvJustLooked = tvJustLooked;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMineVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is not added anywhere and gets no layout params from
    // a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMineVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can use it to build the root's
    // layout params while still returning the inflated root. Adding the root is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_mine_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMineVideoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so when a break leaves the block, id holds the view that
    // was not found. For example, if img_like is absent, the first two lookups succeed and the
    // exception names img_like.
    missingId: {
      id = R.id.img_cover;
      PorterDuffImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_just_looked;
      ImageView imgJustLooked = ViewBindings.findChildViewById(rootView, id);
      if (imgJustLooked == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.ll_fail;
      LinearLayout llFail = ViewBindings.findChildViewById(rootView, id);
      if (llFail == null) {
        break missingId;
      }

      id = R.id.ll_just_looked;
      LinearLayout llJustLooked = ViewBindings.findChildViewById(rootView, id);
      if (llJustLooked == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_just_looked;
      TextView tvJustLooked = ViewBindings.findChildViewById(rootView, id);
      if (tvJustLooked == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root fails here with
      // a ClassCastException instead of the missing-view message.
      return new MyMineVideoItemBinding((ConstraintLayout) rootView, imgCover, imgJustLooked,
          imgLike, llFail, llJustLooked, llLike, tvJustLooked, tvLike);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
