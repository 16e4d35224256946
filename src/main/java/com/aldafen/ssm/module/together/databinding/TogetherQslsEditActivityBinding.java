/*
 * Binds the views of the together_qsls_edit_activity layout to typed fields. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up the four required
 * children by id and builds the binding through the private constructor, or throws naming the
 * first id it could not find. The root must be a ConstraintLayout, because bind casts it.
 */
package com.aldafen.ssm.module.together.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.together.R;

public final class TogetherQslsEditActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvQsls;

  /**
   * Only bind calls this, after every child lookup succeeded, so no field is null once an instance
   * exists.
   */
  private TogetherQslsEditActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull FrameLayout flContainer,
      @NonNull ImageView imgClose, @NonNull TextView tvQsls) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.flContainer = flContainer;
    this.imgClose = imgClose;
    this.tvQsls = tvQsls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogetherQslsEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherQslsEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than parent;
    // attaching is done separately by addView.
    View root = inflater.inflate(R.layout.together_qsls_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherQslsEditActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id held in "id".
    int id;
    // id is overwritten before each lookup, so if several views are missing the message names the
    // first in this order, for example cl_title before tv_qsls.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_qsls;
      TextView tvQsls = ViewBindings.findChildViewById(rootView, id);
      if (tvQsls == null) {
        break missingId;
      }

      return new TogetherQslsEditActivityBinding((ConstraintLayout) rootView, clTitle, flContainer,
          imgClose, tvQsls);
    }
    // Only reached through a break; this turns the saved int id into a readable name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
