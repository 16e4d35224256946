/*
 * Binds the dialog_mycustom_close layout, a LinearLayout root that holds two required TextViews,
 * dialogCustomContent and dialogCustomTitle. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the content view first and then the title, and reports the first one
 * it cannot find by resource name.
 */
package com.aldafen.ssm.module.ugsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldafen.ssm.module.ugsc.R;

public final class DialogMycustomCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCustomContent;

  @NonNull
  public final TextView dialogCustomTitle;

  private DialogMycustomCloseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCustomContent, @NonNull TextView dialogCustomTitle) {
    this.rootView = rootView;
    this.dialogCustomContent = dialogCustomContent;
    this.dialogCustomTitle = dialogCustomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMycustomCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMycustomCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, so the inflated root comes back for bind;
    // addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mycustom_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMycustomCloseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left on the failing id.
    missingId: {
      id = R.id.dialog_custom_content;
      TextView dialogCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomContent == null) {
        break missingId;
      }

      id = R.id.dialog_custom_title;
      TextView dialogCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogMycustomCloseBinding((LinearLayout) rootView, dialogCustomContent,
          dialogCustomTitle);
    }
    // Example: with both views absent, the content lookup fails first, so the message names
    // dialog_custom_content and the title is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
