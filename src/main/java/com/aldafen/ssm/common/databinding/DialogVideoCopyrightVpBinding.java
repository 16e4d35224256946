/*
 * Connects the dialog_video_copyright_vp layout to typed references. inflate builds the view tree
 * and passes its root to bind, which looks up the close image, the indicator and the pager by id
 * and hands them, with the root, to the private constructor. All three views are required, so bind
 * either returns a binding with every field set or throws before any object is made.
 */
package com.aldafen.ssm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.common.R;
import com.aldafen.ssm.common.ui.widget.HomeViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogVideoCopyrightVpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final MagicIndicator magicLayout;

  @NonNull
  public final HomeViewPager vpCopyright;

  /**
   * Only bind calls this, and only after all three lookups succeeded, so every argument is
   * non-null when stored.
   */
  private DialogVideoCopyrightVpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull MagicIndicator magicLayout,
      @NonNull HomeViewPager vpCopyright) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.magicLayout = magicLayout;
    this.vpCopyright = vpCopyright;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCopyrightVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCopyrightVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout parameters for the root.
    // Attaching is done by hand below, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.dialog_video_copyright_vp, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCopyrightVpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.magic_layout;
      MagicIndicator magicLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicLayout == null) {
        break missingId;
      }

      id = R.id.vp_copyright;
      HomeViewPager vpCopyright = ViewBindings.findChildViewById(rootView, id);
      if (vpCopyright == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogVideoCopyrightVpBinding((ConstraintLayout) rootView, imgClose, magicLayout,
          vpCopyright);
    }
    // Reached only through a break, so id names the first missing view in lookup order. With
    // img_close and vp_copyright both absent, the message names img_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
