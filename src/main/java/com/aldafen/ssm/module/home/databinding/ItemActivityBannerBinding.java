/*
 * Binds one banner item layout: a FrameLayout root holding an image and two RTextViews. Callers
 * inflate the layout with a parent and an attach flag, or pass an existing root to bind. bind
 * checks image, then tvActivityGo, then tvActivityStatus, and returns a binding only when all
 * three are present.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.home.R;

public final class ItemActivityBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RTextView tvActivityGo;

  @NonNull
  public final RTextView tvActivityStatus;

  /**
   * Private. It is reached only from bind after all three lookups succeed.
   */
  private ItemActivityBannerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView image, @NonNull RTextView tvActivityGo,
      @NonNull RTextView tvActivityStatus) {
    this.rootView = rootView;
    this.image = image;
    this.tvActivityGo = tvActivityGo;
    this.tvActivityStatus = tvActivityStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's own layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is passed with attachToParent false, as list adapters typically do, the
    // inflater builds matching layout params without adding the view. With true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_activity_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks here, leaving id on the view that was absent.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvActivityGo;
      RTextView tvActivityGo = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityGo == null) {
        break missingId;
      }

      id = R.id.tvActivityStatus;
      RTextView tvActivityStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityStatus == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after the three
      // lookups pass.
      return new ItemActivityBannerBinding((FrameLayout) rootView, image, tvActivityGo,
          tvActivityStatus);
    }
    // For example, if image and tvActivityGo exist but tvActivityStatus does not, the message
    // carries the full resource name of tvActivityStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
