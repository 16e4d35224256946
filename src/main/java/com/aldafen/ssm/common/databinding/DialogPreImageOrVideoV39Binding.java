/*
 * Binds the dialog_pre_image_or_video_v39 layout, whose root is a DragDismissLayout holding a
 * close image, a StatusBarHeightView and a ViewPager2. The root appears twice: as the private
 * rootView returned by getRoot and as the public dragDismissLayout field, and both are the same
 * object. bind resolves the three children in order and throws, naming the first one that is
 * absent.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.aldafen.ssm.base.view.DragDismissLayout;
import com.aldafen.ssm.base.view.StatusBarHeightView;
import com.aldafen.ssm.common.R;

public final class DialogPreImageOrVideoV39Binding implements ViewBinding {
  @NonNull
  private final DragDismissLayout rootView;

  @NonNull
  public final DragDismissLayout dragDismissLayout;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogPreImageOrVideoV39Binding(@NonNull DragDismissLayout rootView,
      @NonNull DragDismissLayout dragDismissLayout, @NonNull AppCompatImageView imageClose,
      @NonNull StatusBarHeightView statusBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dragDismissLayout = dragDismissLayout;
    this.imageClose = imageClose;
    this.statusBar = statusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DragDismissLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreImageOrVideoV39Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreImageOrVideoV39Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, but the view is added only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pre_image_or_video_v39, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreImageOrVideoV39Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before the lookups, so a root of another type fails with ClassCastException
      // before any missing view is reported.
      DragDismissLayout dragDismissLayout = (DragDismissLayout) rootView;

      id = R.id.imageClose;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // A missing statusBar ID stops the search here even though imageClose was already found.
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogPreImageOrVideoV39Binding((DragDismissLayout) rootView, dragDismissLayout,
          imageClose, statusBar, viewPager);
    }
    // Example: a layout lacking viewPager passes the first two lookups and throws with
    // "<package>:id/viewPager" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
