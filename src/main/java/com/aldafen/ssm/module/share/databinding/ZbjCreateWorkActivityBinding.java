/*
 * Binds the zbj_create_work_activity layout, whose root is a framework LinearLayout, to ten typed
 * child views. inflate turns the layout into a view tree, adds it to a parent only on request, and
 * passes the root to bind. bind resolves the ids one after another and returns a fully populated
 * instance, or throws with the first missing id's resource name. Fields are final and public,
 * fixed for the life of the binding.
 */
package com.aldafen.ssm.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.aldafen.ssm.module.share.R;

public final class ZbjCreateWorkActivityBinding implements ViewBinding {
  /**
   * Unlike the other bindings' LinearLayoutCompat roots, this root is a plain LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addImageRecyclerView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  /**
   * The only editable view in this binding, a framework EditText.
   */
  @NonNull
  public final EditText editContent;

  @NonNull
  public final AppCompatImageView iconVideo;

  @NonNull
  public final LinearLayoutCompat imageLayout;

  /**
   * Bound from the id title_bar.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCountHint1;

  @NonNull
  public final AppCompatTextView tvCountHint2;

  @NonNull
  public final AppCompatTextView tvPublish;

  /**
   * Holds an AppCompatTextView; bind requires it like every other field here.
   */
  @NonNull
  public final AppCompatTextView tvShareInfoIsPublicBenefit;

  /**
   * Private; only bind creates instances, once each argument has been found.
   */
  private ZbjCreateWorkActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addImageRecyclerView, @NonNull LinearLayoutCompat contentLayout,
      @NonNull EditText editContent, @NonNull AppCompatImageView iconVideo,
      @NonNull LinearLayoutCompat imageLayout, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvCountHint1, @NonNull AppCompatTextView tvCountHint2,
      @NonNull AppCompatTextView tvPublish, @NonNull AppCompatTextView tvShareInfoIsPublicBenefit) {
    this.rootView = rootView;
    this.addImageRecyclerView = addImageRecyclerView;
    this.contentLayout = contentLayout;
    this.editContent = editContent;
    this.iconVideo = iconVideo;
    this.imageLayout = imageLayout;
    this.titleBar = titleBar;
    this.tvCountHint1 = tvCountHint1;
    this.tvCountHint2 = tvCountHint2;
    this.tvPublish = tvPublish;
    this.tvShareInfoIsPublicBenefit = tvShareInfoIsPublicBenefit;
  }

  /**
   * Returns the root as a LinearLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent; the caller attaches getRoot.
   */
  @NonNull
  public static ZbjCreateWorkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZbjCreateWorkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attach set to false gives the root parent-derived layout params while
    // leaving it unattached.
    View root = inflater.inflate(R.layout.zbj_create_work_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZbjCreateWorkActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Leaving this block by break means a lookup failed; id still holds the id just tried.
    missingId: {
      id = R.id.addImageRecyclerView;
      // Each lookup searches only below rootView, and a null result ends the search at once.
      RecyclerView addImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.iconVideo;
      AppCompatImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayoutCompat imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // Id title_bar feeds the titleBar field; the two names differ.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCountHint1;
      AppCompatTextView tvCountHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountHint1 == null) {
        break missingId;
      }

      id = R.id.tvCountHint2;
      AppCompatTextView tvCountHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountHint2 == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      AppCompatTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvShareInfoIsPublicBenefit;
      AppCompatTextView tvShareInfoIsPublicBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvShareInfoIsPublicBenefit == null) {
        break missingId;
      }

      // All ten views are present by this point; a root of another class than LinearLayout throws
      // ClassCastException here.
      return new ZbjCreateWorkActivityBinding((LinearLayout) rootView, addImageRecyclerView,
          contentLayout, editContent, iconVideo, imageLayout, titleBar, tvCountHint1, tvCountHint2,
          tvPublish, tvShareInfoIsPublicBenefit);
    }
    // Translates the id into its resource name so the exception names the view, for example with
    // tvPublish as the entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
