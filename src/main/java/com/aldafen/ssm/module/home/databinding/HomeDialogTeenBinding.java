/*
 * Binds the home_dialog_teen layout, a ConstraintLayout root with a background ImageView, two
 * AppCompatTextViews and an RTextView. inflate produces the tree and bind resolves the four IDs in
 * order. bind constructs the holder only if every view is present; otherwise it throws with the
 * first missing ID's name.
 */
package com.aldafen.ssm.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.aldafen.ssm.module.home.R;

public final class HomeDialogTeenBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final RTextView tvKnow;

  @NonNull
  public final AppCompatTextView tvOpen;

  /**
   * Takes the root followed by the four views in field order; only bind supplies them, each
   * already non-null.
   */
  private HomeDialogTeenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull AppCompatTextView tvContent, @NonNull RTextView tvKnow,
      @NonNull AppCompatTextView tvOpen) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.tvContent = tvContent;
    this.tvKnow = tvKnow;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogTeenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is not attached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogTeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent, which bind must receive
    // for its lookups and cast.
    View root = inflater.inflate(R.layout.home_dialog_teen, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogTeenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run img_bg, tv_content, tv_know, tv_open; if img_bg and tv_content are found but
    // tv_know is not, id holds R.id.tv_know when the block is left.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_know;
      // The lookup is typed as RTextView, so the layout must declare that widget at this ID, not a
      // plain TextView.
      RTextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_open;
      AppCompatTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new HomeDialogTeenBinding((ConstraintLayout) rootView, imgBg, tvContent, tvKnow,
          tvOpen);
    }
    // Turns the stored ID into its resource name, such as one ending in "id/tv_know", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
