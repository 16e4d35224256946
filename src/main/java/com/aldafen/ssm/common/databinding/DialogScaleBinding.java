package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;

/**
 * A view binding class for the dialog_scale.xml layout file.
 */
public final class DialogScaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The FrameLayout for the dialog's content.
   */
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * The shadow view for the dialog.
   */
  @NonNull
  public final View shadowView;

  /**
   * Private, so only bind creates instances.
   */
  private DialogScaleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull View shadowView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout using the given LayoutInflater.
   */
  @NonNull
  public static DialogScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout using the given LayoutInflater.
   * If attachToRoot is true, the inflated layout is attached to the specified parent.
   */
  @NonNull
  public static DialogScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always inflates with attachToRoot false; addView below attaches it. A true attachToRoot
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scale, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the view hierarchy rooted by the given root view to a new instance of this class.
   */
  @NonNull
  public static DialogScaleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The content layout is the root itself. findChildViewById searches only below the root, so
      // the root is cast instead of looked up. A root of another type throws ClassCastException
      // here, before any id is checked.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // This is the only lookup, so shadow_view is the only id the missing-view message can name.
      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // rootView and contentLayout are the same object, so getRoot and contentLayout return one
      // view.
      return new DialogScaleBinding((FrameLayout) rootView, contentLayout, shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
