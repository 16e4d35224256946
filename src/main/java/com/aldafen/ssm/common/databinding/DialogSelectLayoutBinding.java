package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

/**
 * A view binding class for the dialog_select_layout.xml layout file.
 */
public final class DialogSelectLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The ImageView for displaying the top icon.
   */
  @NonNull
  public final AppCompatImageView acIvTop;

  /**
   * The ImageView for the close button.
   */
  @NonNull
  public final AppCompatImageView imageClose;

  /**
   * The RecyclerView for displaying the selectable items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, after all three views have been found.
   */
  private DialogSelectLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acIvTop, @NonNull AppCompatImageView imageClose,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.acIvTop = acIvTop;
    this.imageClose = imageClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout using the given LayoutInflater.
   */
  @NonNull
  public static DialogSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent params to apply to.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout using the given LayoutInflater.
   * If attachToRoot is true, the inflated layout is attached to the specified parent.
   */
  @NonNull
  public static DialogSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always inflates with attachToRoot false, so the parent gives layout params only and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.dialog_select_layout, parent, false);
    // attachToRoot true with a null parent makes addView throw a NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the view hierarchy rooted by the given root view to a new instance of this class.
   */
  @NonNull
  public static DialogSelectLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The first missing view is reported in this order: acIv_top, imageClose, recyclerView.
    missingId: {
      id = R.id.acIv_top;
      AppCompatImageView acIvTop = ViewBindings.findChildViewById(rootView, id);
      if (acIvTop == null) {
        break missingId;
      }

      id = R.id.imageClose;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, not the
      // NullPointerException below.
      return new DialogSelectLayoutBinding((LinearLayoutCompat) rootView, acIvTop, imageClose,
          recyclerView);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
