/*
 * Binds the edit-photo screen layout, exposing thirteen child views under a RelativeLayout root.
 * These are a Banner, a RecyclerView, two nested RelativeLayouts, four AppCompat text views, three
 * AppCompat image views and two plain views. inflate inflates the layout resource, optionally adds
 * it to a parent, and delegates to bind. bind resolves each ID in a fixed order and constructs the
 * binding only when all thirteen are present. Otherwise it throws an exception naming the first
 * missing resource. Fields are final, so the references never change after binding.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.banner.Banner;
import com.aldafen.ssm.module.ugsc.R;

public final class EditPhotoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as Banner, so the view with ID banner must be a Banner or subclass, or bind throws
   * ClassCastException when assigning it.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final AppCompatImageView clearMusic;

  @NonNull
  public final AppCompatTextView editBtn;

  /**
   * A RelativeLayout here, unlike the FrameLayout with the same ID name in the edit-content
   * binding; each binding types the field from its own layout.
   */
  @NonNull
  public final RelativeLayout fragment;

  @NonNull
  public final AppCompatImageView imageAdd;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final RecyclerView imageRecycler;

  @NonNull
  public final RelativeLayout musicLayout;

  @NonNull
  public final AppCompatTextView tvMusic;

  @NonNull
  public final AppCompatTextView tvSetCover;

  /**
   * viewMask and viewTop are plain Views, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View viewMask;

  @NonNull
  public final View viewTop;

  /**
   * Only bind calls this, passing the root and all thirteen children in field order.
   */
  private EditPhotoActivityBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatTextView btnNext, @NonNull AppCompatImageView clearMusic,
      @NonNull AppCompatTextView editBtn, @NonNull RelativeLayout fragment,
      @NonNull AppCompatImageView imageAdd, @NonNull AppCompatImageView imageClose,
      @NonNull RecyclerView imageRecycler, @NonNull RelativeLayout musicLayout,
      @NonNull AppCompatTextView tvMusic, @NonNull AppCompatTextView tvSetCover,
      @NonNull View viewMask, @NonNull View viewTop) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnNext = btnNext;
    this.clearMusic = clearMusic;
    this.editBtn = editBtn;
    this.fragment = fragment;
    this.imageAdd = imageAdd;
    this.imageClose = imageClose;
    this.imageRecycler = imageRecycler;
    this.musicLayout = musicLayout;
    this.tvMusic = tvMusic;
    this.tvSetCover = tvSetCover;
    this.viewMask = viewMask;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root itself rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.edit_photo_activity, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPhotoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups follow this order, so when several IDs are missing, e.g. banner and viewTop, only
      // banner is named in the error.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clearMusic;
      AppCompatImageView clearMusic = ViewBindings.findChildViewById(rootView, id);
      if (clearMusic == null) {
        break missingId;
      }

      id = R.id.editBtn;
      AppCompatTextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.fragment;
      RelativeLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.imageAdd;
      AppCompatImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.imageClose;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageRecycler;
      RecyclerView imageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imageRecycler == null) {
        break missingId;
      }

      id = R.id.musicLayout;
      RelativeLayout musicLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.tvMusic;
      AppCompatTextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tvSetCover;
      AppCompatTextView tvSetCover = ViewBindings.findChildViewById(rootView, id);
      if (tvSetCover == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view other than a
      // RelativeLayout.
      return new EditPhotoActivityBinding((RelativeLayout) rootView, banner, btnNext, clearMusic,
          editBtn, fragment, imageAdd, imageClose, imageRecycler, musicLayout, tvMusic, tvSetCover,
          viewMask, viewTop);
    }
    // Reached only by a break; turns the numeric id of the failing view into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
