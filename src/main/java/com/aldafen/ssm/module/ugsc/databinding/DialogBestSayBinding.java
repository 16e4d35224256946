/*
 * Binds the dialog_best_say layout to typed fields: three looked-up children and rlRoot, which is
 * the LinearLayout root itself. inflate builds the tree and hands the root to bind. bind returns a
 * populated binding or throws a NullPointerException naming the first child ID it cannot find.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.ugsc.R;

public final class DialogBestSayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as rootView. bind fills it from the root rather than by searching for an ID.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvBestUserBeneFits;

  @NonNull
  public final TextView tvWhatBestUser;

  private DialogBestSayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout rlRoot, @NonNull TextView tvBestUserBeneFits,
      @NonNull TextView tvWhatBestUser) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlRoot = rlRoot;
    this.tvBestUserBeneFits = tvBestUserBeneFits;
    this.tvWhatBestUser = tvWhatBestUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBestSayBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBestSayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root, which is what bind is given.
    View root = inflater.inflate(R.layout.dialog_best_say, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBestSayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in order: iv_close, then the two text views. The first null result breaks out
    // with id still naming it.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout. This happens after
      // iv_close has been found and before the text views are looked up.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tv_best_user_bene_fits;
      TextView tvBestUserBeneFits = ViewBindings.findChildViewById(rootView, id);
      if (tvBestUserBeneFits == null) {
        break missingId;
      }

      id = R.id.tv_what_best_user;
      TextView tvWhatBestUser = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatBestUser == null) {
        break missingId;
      }

      return new DialogBestSayBinding((LinearLayout) rootView, ivClose, rlRoot,
          tvBestUserBeneFits, tvWhatBestUser);
    }
    // Turns the missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
